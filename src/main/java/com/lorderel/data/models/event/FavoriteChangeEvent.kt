/*
 * Carries one optional untyped payload that is null by default, so receivers must check and cast
 * it themselves.
 */
package com.lorderel.data.models.event

data class FavoriteChangeEvent(
    val data: Any? = null
)

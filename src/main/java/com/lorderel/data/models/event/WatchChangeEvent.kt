/*
 * Holds one optional payload of any type, null unless given, which receivers must cast before use.
 */
package com.lorderel.data.models.event

data class WatchChangeEvent(
    val data: Any? = null
)

/*
 * Serializable category holding its levels, where only instructors_only can change.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Category(
    val id: Int,
    val name: String,
    val image_mobile: String,
    var instructors_only: Boolean = false,
    val levels_name: String?,
    val levels: List<Level>
) : Serializable {

    /**
     * Sets the flag on this same instance and returns it, so every holder sees the change.
     */
    fun withChecked(value: Boolean): Category {
        instructors_only = value
        return this
    }
}

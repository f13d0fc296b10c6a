/*
 * Serializable class type whose isChecked flag is changed in place.
 */
package com.lorderel.data.models

import java.io.Serializable

data class ClassType(
    val id: Int,
    val name: String,
    var isChecked: Boolean = false
) : Serializable

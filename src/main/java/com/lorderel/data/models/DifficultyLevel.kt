/*
 * Serializable difficulty option; its mutable isChecked flag is unchecked by default.
 */
package com.lorderel.data.models

import java.io.Serializable

data class DifficultyLevel(
    val id: Int,
    val name: String,
    var isChecked: Boolean = false,
) : Serializable

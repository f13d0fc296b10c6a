/*
 * Serializable archive arguments, where any id left unset stays null.
 */
package com.lorderel.data.models

import java.io.Serializable

data class ArchiveArgs(
    val instructorId: Int? = null,
    val categoryId: Int? = null,
    val levelId: Int? = null
) : Serializable

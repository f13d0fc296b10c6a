/*
 * Serializable city record linked to its state through stateId.
 */
package com.lorderel.data.models

import java.io.Serializable

data class City(
    val id: Int,
    val stateId: Int,
    val name: String
) : Serializable

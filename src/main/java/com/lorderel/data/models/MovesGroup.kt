/*
 * Names a sortable group of moves; it is serializable together with each contained Move.
 */
package com.lorderel.data.models

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class MovesGroup(
    val id: Int,
    var name: String,
    var sortNum: Int,
    var moves: List<Move>
) : Serializable

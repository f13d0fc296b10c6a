/*
 * Serializable bundle carrying a live class plus two display flags.
 */
package com.lorderel.data.models

import java.io.Serializable

data class LiveClassArgs(
    val archive_only: Boolean = false,
    val live_and_future: Boolean = false,
    var liveClass: LiveClass
): Serializable

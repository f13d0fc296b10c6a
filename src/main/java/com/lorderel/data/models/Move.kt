/*
 * Describes one move video with its watch state and duration; it is serializable so it can be
 * passed whole.
 */
package com.lorderel.data.models

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Move(
    val id: Int,
    var recordedClassId: Int,
    var title: String,
    var thumbnail: String,
    var videoUrl: String,
    var isWatched: Boolean,
    var durationSec: Int,
    val hasAccess: Int
) : Serializable {

    /**
     * Assigned after construction; reading it before it is assigned throws.
     */
    lateinit var classType: ClassType
    lateinit var groupName: String
    val accessed
        get() = hasAccess == 1

}

/*
 * Serializable favourite entry that pairs title, image and video with an instructor, an optional
 * difficulty level and a type.
 */
package com.lorderel.data.models

import com.lorderel.data.models.enums.FavoriteType
import java.io.Serializable

data class FavoriteItem(
    val id: Int,
    var title: String,
    var image: String,
    var videoUrl: String,
    var instructor: Instructor,
    var difficultyLevel: DifficultyLevel?,
    var type: FavoriteType,
) : Serializable {
    /**
     * These are declared in the class body, so data-class equals, hashCode, copy and toString
     * ignore them.
     */
    var liveClassId = -1
    var liveClassTitle = ""
}

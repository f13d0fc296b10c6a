/*
 * Models a serializable tip video; time and accessed are recomputed on each read from createdAt
 * and hasAccess, and fromFavorites builds a Tip from a FavoriteItem.
 */
package com.lorderel.data.models

import com.lorderel.utils.extensions.asTipTime
import java.io.Serializable

data class Tip
    (
    val id: Int,
    var title: String,
    var description: String,
    var thumbnail: String,
    var videoUrl: String,
    var createdAt: String,
    var instructor: Instructor,
    var difficultyLevel: DifficultyLevel?,
    var classType: ClassType,
    var isFavorite: Boolean,
    var isWatched: Boolean,
    var isNew: Boolean,
    var views: Int,
    val hasAccess: Int
) : Serializable {
    val time: String
        get() = createdAt.asTipTime

    // Only a hasAccess of exactly 1 counts as accessed; 0 or any other value gives false.
    val accessed: Boolean get() = hasAccess == 1

    companion object {
        fun fromFavorites(item: FavoriteItem): Tip {
            // Fields not taken from item get blanks: empty description and createdAt, a zeroed
            // class type, views 0 and hasAccess 0, so accessed is false.
            return Tip(
                id = item.id,
                title = item.title,
                description = "",
                thumbnail = item.image,
                videoUrl = item.videoUrl,
                createdAt = "",
                instructor = item.instructor,
                difficultyLevel = item.difficultyLevel,
                classType = ClassType(0, "", false),
                isFavorite = true,
                isWatched = false,
                isNew = true,
                views = 0,
                hasAccess = 0
            )
        }
    }
}

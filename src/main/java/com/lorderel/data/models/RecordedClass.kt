/*
 * Describes one recorded class. Only id sits in the constructor, so data-class equality, hashing
 * and copy depend on id alone. Every other detail is a mutable property filled in afterwards.
 * Derived getters turn the raw access flag and the grouped moves into forms ready for display.
 */
package com.lorderel.data.models

import com.lorderel.utils.extensions.asTipTime
import java.io.Serializable

data class RecordedClass(val id: Int) : Serializable {
    var title: String = ""
    var description: String = ""
    var thumbnail: String = ""
    var photo: String = ""
    var videoUrl: String = ""
    var createdAt: String = ""
    var views: Int = 0
    var difficultyLevel: DifficultyLevel? = null
    var movesGroups: List<MovesGroup> = emptyList()
    /**
     * Reading any of these three before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var category: Category
    lateinit var instructor: Instructor
    lateinit var classType: ClassType
    var reviewsCount: Int = 0
        private set
    var rating: Int = 0
        private set
    var hasAccess: Int = 0
        private set
    var isFavorite: Boolean = false
    var isNew: Boolean = false
    var isWatchedAllMoves: Boolean = false

    /**
     * True only for exactly 1; any other value, such as 0 or 2, reads as no access.
     */
    val accessed
        get() = hasAccess == 1

    // Flattens the groups into a header row per group followed by its moves
    val moves
        get() = mutableListOf<MovesMultipleItem>().apply {
            movesGroups.forEach { movesGroup ->
                add(
                    MovesMultipleItem(
                        MovesMultipleItem.Type.HEADER,
                        header = movesGroup.name
                    )
                )
                // Each read of moves rewrites groupName on the shared move objects. For example,
                // one group holding two moves yields three rows: a header, then two moves.
                movesGroup.moves.forEach { move ->
                    move.groupName = movesGroup.name
                    add(
                        MovesMultipleItem(
                            MovesMultipleItem.Type.MOVE,
                            header = null,
                            move = move
                        )
                    )
                }
            }
        }

    val time get() = createdAt.asTipTime

    companion object {
        /**
         * Only id is carried over, so the lateinit fields stay unset and everything else keeps its
         * default.
         */
        fun fromFavorites(item: FavoriteItem) = RecordedClass(item.id)
    }
}

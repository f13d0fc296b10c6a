/*
 * Pairs a title with a list of levels as one Serializable value.
 */
package com.lorderel.data.models

import java.io.Serializable

data class LevelsArgs(val title: String, val levels: List<Level>) : Serializable {
    companion object {
        /**
         * The title is the category's levels_name, or "Levels" when that is null.
         */
        fun getInstance(category: Category): LevelsArgs = LevelsArgs(category.levels_name ?: "Levels", category.levels)
    }
}

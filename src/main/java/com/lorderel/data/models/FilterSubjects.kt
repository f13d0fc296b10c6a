/*
 * Builds Serializable filter lists of instructors and categories from a Dictionary, with each
 * entry reset to unchecked.
 */
package com.lorderel.data.models

import java.io.Serializable

class FilterSubjects : Serializable {
    var instructors: List<Instructor> = listOf()
    var categories: List<Category> = listOf()

    companion object {
        fun fromDictionary(dictionary: Dictionary): FilterSubjects = FilterSubjects().apply {
            // withChecked runs on the copy, so the Dictionary's instructor keeps its own
            // isChecked; a null list becomes an empty one.
            instructors = dictionary.instructors?.map{ it.copy().withChecked(false) } ?: listOf()
            categories = dictionary.categories?.map{ it.copy().withChecked(false) } ?: listOf()
        }
    }
}

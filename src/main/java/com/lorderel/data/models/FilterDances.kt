/*
 * Builds Serializable filter lists of instructors and class types from a Dictionary.
 */
package com.lorderel.data.models

import java.io.Serializable

class FilterDances : Serializable {
    var instructors: List<Instructor> = listOf()
    var classTypes: List<ClassType> = listOf()

    companion object {
        fun fromDictionary(dictionary: Dictionary): FilterDances = FilterDances().apply {
            // Instructors are copied, so a filter's edits to isChecked leave the Dictionary's own
            // instructors unchanged; a null list becomes empty.
            instructors = dictionary.instructors?.map{ it.copy() } ?: listOf()
            classTypes = dictionary.classTypes?.map{ it.copy() } ?: listOf()
        }
    }
}

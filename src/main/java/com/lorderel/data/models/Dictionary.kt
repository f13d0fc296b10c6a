package com.lorderel.data.models

import java.io.Serializable

class Dictionary : Serializable {
   var categories: List<Category>? = null
   var classTypes: List<ClassType>? = null
   var genders: List<Gender>? = null
   var countries: List<Country>? = null
   var states: List<State>? = null
   var cities: List<City>? = null
   var instructors: List<Instructor>? = null
   var proficiencyLevel: List<ProficiencyLevel>? = null
   var difficultyLevels: List<DifficultyLevel>? = null

    /**
     * Replaces the lists with the filter's own, so later selection changes act on the filter's
     * objects.
     */
    fun applyFilter(filter: FilterSubjects) {
        instructors = filter.instructors
        categories = filter.categories
    }

    /**
     * Leaves categories untouched; only instructors and class types come from the filter.
     */
    fun applyFilter(filter: FilterDances) {
        instructors = filter.instructors
        classTypes = filter.classTypes
    }

    /**
     * Clears selections in place without replacing lists; null lists are skipped, and categories
     * (whose instructors_only routes the Classes tab), countries, states and cities are untouched.
     */
    fun resetFilter() {
        instructors?.forEach {
            it.isChecked = false
        }

        classTypes?.forEach {
            it.isChecked = false
        }

        difficultyLevels?.forEach {
            it.isChecked = false
        }
   }

}

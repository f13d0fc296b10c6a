/*
 * Actions the filter screen sends to its presenter: toggling an instructor, category, difficulty
 * level or class type, and applying or resetting the filter.
 */
package com.lorderel.ui.screens.filter

import com.lorderel.data.models.Category
import com.lorderel.data.models.ClassType
import com.lorderel.data.models.DifficultyLevel
import com.lorderel.data.models.Instructor

interface FilterPresenter {
    fun onInstructorCheckChange(instructor: Instructor)
    fun onSubjectCheckChange(category: Category)
    fun onLevelCheckChange(level:DifficultyLevel)
    fun onApplyClick()
    fun onResetClick()
    fun onDancesCheckChange(type:ClassType)
}

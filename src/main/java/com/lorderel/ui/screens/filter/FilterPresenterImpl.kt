/*
 * Backs the filter screen with two editable selection models built from the repository dictionary:
 * one for dances and one for subjects, picked by isDances. Check-change callbacks copy the view's
 * flags into these models by id. Apply writes the selections back to the repository and
 * dictionary, and reset clears them. Both then notify Bus and close the screen.
 */
package com.lorderel.ui.screens.filter

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Category
import com.lorderel.data.models.ClassType
import com.lorderel.data.models.DifficultyLevel
import com.lorderel.data.models.FilterDances
import com.lorderel.data.models.FilterSubjects
import com.lorderel.data.models.Instructor
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Bus
import javax.inject.Inject

@InjectViewState
class FilterPresenterImpl @Inject constructor(
    private var repository: LorderelRepository
) : BasePresenter<FilterView>(), FilterPresenter {

    /**
     * Chooses both the filter the view shows and the model that instructor checks update; set it
     * before the view first attaches, because onFirstViewAttach reads it only once.
     */
    var isDances = true

    // Restores the previously saved live filter selections
    val filterSubjects: FilterSubjects by lazy {
        val subjects = FilterSubjects.fromDictionary(repository.dictionary)
        repository.run {
            liveFilterInstructorIds?.forEach {
                // Saved ids that are no longer in the dictionary are skipped.
                subjects.instructors.firstOrNull { instructor -> instructor.id == it }?.isChecked = true
            }
            liveFilterCategoryIds?.forEach {
                subjects.categories.firstOrNull { category -> category.id == it }?.instructors_only = true
            }
        }
        subjects
    }
    val filterDances: FilterDances by lazy {
        FilterDances.fromDictionary(repository.dictionary)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (isDances)
            viewState.showFilterDances(filterDances)
        else
            viewState.showFilter(filterSubjects)
    }

    override fun onInstructorCheckChange(instructor: Instructor) {
        if (isDances) {
            // The instructor's id must already be in the chosen model's list, or first throws
            // NoSuchElementException.
            filterDances.instructors.first { it.id == instructor.id }.isChecked = instructor.isChecked
        } else filterSubjects.instructors.first { it.id == instructor.id }.isChecked = instructor.isChecked
    }

    override fun onSubjectCheckChange(category: Category) {
        filterSubjects.categories.first { it.id == category.id }.instructors_only = category.instructors_only
    }

    override fun onDancesCheckChange(type: ClassType) {
        filterDances.classTypes.first { it.id == type.id }.isChecked = type.isChecked
    }

    override fun onLevelCheckChange(level: DifficultyLevel) {
    }

    override fun onResetClick() {
        repository.dictionary.resetFilter()
        repository.liveFilterInstructorIds = null
        repository.liveFilterCategoryIds = null
        Bus.updateFilter()
        viewState.closeScreen()
    }

    override fun onApplyClick() {
        // Reading both lazy models here builds any the view never touched, so applying an
        // untouched subjects model writes back the same saved ids.
        val instructors = filterSubjects.instructors.filter { it.isChecked }.map { it.id }
        val categories = filterSubjects.categories.filter { it.instructors_only }.map { it.id }
        // An empty selection is stored as null, the same state reset leaves behind.
        repository.liveFilterInstructorIds = if (instructors.isEmpty()) null else instructors
        repository.liveFilterCategoryIds = if (categories.isEmpty()) null else categories
        // Dance selections go straight into the dictionary instead of being saved as id lists.
        repository.dictionary.applyFilter(filterDances)
        Bus.updateFilter()
        viewState.closeScreen()
    }
}

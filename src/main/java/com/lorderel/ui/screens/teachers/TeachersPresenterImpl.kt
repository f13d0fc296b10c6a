/*
 * Loads the instructors of args.category_id the first time a view attaches, and again whenever
 * fetchData runs. The repository call runs inside runOnBg, and its result is handed to letOnUI,
 * which switches on it to update the view state. Tapping an instructor opens the archive classes
 * screen.
 */
package com.lorderel.ui.screens.teachers

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.ArchiveArgs
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.TeachersArgs
import com.lorderel.data.models.response.InstructorResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class TeachersPresenterImpl @Inject constructor(
        private var repository: LorderelRepository,
        private val args: TeachersArgs
) : BasePresenter<TeachersView>(), TeachersPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchInstructors()
    }

    override fun onInstructorClick(instructor: Instructor) {
        // Passes both the instructor id and the category id, so the archive is narrowed to this
        // teacher within this category.
        viewState.addScreen(Screen.ARCHIVE_CLASSES, ArchiveArgs(instructor.id, args.category_id))
    }

    /**
     * viewState::showLoading is given to runOnBg and viewState::hideLoading to letOnUI, so the
     * loading state brackets the request.
     */
    private fun fetchInstructors() = runOnBg(viewState::showLoading) {

        val result = repository.getInstructorsAsync(args.category_id)
        letOnUI(result, viewState::hideLoading) {
            // Each of the four result kinds maps to one view state; only Success carries data.
            when (it) {
                is InstructorResult.Success -> proceedSuccess(it.instructors)
                is InstructorResult.Offline -> viewState.showOffline()
                is InstructorResult.Unauthorized -> proceedUnauthorized()
                is InstructorResult.Failure -> viewState.showError()
            }
        }
    }

    private fun proceedSuccess(instructors: List<Instructor>){
        // An empty list never reaches showContent. For a category named "Yoga", the text reads
        // "There are no teachers in the Yoga category".
        if (instructors.isNotEmpty()) {
            viewState.showContent()
            viewState.showInstructors(instructors)
        } else {
            viewState.showEmpty("There are no teachers in the ${args.name} category")
        }

    }
}

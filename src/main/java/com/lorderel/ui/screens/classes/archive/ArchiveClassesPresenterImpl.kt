/*
 * Loads a paged list of archived live classes, filtered by the instructor, category and level in
 * the injected args, and opens a chosen class or first asks for its private code. Repository calls
 * run through runOnBg, and their results come back through letOnUI, where each result type goes to
 * a view-state call. A shared page counter links the steps: onRefresh resets it to 1, loadMore
 * advances it, and proceedSuccess reads it to decide whether to replace the list or append to it.
 */
package com.lorderel.ui.screens.classes.archive

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.ArchiveArgs
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.result.LiveClassesResult
import com.lorderel.data.models.result.SecretValidateResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class ArchiveClassesPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    private val args: ArchiveArgs
) : BasePresenter<ArchiveClassesView>(), ArchiveClassesPresenter {

    private var page = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchArchiveClasses()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset before fetching so that proceedSuccess sees page 1 and replaces the shown list
        // instead of appending to it.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // Incremented before the request, so the fetch asks for the next page; a failed or offline
        // page is moved back, so it is asked for again.
        ++page
        fetchOldLiveClasses()
    }

    override fun onLiveClassClick(liveClass: LiveClass) {
        // A protected class opens the code dialog with an empty code and true as the last
        // argument; a rejected code reopens it with false, and the class screen opens only after a
        // code validates.
        if (liveClass.protected)
            viewState.showDialogPrivateCode(liveClass, "", true)
        else
            viewState.addScreen(Screen.LIVE_CLASS, LiveClassArgs(true, liveClass = liveClass))
    }

    override fun onPrivateCodeSubmitCLick(liveClass: LiveClass, code: String) {
        validateLiveClassSecret(liveClass, code)
    }

    private fun fetchArchiveClasses() {
        // The first-page load shows and hides the loading indicator and, unlike
        // fetchOldLiveClasses, never moves page back on failure.
        runOnBg(viewState::showLoading) {
            repository.archiveClasses(
                page = page,
                instructorId = args.instructorId,
                categoryId = args.categoryId,
                levelId = args.levelId
            ).letOnUI(viewState::hideLoading) { result ->
                when (result) {
                    is LiveClassesResult.Success -> proceedSuccess(result.liveClasses)
                    is LiveClassesResult.Offline -> viewState.showOffline()
                    is LiveClassesResult.Failure -> viewState.showError()
                    // Unauthorized is matched by value without is, so it is a single object rather
                    // than a subclass.
                    LiveClassesResult.Unauthorized -> proceedUnauthorized()
                }
            }
        }
    }

    private fun fetchOldLiveClasses() {
        runOnBg {
            repository.archiveClasses(
                page = page,
                instructorId = args.instructorId,
                categoryId = args.categoryId,
                levelId = args.levelId
            ).letOnUI { result ->
                when (result) {
                    is LiveClassesResult.Success -> proceedSuccess(result.liveClasses)
                    is LiveClassesResult.Offline -> { page--; viewState.showOffline() }
                    is LiveClassesResult.Failure -> { page--; viewState.showError() }
                    LiveClassesResult.Unauthorized -> proceedUnauthorized()
                }
            }
        }
    }

    private fun validateLiveClassSecret(liveClass: LiveClass, code: String) {
        runOnBg(viewState::showLoading) {
            repository.validateLiveClassSecret(liveClass.id, code).letOnUI(viewState::hideLoading) { result ->
                when (result) {
                    is SecretValidateResult.Success -> proceedSuccessValidSecret(liveClass, code, result.validate)
                    is SecretValidateResult.Offline -> viewState.showOffline()
                    is SecretValidateResult.Failure -> proceedSuccessValidSecret(liveClass, code, false)
                }
            }
        }
    }

    private fun proceedSuccess(liveClasses: List<LiveClass>) =
        when (page) {
            // Example: 7 classes on page 1 are shown with no more to load, and 0 classes show the
            // empty state instead of a list.
            1 -> when {
                liveClasses.isNotEmpty() -> {
                    viewState.showContent()
                    // a full page of 20 means more may follow
                    viewState.showArchiveClasses(liveClasses, liveClasses.size >= 20)
                }
                else -> {
                    viewState.showEmpty()
                }
            }
            else -> {
                // On later pages an empty result means nothing more to load.
                viewState.addArchiveClasses(liveClasses, liveClasses.isNotEmpty())
            }
        }

    private fun proceedSuccessValidSecret(liveClass: LiveClass, code: String, isValid: Boolean) =
        if (isValid) {
            // The accepted code is stored on the class before it goes into LiveClassArgs, so the
            // class screen receives it.
            liveClass.secret = code
            viewState.addScreen(Screen.LIVE_CLASS, LiveClassArgs(true, liveClass = liveClass))
        } else {
            viewState.showDialogPrivateCode(liveClass, code, false)
        }
}

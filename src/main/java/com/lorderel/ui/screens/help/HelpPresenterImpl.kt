/*
 * Presenter for the help screen that sends the subject and message to the repository on a
 * background thread. It shows a loading dialog while the request runs. Back on the UI thread it
 * hides the dialog and acts on the Result: success, offline or failure.
 */
package com.lorderel.ui.screens.help

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class HelpPresenterImpl @Inject constructor(
    val repository: LorderelRepository
) : BasePresenter<HelpView>(), HelpPresenter {

    override fun onSendClick(subject: String, message: String) {
        help(subject, message)
    }

    private fun help(subject: String, message: String) {
        // showDialogLoading is passed as the first callback, before the background request starts.
        runOnBg(viewState::showDialogLoading) {
            val result = repository.help(subject, message)
            // hideDialogLoading is passed alongside the result, so the dialog is hidden for every
            // outcome before the when branch runs.
            letOnUI(result, viewState::hideDialogLoading) {
                when (it) {
                    is Result.Success -> proceedSuccess()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    private fun proceedSuccess() {
        // Closes the screen and passes the text "Message sent" along with it.
        viewState.closeScreen("Message sent")
    }
}

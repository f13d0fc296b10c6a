/*
 * Presenter that asks the repository to send a password-reset email. A save click starts
 * background work that shows a loading dialog and calls forgotPassword. It then handles the result
 * on the UI thread, closing the screen on success and passing failures and offline results to the
 * handlers it inherits.
 */
package com.lorderel.ui.screens.auth.forgot_password

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

/**
 * The annotation makes viewState route calls through the view-state from the matching
 * ViewStateProvider.
 */
@InjectViewState
class ForgotPasswordPresenterImpl @Inject constructor(
    private val repository: LorderelRepository
) : BasePresenter<ForgotPasswordView>(), ForgotPasswordPresenter {

    override fun onSaveClick(email: String) {
        sendForgotEmail(email)
    }

    private fun sendForgotEmail(email: String) {
        // The first lambda shows the loading dialog, and the block performs the network request.
        runOnBg({ viewState.showDialogLoading() }) {
            // Hiding the dialog is left to onFinished, not to any of the result branches.
            repository.forgotPassword(email).letOnUI(
                onFinished = {
                    viewState.hideDialogLoading()
                }
            ) {
                // The when covers the Failure, Offline and Success results.
                when (it) {
                    is Result.Failure -> proceedFailed(it.error)
                    is Result.Offline -> proceedOffline()
                    is Result.Success -> proceedSuccess()
                }
            }
        }
    }

    /**
     * Closes the screen with a fixed message and does not echo the address back.
     */
    private fun proceedSuccess() {
        viewState.closeScreen("Password is sent to email")
    }
}

/*
 * Loads the current user when the first view attaches and then shows the password screen in one of
 * two modes, depending on whether that user already has a password. On save, it checks the
 * confirmation and then calls the repository's change or set operation. Each repository call shows
 * a loading dialog, gets a result and hands it to letOnUI, which also takes the hideDialogLoading
 * callback. The user field is shared by the load and save paths.
 */
package com.lorderel.ui.screens.auth.reset_password

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.User
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.UserResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class ResetPasswordPresenterImpl @Inject constructor(
    private val repository: LorderelRepository
) : BasePresenter<ResetPasswordView>(), ResetPasswordPresenter {

    /**
     * Set only in proceedSuccessUser, so calling onSaveClick before a successful fetch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchData()
    }

    override fun fetchData() {
        fetchUser()
    }

    override fun onSaveClick(oldPassword: String, newPassword: String, confirmPassword: String) {
        when {
            // This check runs first, so if new is "abc" and confirm is "abd", only the message is
            // shown and no repository call is made.
            confirmPassword != newPassword -> viewState.showMessage("Confirm password is not correct")
            // The set branch ignores oldPassword, because the user has no password to verify.
            user.hasPassword -> changePassword(oldPassword, newPassword)
            else -> setPassword(newPassword)
        }
    }

    private fun fetchUser() {
        runOnBg({ viewState.showDialogLoading() }) {
            val result = repository.user()
            letOnUI(result, { viewState.hideDialogLoading() }) {
                // Offline here shows the offline view directly, while the save paths go through
                // proceedOffline.
                when (it) {
                    is UserResult.Success -> proceedSuccessUser(it.user)
                    is UserResult.Unauthorized -> proceedUnauthorized()
                    is UserResult.Offline -> viewState.showOffline()
                    is UserResult.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    private fun setPassword(newPassword: String) {
        runOnBg({ viewState.showDialogLoading() }) {
            val result = repository.setPassword(newPassword)
            letOnUI(result, { viewState.hideDialogLoading() }) {
                when (it) {
                    is Result.Success -> proceedSuccess()
                    is Result.Unauthorized -> proceedUnauthorized()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    private fun changePassword(oldPassword: String, newPassword: String) {
        runOnBg({ viewState.showDialogLoading() }) {
            val result = repository.changePassword(oldPassword, newPassword)
            letOnUI(result, { viewState.hideDialogLoading() }) {
                when (it) {
                    is Result.Success -> proceedSuccess()
                    is Result.Unauthorized -> proceedUnauthorized()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    private fun proceedSuccessUser(user: User) {
        this.user = user
        viewState.showContent()

        // The mode chosen here matches the branch onSaveClick takes later, since both read
        // hasPassword.
        if (user.hasPassword) {
            viewState.showResetPasswordMode()
        } else {
            viewState.showSetPasswordMode()
        }
    }

    private fun proceedSuccess() {
        viewState.closeScreen("Password is saved")
    }
}

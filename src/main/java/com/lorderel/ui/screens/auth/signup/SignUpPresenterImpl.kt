/*
 * Drives the sign-up screen, where email sign-up and Google sign-in each end in a repository call
 * whose Result becomes navigation or error handling. Google sign-in takes two steps: onGoogleClick
 * opens the Google screen for a result, then handleResult pulls the ID token from the returned
 * Intent for oauthGoogle. All view changes go through viewState.
 */
package com.lorderel.ui.screens.auth.signup

import android.app.Activity
import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class SignUpPresenterImpl @Inject constructor(
    private val repository: LorderelRepository
) : BasePresenter<SignUpView>(),
    SignUpPresenter {
    /**
     * Results are dispatched only for RESULT_OK, so a cancelled screen returns with nothing done;
     * only the Google request code has a branch.
     */
    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_SIGN_IN_GOOGLE ->
                handleSignInGoogleResult(data)
        }
    }
    override fun onJoinClick(firstName: String, lastName: String, email: String, password: String) {
        signUp(firstName, lastName, email, password)
    }

    override fun onGoogleClick() {
        viewState.addScreenForResult(Screen.GOOGLE, REQUEST_CODE_SIGN_IN_GOOGLE)
    }

    override fun onAppleClick() {
        viewState.addScreenForResult(Screen.APPLE, REQUEST_CODE_SIGN_IN_APPLE)
    }

    override fun onTermsClick() {
        viewState.addScreen(Screen.TERMS)
    }

    override fun onPolicyClick() {
        viewState.addScreen(Screen.POLICY)
    }

    private fun signUp(firstName: String, lastName: String, email: String, password: String) {
        // showDialogLoading is handed to runOnBg and hideDialogLoading to letOnUI, so the loading
        // dialog brackets the repository call.
        runOnBg(viewState::showDialogLoading) {
            // On Success the MAIN screen opens; Offline and Failure go to proceedOffline and
            // proceedFailed, and proceedFailed receives the Result's error.
            repository.signUp(firstName, lastName, email, password).letOnUI(viewState::hideDialogLoading) { result ->
                when (result) {
                    is Result.Success -> proceedSuccess()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    /**
     * Follows the same flow as signUp, but sends a Google ID token instead of form fields.
     */
    private fun oauthGoogle(token: String) {
        runOnBg(viewState::showDialogLoading) {
            repository.oauthGoogle(token).letOnUI(viewState::hideDialogLoading) { result ->
                when (result) {
                    is Result.Success -> proceedSuccess()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    private fun proceedSuccess() {
        viewState.showScreen(Screen.MAIN)
    }

    private fun handleSignInGoogleResult(data: Intent?) {

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // If the account or its ID token is null, oauthGoogle is never called and no loading
        // dialog appears.
        task.result?.idToken?.let { oauthGoogle(it) }
    }

    companion object {
        /**
         * The codes must differ so that handleResult can tell which launched screen is returning;
         * only 1000 is matched there.
         */
        private const val REQUEST_CODE_SIGN_IN_GOOGLE = 1000
        private const val REQUEST_CODE_SIGN_IN_APPLE = 2000
    }
}

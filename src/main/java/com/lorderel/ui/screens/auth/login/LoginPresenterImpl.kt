/*
 * Drives the login screen by turning view clicks into either navigation calls on viewState or an
 * authentication request to the repository. Email/password login and the Google token exchange
 * share one path: the work runs through runOnBg with showDialogLoading, and the Result comes back
 * through letOnUI with hideDialogLoading, where Success opens Screen.MAIN. Google sign-in is a
 * round trip: onGoogleClick opens the Google screen with request code 1000, then handleResult
 * reads the returned Intent and passes its ID token on to oauthGoogle.
 */
package com.lorderel.ui.screens.auth.login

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
class LoginPresenterImpl @Inject constructor(
    private val repository: LorderelRepository
): BasePresenter<LoginView>(), LoginPresenter {

    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is dropped before the request code is checked, so a
        // cancelled Google sign-in starts no token exchange.
        if(Activity.RESULT_OK != resultCode)
            return

        when(requestCode) {
            // Google sign-in request code
            1000 -> handleSignInGoogleResult(data)
        }
    }

    override fun onLoginClick(email: String, password: String) {
        login(email, password)
    }

    override fun onForgotClick(email: String) {
        viewState.addScreen(Screen.FORGOT_PASSWORD)
    }

    override fun onGoogleClick() {
        // The 1000 here must match the branch in handleResult, or the returned account is never
        // read.
        viewState.addScreenForResult(Screen.GOOGLE, 1000)
    }

    override fun onAppleClick() {
        viewState.addScreenForResult(Screen.APPLE, 2000)
    }

    override fun onSignUpClick() {
        viewState.addScreen(Screen.SIGN_UP)
    }

    private fun login(email: String, password: String) {
        runOnBg(viewState::showDialogLoading) {
            repository.login(email, password).letOnUI(viewState::hideDialogLoading) { result ->
                when (result) {
                    is Result.Success -> proceedSuccessLogin()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    private fun oauthGoogle(token: String) {
        runOnBg(viewState::showDialogLoading) {
            repository.oauthGoogle(token).letOnUI(viewState::hideDialogLoading) { result ->
                when (result) {
                    is Result.Success -> proceedSuccessLogin()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    private fun proceedSuccessLogin() {
        viewState.showScreen(Screen.MAIN)
    }

    private fun handleSignInGoogleResult(data: Intent?) {
        // Reading result on the returned Task throws if sign-in did not succeed, instead of
        // yielding null.
        val account = GoogleSignIn.getSignedInAccountFromIntent(data).result
        // If the account or its ID token is null, the flow stops here without showing a dialog or
        // an error.
        account?.idToken?.let {
            oauthGoogle(it)
        }
    }
}

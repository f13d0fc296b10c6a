/*
 * Decides which screen follows the splash. When the first view attaches, it waits one second on
 * the IO dispatcher and then runs the decision through onUI: onboarding if it hasn't been shown,
 * otherwise a token check if a token is stored, otherwise login. The token check loads the user in
 * the background and routes each UserResult to the main screen, the unauthorized handler, or an
 * offline or error state. A retry goes through fetchData and repeats the same decision.
 */
package com.lorderel.ui.screens.splash

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.result.UserResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.onUI
import com.lorderel.utils.extensions.runOnBg

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@InjectViewState
class SplashPresenterImpl @Inject constructor(
    private var repository: LorderelRepository
) : BasePresenter<SplashView>(), SplashPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        CoroutineScope(Dispatchers.IO).async {
            // This delay holds the splash for at least one second before any navigation starts.
            // The Deferred returned by async is never used.
            delay(1000)
            onUI {
                fetchAuthorization()
            }
        }
    }

    override fun fetchData() {
        super.fetchData()
        fetchAuthorization()
    }

    private fun fetchAuthorization() {
        // Order matters here: onboarding takes priority even when a token is stored, and login is
        // shown only after onboarding is done with no token present.
        when {
            repository.isOnboardingShowed.not() -> {
                viewState.showScreen(Screen.ONBOARDING)
            }
            repository.hasUserToken -> {
                checkToken()
            }
            else -> {
                viewState.showScreen(Screen.LOGIN)
            }
        }
    }

    private fun checkToken() {
        runOnBg {
            // Every UserResult case leads to exactly one view call, except Unauthorized, which is
            // passed to proceedUnauthorized.
            repository.user().letOnUI { result ->
                when (result) {
                    is UserResult.Success -> {
                        viewState.showScreen(Screen.MAIN)
                    }
                    is UserResult.Unauthorized -> {
                        proceedUnauthorized()
                    }
                    is UserResult.Offline -> {
                        viewState.showOffline()
                    }
                    is UserResult.Failure -> {
                        viewState.showError()
                    }
                }
            }
        }
    }
}

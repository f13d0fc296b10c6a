/*
 * Loads the intro when the first view attaches and turns button clicks into screen navigation. The
 * repository call runs inside runOnBg, whose first lambda shows the loading dialog. letOnUI then
 * hides the dialog and chooses content, offline or error state from the result.
 */
package com.lorderel.ui.screens.onboarding

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.result.IntroResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class OnboardingPresenterImpl @Inject constructor(private var repository: LorderelRepository) :
        BasePresenter<OnboardingView>(), OnboardingPresenter {

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		fetchIntro()
	}

	override fun onTryClick() {
		viewState.addScreen(Screen.SIGN_UP)
	}

	override fun onLoginClick() {
		viewState.addScreen(Screen.LOGIN)
	}

	private fun fetchIntro() {
		runOnBg({ viewState.showDialogLoading() }) {
			val result = repository.intro()
			result.letOnUI({ viewState.hideDialogLoading() }, {

				// On success, content is shown first, and then the url is handed to the view for
				// the pager.
				when (it) {
					is IntroResult.Success -> proceedSuccess(it.url)
					is IntroResult.Offline -> viewState.showOffline()
					is IntroResult.Failure -> viewState.showError()
				}
			})
		}
	}

	private fun proceedSuccess(url: String) {
		viewState.showContent()
		viewState.showIntro(url)
	}
}

/*
 * Gives the MVP library a new view-state object that stands between the presenter and
 * OnboardingView.
 */
package com.lorderel.ui.screens.onboarding

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OnboardingPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `OnboardingView$$State`()
	}
}

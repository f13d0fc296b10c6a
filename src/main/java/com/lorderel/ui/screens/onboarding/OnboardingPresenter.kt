/*
 * Button actions the onboarding screen forwards to its presenter.
 */
package com.lorderel.ui.screens.onboarding

interface OnboardingPresenter {

	fun onLoginClick()
	fun onTryClick()
}

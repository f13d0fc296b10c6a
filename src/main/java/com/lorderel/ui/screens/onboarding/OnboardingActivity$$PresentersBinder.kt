/*
 * Tells the MVP library how to fill the activity's one presenter field: providePresenter obtains
 * the instance from the activity, then bind stores it in the activity's presenter property.
 */
package com.lorderel.ui.screens.onboarding

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `OnboardingActivity$$PresentersBinder` : PresenterBinder<OnboardingActivity>() {

	override fun getPresenterFields(): List<PresenterField<OnboardingActivity>> =
			arrayListOf<PresenterField<OnboardingActivity>>(presenterBinder())
	inner class presenterBinder : PresenterField<OnboardingActivity>(
			"presenter",
			null,
			OnboardingPresenterImpl::class.java
	) {

		override fun bind(target: OnboardingActivity, presenter: MvpPresenter<*>) {
			// The cast expects the instance created through providePresenter; any other type
			// throws ClassCastException.
			target.presenter = presenter as OnboardingPresenterImpl
		}

		override fun providePresenter(delegated: OnboardingActivity): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}

/*
 * Adds showIntro, taking a URL string, to the base view contract.
 */
package com.lorderel.ui.screens.onboarding

import com.lorderel.base.BaseView

interface OnboardingView : BaseView {
    fun showIntro(url: String)
}

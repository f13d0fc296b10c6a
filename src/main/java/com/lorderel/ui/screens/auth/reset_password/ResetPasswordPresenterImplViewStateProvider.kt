package com.lorderel.ui.screens.auth.reset_password

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider and its view state by their generated class names
class `ResetPasswordPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object that records view commands for replay to attached views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ResetPasswordView$$State`()

}

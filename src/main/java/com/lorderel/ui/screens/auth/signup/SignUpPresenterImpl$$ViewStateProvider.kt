/*
 * Supplies the Moxy view-state factory for the sign-up presenter, creating a new SignUpView$$State
 * on each call.
 */
package com.lorderel.ui.screens.auth.signup

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SignUpPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SignUpView$$State`()
}

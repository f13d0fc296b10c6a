/*
 * Gives Moxy the ForgotPasswordView$$State instance that buffers view commands for
 * ForgotPasswordPresenterImpl. Each call returns a new one.
 */
package com.lorderel.ui.screens.auth.forgot_password

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ForgotPasswordPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ForgotPasswordView$$State`()
}

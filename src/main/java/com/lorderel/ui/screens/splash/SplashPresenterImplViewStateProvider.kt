/*
 * Supplies Moxy with the view state for SplashPresenterImpl, creating a new SplashView$$State on
 * each call.
 */
package com.lorderel.ui.screens.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}

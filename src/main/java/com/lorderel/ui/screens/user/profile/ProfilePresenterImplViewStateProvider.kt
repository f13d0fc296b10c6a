/*
 * Gives Moxy a new ProfileView$$State whenever a view state is requested for ProfilePresenterImpl.
 */
package com.lorderel.ui.screens.user.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}

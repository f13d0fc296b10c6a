/*
 * Gives Moxy the view state for NotificationsPresenterImpl by returning a new
 * NotificationsView$$State on each getViewState call.
 */
package com.lorderel.ui.screens.notifications

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("unused")
open class `NotificationsPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsView$$State`()
}

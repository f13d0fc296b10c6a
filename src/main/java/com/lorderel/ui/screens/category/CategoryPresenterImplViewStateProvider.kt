package com.lorderel.ui.screens.category

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies a new CategoryView$$State for this presenter's view commands.
 */
class `CategoryPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state per call, so queued commands are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CategoryView$$State`()
}

package com.lorderel.ui.screens.live.stream

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies a new StreamView$$State for this presenter's view commands.
 */
class `StreamPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state per call, so queued commands are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `StreamView$$State`()
}

package com.lorderel.ui.screens.feeds.feed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies a new FeedView$$State for this presenter's view commands.
 */
class `FeedPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state per call, so queued commands are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `FeedView$$State`()
}

/*
 * Gives the MVP library a new FeedsView$$State, which records and replays view commands for
 * FeedsPresenterImpl.
 */
package com.lorderel.ui.screens.feeds

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedsPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedsView$$State`()
    }
}

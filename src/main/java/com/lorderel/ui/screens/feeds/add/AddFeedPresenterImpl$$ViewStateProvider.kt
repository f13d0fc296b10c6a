/*
 * Supplies a new AddFeedView$$State each time Moxy asks this presenter's provider for a view
 * state.
 */
package com.lorderel.ui.screens.feeds.add

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AddFeedPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddFeedView$$State`()
}

/*
 * Returns a new FeedbackView$$State on each getViewState call, as the Moxy view state.
 */
package com.lorderel.ui.screens.feedback

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedbackPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeedbackView$$State`()
}

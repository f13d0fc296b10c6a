/*
 * Gives Moxy a new LevelsView$$State to serve as the view state behind LevelsPresenterImpl's
 * viewState calls.
 */
package com.lorderel.ui.screens.levels

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LevelsPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LevelsView$$State`()
    }
}

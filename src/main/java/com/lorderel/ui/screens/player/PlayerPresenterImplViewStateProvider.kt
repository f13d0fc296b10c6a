/*
 * Supplies the view state for PlayerPresenterImpl, returning a new PlayerView$$State instance on
 * each call.
 */
package com.lorderel.ui.screens.player

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PlayerPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PlayerView$$State`()
    }
}

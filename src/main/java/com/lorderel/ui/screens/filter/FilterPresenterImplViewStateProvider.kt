/*
 * Supplies the presenter's view state, returning a new FilterView$$State on each call.
 */
package com.lorderel.ui.screens.filter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FilterView$$State`()
}

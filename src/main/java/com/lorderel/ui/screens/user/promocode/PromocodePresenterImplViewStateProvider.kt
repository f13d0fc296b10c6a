package com.lorderel.ui.screens.user.promocode

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies a new PromocodeView$$State for this presenter's view commands.
 */
class `PromocodePresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so recorded commands are never shared between
     * providers.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PromocodeView$$State`()
}

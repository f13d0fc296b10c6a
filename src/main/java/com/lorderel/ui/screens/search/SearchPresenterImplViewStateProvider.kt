/*
 * Supplies the MVP library with the view state for SearchPresenterImpl, creating a new
 * SearchView$$State on each call.
 */
package com.lorderel.ui.screens.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchView$$State`()
    }
}

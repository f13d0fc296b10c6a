/*
 * Supplies Moxy's view state for FavoritesAllPresenterImpl by creating a new
 * FavoritesAllView$$State on each request.
 */
package com.lorderel.ui.screens.favorites.all

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FavoritesAllPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavoritesAllView$$State`()
    }
}

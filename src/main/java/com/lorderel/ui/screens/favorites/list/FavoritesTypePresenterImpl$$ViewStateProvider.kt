/*
 * Supplies a new FavoritesTypeView$$State each time a view state is requested for
 * FavoritesTypePresenterImpl.
 */
package com.lorderel.ui.screens.favorites.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FavoritesTypePresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FavoritesTypeView$$State`()
}

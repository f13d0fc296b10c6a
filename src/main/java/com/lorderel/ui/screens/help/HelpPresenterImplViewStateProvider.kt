/*
 * Gives the MVP library a fresh HelpView$$State each time a view state is needed for
 * HelpPresenterImpl.
 */
package com.lorderel.ui.screens.help

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HelpPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HelpView$$State`()
}

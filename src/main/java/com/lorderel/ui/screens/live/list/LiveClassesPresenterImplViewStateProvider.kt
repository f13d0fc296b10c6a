/*
 * Gives the MVP framework a new LiveClassesView$$State instance to serve as the view state for
 * LiveClassesPresenterImpl.
 */
package com.lorderel.ui.screens.live.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LiveClassesPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LiveClassesView$$State`()
    }
}

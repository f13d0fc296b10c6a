/*
 * Returns a new `ClassesView$$State` on each call. It serves as the view-state object for
 * ClassesPresenterImpl.
 */
package com.lorderel.ui.screens.classes.find

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Provides view state for [ClassesPresenterImpl].
 */
class `ClassesPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ClassesView$$State`()
    }

}

package com.lorderel.ui.screens.teachers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies a new TeachersView$$State for this presenter's view commands.
 */
class `TeachersPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a fresh state, so two providers never share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TeachersView$$State`()
}

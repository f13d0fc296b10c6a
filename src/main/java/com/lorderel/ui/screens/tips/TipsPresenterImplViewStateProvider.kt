/*
 * Supplies the MVP library with a new TipsView$$State instance each time it requests a view state.
 */
package com.lorderel.ui.screens.tips

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TipsPresenterImpl$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TipsView$$State`();
    }

}

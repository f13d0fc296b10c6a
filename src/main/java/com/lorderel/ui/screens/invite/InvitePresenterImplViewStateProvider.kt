/*
 * Supplies the view state for InvitePresenterImpl. Each getViewState call creates a new
 * InviteView$$State.
 */
package com.lorderel.ui.screens.invite

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InvitePresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `InviteView$$State`()

}

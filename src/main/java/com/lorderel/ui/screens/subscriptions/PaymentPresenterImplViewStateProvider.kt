/*
 * Gives PaymentPresenterImpl a new PaymentView$$State instance as its MvpViewState whenever one is
 * requested.
 */
package com.lorderel.ui.screens.subscriptions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PaymentPresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PaymentView$$State`()
}

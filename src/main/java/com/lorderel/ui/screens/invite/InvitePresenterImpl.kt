/*
 * Handles each invite button click by asking the view state to add the matching screen,
 * INVITE_EMAIL or INVITE_TEXT. It keeps no state of its own.
 */
package com.lorderel.ui.screens.invite

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.utils.Screen
import javax.inject.Inject

@InjectViewState
class InvitePresenterImpl @Inject constructor(

) : BasePresenter<InviteView>(), InvitePresenter {
    override fun onSendEmailClick() {
        viewState.addScreen(Screen.INVITE_EMAIL)
    }

    override fun onSendTextClick() {
        viewState.addScreen(Screen.INVITE_TEXT)
    }
}

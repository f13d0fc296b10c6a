/*
 * Click actions the invite screen's email and text buttons trigger.
 */
package com.lorderel.ui.screens.invite

interface InvitePresenter {
    fun onSendEmailClick()
    fun onSendTextClick()
}

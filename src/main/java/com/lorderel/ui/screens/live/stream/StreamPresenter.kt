/*
 * Declares the action for sending a chat message from the stream screen.
 */
package com.lorderel.ui.screens.live.stream

interface StreamPresenter {

    fun onSendMessageClick(message: String)
}

/*
 * Declares the one action the help screen sends to its presenter.
 */
package com.lorderel.ui.screens.help

interface HelpPresenter {

    fun onSendClick(subject: String, message: String)
}

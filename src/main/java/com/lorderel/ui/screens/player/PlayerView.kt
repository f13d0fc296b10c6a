/*
 * Contract for the player screen's view: title and subtitle, favorite flag, stream address and
 * chat messages.
 */
package com.lorderel.ui.screens.player

import com.lorderel.base.BaseView

interface PlayerView: BaseView {
    fun showInfo(title: String, subtitle: String?)
    fun setFavorite(isFavorite: Boolean?)
    fun showStream(url: String)
    fun showChatMessage(message: String)
}

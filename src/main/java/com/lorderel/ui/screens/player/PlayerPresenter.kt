/*
 * Player actions; onClosePlayer takes the playback position in whole seconds, or null.
 */
package com.lorderel.ui.screens.player

interface PlayerPresenter {

    fun onClosePlayer(seconds: Long?)
    fun onFavoriteClick()

}

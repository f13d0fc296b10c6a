/*
 * Contract for the screen's presenter: the view passes the entered code to onSaveClick.
 */
package com.lorderel.ui.screens.user.promocode

interface PromocodePresenter {
    fun onSaveClick(promocode: String)
}

/*
 * Lists the actions the main screen passes to its presenter, from navigation to notifications.
 */
package com.lorderel.ui.screens.main

interface MainPresenter {
    fun onNavigationItemClick(itemId: Int)
    fun onTurnNotifications(isChecked: Boolean)
    fun checkPaymentStatus()
    fun onCancelTurnNotifications()
    fun onFilterClick()
    fun onMenuItemClick(item: String)
}

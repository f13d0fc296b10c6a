package com.lorderel.ui.screens.main

import com.lorderel.base.BaseView
import com.lorderel.data.models.User

/**
 * Main screen contract: drawer profile, toolbar title and the bottom navigation.
 */
interface MainView : BaseView {

    fun showProfile(user: User)

    fun showTitle(title: String)

    /**
     * This is the Int overload of showTitle. MainView$$State records it as a separate command
     * under the same tag.
     */
    fun showTitle(title: Int)

    fun setupNavigation(hasLive: Boolean)

    fun startLive(hasLive: Boolean)

    fun setTurnNotifications(isChecked: Boolean)

    fun showAlertTurnNotifications()

    fun enableBottomNavigationIcon(itemId: Int)
}

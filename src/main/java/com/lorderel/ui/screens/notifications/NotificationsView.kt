/*
 * Declares the notifications screen's view contract: on top of BaseView it takes a list with a
 * more-flag, an appended list with a more-flag, and a single notification.
 */
package com.lorderel.ui.screens.notifications

import com.lorderel.base.BaseView
import com.lorderel.data.models.Notification

interface NotificationsView : BaseView {

    fun showNotifications(notifications: List<Notification>, hasMore: Boolean)

    fun addNotifications(notifications: List<Notification>, hasMore: Boolean)

    fun setNotification(notification: Notification)
}

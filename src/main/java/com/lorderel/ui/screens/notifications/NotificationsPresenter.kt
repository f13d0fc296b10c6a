/*
 * Declares the click callback that the notifications list forwards.
 */
package com.lorderel.ui.screens.notifications

import com.lorderel.data.models.Notification

interface NotificationsPresenter {
    fun onNotificationClick(notification: Notification)
}

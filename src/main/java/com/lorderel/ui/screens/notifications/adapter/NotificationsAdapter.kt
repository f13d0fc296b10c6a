package com.lorderel.ui.screens.notifications.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Notification

/**
 * Notifications list adapter.
 */

class NotificationsAdapter(private val clickListener: (Notification) -> (Unit)) :
        BaseQuickAdapter<Notification, BaseViewHolder>(R.layout.item_notification) {

	override fun convert(helper: BaseViewHolder, notification: Notification) {
		helper.setText(R.id.tvTitle, notification.title)
		helper.setText(R.id.tvText, notification.text)

		// A null readAt means unread; only unread rows get the highlighted icon and background,
		// and only they get a click listener.
		if (notification.readAt == null) {
			helper.setImageResource(R.id.iconNotification, R.drawable.icon_notification_unread)
			helper.setBackgroundRes(R.id.root, R.color.notification_bg_unread)

			helper.setOnClickListener(R.id.root) { clickListener(notification) }
		} else {
			helper.setImageResource(R.id.iconNotification, R.drawable.icon_notification)
			helper.setBackgroundRes(R.id.root, android.R.color.transparent)
		}
	}

	fun setNotification(notification: Notification) {
		// Matches by id, so the row holding the same notification is replaced even if its other
		// fields changed.
		val index = data.indexOfFirst { it.id == notification.id }
		setData(index, notification)
	}
}

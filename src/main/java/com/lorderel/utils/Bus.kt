/*
 * Posts a new change-event object on the default EventBus so subscribers can react to user or
 * filter updates.
 */
package com.lorderel.utils

import com.lorderel.data.models.event.FilterChangeEvent
import com.lorderel.data.models.event.UserChangeEvent
import org.greenrobot.eventbus.EventBus

object Bus {
    fun updateUser() {
        EventBus.getDefault().post(UserChangeEvent())
    }

    fun updateFilter() {
        EventBus.getDefault().post(FilterChangeEvent())
    }
}

/*
 * Wraps the notification list inside a result field, extending Response.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Notification

data class NotificationsResponse(val result: Result) : Response() {
    data class Result(val notifications: List<Notification>)
}

/*
 * A Serializable pair of post and comment ids, each defaulting to zero when left out.
 */
package com.lorderel.data.models.notification

import java.io.Serializable

data class NotificationFeedArgs(
    val post_id:Int = 0,
    val comment_id:Int = 0
):Serializable

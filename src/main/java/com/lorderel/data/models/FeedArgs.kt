/*
 * Holds a Feed, a flag and the feed's comments as one Serializable value.
 */
package com.lorderel.data.models

import java.io.Serializable

data class FeedArgs(var feed: Feed, val isMyCommentVisible: Boolean = false) : Serializable {
    var comments: List<Feed.Comment> = listOf()
}

/*
 * Declares the actions a feed post screen sends to its presenter: mentions, reporting the post or
 * a comment, switching the like, posting a comment, and hiding or showing the user's own comment.
 */
package com.lorderel.ui.screens.feeds.feed

import com.lorderel.data.models.Feed

interface FeedPresenter {

    val hasMyAbuse: Boolean

    fun onMention(text: String)

    fun onReportPostClick()

    fun onReportCommentClick(comment: Feed.Comment)

    fun onSwitchLike()

    fun onPostCommentClick(text: String)

    fun onClickHideMyComment()

    fun onClickShowMyComment()

}

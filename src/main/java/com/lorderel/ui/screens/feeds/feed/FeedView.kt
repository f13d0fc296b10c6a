/*
 * Declares the calls a presenter makes on the feed post screen (post fields, counts, like state,
 * mention suggestions, the comment list and comment-sending progress) on top of the BaseView
 * contract.
 */
package com.lorderel.ui.screens.feeds.feed

import com.lorderel.base.BaseView
import com.lorderel.data.models.Feed

interface FeedView : BaseView {

    fun showTitle(title: String?)

    fun showDate(date: String?)

    /**
     * Takes the whole Feed.User, unlike showMyAvatar, which gets only a URL.
     */
    fun showAvatar(user: Feed.User)

    fun showMyAvatar(url: String?)

    fun showText(text: String)

    fun showCountComments(comments: Int)

    fun showCountLikes(likes: Int)

    fun showPicture(url: String?)

    fun setLikeState(isPressed: Boolean)

    fun showDialogReportPostSuccess()

    fun showDialogReportCommentSuccess()

    fun showMentionLoading()

    fun showMention(users: List<Feed.User>)

    fun closeMention()

    fun setComments(comments: List<Feed.Comment>?)

    fun setMyCommentState(state: Int)

    fun showCommentSending()

    fun showCommentSendingEnd()

    fun cleanMyComment()
}

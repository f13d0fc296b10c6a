/*
 * Drives a screen for one feed post: it shows the post and its comments, toggles likes, reports
 * posts and comments, sends comments and searches users for mentions. The post comes either from
 * FeedArgs, which already hold a feed, or from NotificationFeedArgs, which hold only a post id. On
 * first attach the cached feed is drawn and then fetched again by id. Each request is wrapped in
 * runOnBg, and its sealed result is mapped to view calls through letOnUI. The mutable args field
 * is shared state: proceedSuccess fills it, and the like, report and comment handlers dereference
 * args!!.feed!!.
 */
package com.lorderel.ui.screens.feeds.feed

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Feed
import com.lorderel.data.models.FeedArgs
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.data.models.result.DeleteFeedLikeResult
import com.lorderel.data.models.result.GetFeedResult
import com.lorderel.data.models.result.GetFeedsSearchResult
import com.lorderel.data.models.result.PostFeedCommentResult
import com.lorderel.data.models.result.PutFeedAbuseResult
import com.lorderel.data.models.result.PutFeedCommentAbuseResult
import com.lorderel.data.models.result.PutFeedLikeResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class FeedPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    var args: FeedArgs?,
    var notificationArgs: NotificationFeedArgs?
) : BasePresenter<FeedView>(), FeedPresenter {

    /**
     * Reads the flag from the cached feed and gives false while args or its feed is null, as when
     * the screen was opened from a notification and no fetch has returned.
     */
    override val hasMyAbuse: Boolean
        get() = args?.feed?.has_my_abuse ?: false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateFeed()
        // A null args or a null flag both give the hidden state.
        viewState.setMyCommentState(if (args?.isMyCommentVisible == true) STATE_COMMENT_VISIBLE else STATE_COMMENT_HIDE)
        fetchData()
    }

    /**
     * Does nothing when args or its feed is null, so a notification entry shows no post data until
     * proceedSuccess calls this again.
     */
    private fun updateFeed() {
        args?.feed?.let { feed ->
            viewState.showTitle(feed.fullName)
            viewState.showDate(feed.date)
            feed.user?.let { viewState.showAvatar(user = it) }
            viewState.showText(feed.text ?: "")
            viewState.showCountComments(feed.comments_count)
            viewState.showCountLikes(feed.likes_count)
            viewState.showPicture(feed.image_url)
            viewState.setLikeState(feed.has_my_like)
            repository.user?.photo?.let { viewState.showMyAvatar(it) }
        }
    }

    override fun fetchData() {
        super.fetchData()
        // args take precedence over notificationArgs, and when both are null only an error is
        // shown and no request is sent.
        if (args == null) {
            if (notificationArgs == null) {
                viewState.showError()
            } else {
                fetchFeed(notificationArgs!!.post_id)
            }
        } else {
            fetchFeed(args!!.feed!!.id)
        }
    }

    /**
     * The feed is changed before the request, so the count and icon update at once. The flag after
     * switchLike picks the call: a flag that becomes true sends putFeedLike, and one that becomes
     * false sends deleteFeedLike.
     */
    override fun onSwitchLike() {
        val feed = args!!.feed!!
        feed.switchLike()
        viewState.showCountLikes(feed.likes_count)
        viewState.setLikeState(feed.has_my_like)
        if (feed.has_my_like) {
            performSetLike(feed.id)
        } else {
            performRemoveLike(feed.id)
        }
    }

    override fun onReportPostClick() {
        // The flag is set locally before the request, so hasMyAbuse reads true at once, whatever
        // the server replies.
        args!!.feed!!.has_my_abuse = true
        performReportPost(args!!.feed!!.id)
    }

    override fun onReportCommentClick(comment: Feed.Comment) {
        comment.has_my_abuse = true
        performReportComment(args!!.feed!!.id, comment.id)
    }

    override fun onClickShowMyComment() {
        viewState.setMyCommentState(STATE_COMMENT_VISIBLE)
    }

    override fun onClickHideMyComment() {
        viewState.setMyCommentState(STATE_COMMENT_HIDE)
    }

    override fun onPostCommentClick(text: String) {
        viewState.showCommentSending()
        performComment(args!!.feed!!.id, text)
    }

    override fun onMention(text: String) {
        viewState.showMentionLoading()
        performRequestGetMention(text)
    }

    /**
     * The loading indicator is shown in the first lambda of runOnBg and hidden in the first lambda
     * of letOnUI, next to the result handling.
     */
    private fun fetchFeed(id: Int) {
        runOnBg({
            viewState.showLoading()
        }) {
            repository.getFeed(id).letOnUI({
                viewState.hideLoading()
            }, { result ->
                when (result) {
                    is GetFeedResult.Success -> proceedSuccess(result.feed, result.comments)
                    GetFeedResult.Offline -> viewState.showOffline()
                    is GetFeedResult.Failure -> viewState.showError()
                    // Unauthorized is handled the same way as a generic failure.
                    GetFeedResult.Unauthorized -> viewState.showError()
                }
            })
        }
    }

    private fun performSetLike(postId: Int) {
        runOnBg {
            repository.putFeedLike(postId = postId).letOnUI { result ->
                when (result) {
                    // Success needs no view update, because onSwitchLike has already shown the new
                    // state.
                    PutFeedLikeResult.Success -> Unit
                    PutFeedLikeResult.Offline -> viewState.showError()
                    is PutFeedLikeResult.Failure -> viewState.showError()
                    PutFeedLikeResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    private fun performRemoveLike(postId: Int) {
        runOnBg {
            repository.deleteFeedLike(postId = postId).letOnUI { result ->
                when (result) {
                    DeleteFeedLikeResult.Success -> Unit
                    DeleteFeedLikeResult.Offline -> viewState.showError()
                    is DeleteFeedLikeResult.Failure -> viewState.showError()
                    DeleteFeedLikeResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    private fun performReportPost(postId: Int) {
        runOnBg {
            repository.putFeedAbuse(postId = postId).letOnUI { result ->
                when (result) {
                    // The confirmation dialog appears only on Success, and every other outcome
                    // shows the generic error.
                    PutFeedAbuseResult.Success -> viewState.showDialogReportPostSuccess()
                    PutFeedAbuseResult.Offline -> viewState.showError()
                    is PutFeedAbuseResult.Failure -> viewState.showError()
                    PutFeedAbuseResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    private fun performReportComment(postId: Int, commentId: Int) {
        runOnBg {
            repository.putFeedCommentAbuse(postId = postId, commentId = commentId).letOnUI { result ->
                when (result) {
                    PutFeedCommentAbuseResult.Success -> viewState.showDialogReportCommentSuccess()
                    PutFeedCommentAbuseResult.Offline -> viewState.showError()
                    is PutFeedCommentAbuseResult.Failure -> viewState.showError()
                    PutFeedCommentAbuseResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    /**
     * showCommentSending is called here and again in onPostCommentClick, so the view receives it
     * twice for one send.
     */
    private fun performComment(postId: Int, text: String) {
        runOnBg({
            viewState.showCommentSending()
        }) {
            repository.postFeedComment(postId = postId, text = text).letOnUI({
                viewState.showCommentSendingEnd()
            }, { result ->
                when (result) {
                    is PostFeedCommentResult.Success -> proceedSuccessComment(result.post, result.comments)
                    PostFeedCommentResult.Offline -> viewState.showError()
                    is PostFeedCommentResult.Failure -> viewState.showError()
                    PostFeedCommentResult.Unauthorized -> viewState.showError()
                }
            })
        }
    }

    private fun performRequestGetMention(text: String) {
        runOnBg {
            repository.getFeedsSearch(username = text).letOnUI { result ->
                when (result) {
                    is GetFeedsSearchResult.Success -> proceedSuccessMention(result.users)
                    is GetFeedsSearchResult.Failure -> proceedEmptyMention()
                    // Every non-success outcome gives an empty list, so the mention loading
                    // started in onMention always ends with a showMention call.
                    GetFeedsSearchResult.Offline -> proceedEmptyMention()
                    GetFeedsSearchResult.Unauthorized -> proceedEmptyMention()
                }
            }
        }
    }

    /**
     * Builds args when the screen came from a notification, so later args!! dereferences in the
     * like, report and comment handlers succeed once a fetch has returned.
     */
    internal fun proceedSuccess(feed: Feed, comments: List<Feed.Comment>) {
        if (args == null) {
            args = FeedArgs(feed)
        } else {
            args!!.feed = feed
        }
        args!!.comments = comments
        updateFeed()
        viewState.setComments(comments)
    }

    /**
     * The server's feed and comment list replace the cached ones. After that the comment count is
     * refreshed, and the input is cleared and hidden.
     */
    internal fun proceedSuccessComment(feed: Feed, comments: List<Feed.Comment>) {
        args!!.feed = feed
        args!!.comments = comments
        viewState.showCountComments(feed.comments_count)
        viewState.setComments(comments)
        viewState.cleanMyComment()
        viewState.setMyCommentState(STATE_COMMENT_HIDE)
    }

    internal fun proceedSuccessMention(users: List<Feed.User>) {
        viewState.showMention(users)
    }

    internal fun proceedEmptyMention() {
        viewState.showMention(emptyList())
    }
}

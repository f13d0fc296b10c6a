/*
 * Drives the paged feed list. It loads feeds from the repository page by page, handles like,
 * report and navigation clicks, and sends each outcome to the view state. Repository calls are
 * wrapped in runOnBg, and their results come back through letOnUI, where each result kind is
 * mapped to a view command. The shared page counter decides whether a result replaces the list or
 * is appended to it, so refresh resets the counter and loading more advances it first.
 */
package com.lorderel.ui.screens.feeds

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Feed
import com.lorderel.data.models.FeedArgs
import com.lorderel.data.models.result.DeleteFeedLikeResult
import com.lorderel.data.models.result.GetFeedsResult
import com.lorderel.data.models.result.PutFeedAbuseResult
import com.lorderel.data.models.result.PutFeedLikeResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class FeedsPresenterImpl @Inject constructor(
        private val repository: LorderelRepository

) : BasePresenter<FeedsView>(), FeedsPresenter {

    /**
     * Page currently shown or being requested, starting at 1. proceedSuccess reads it to choose
     * between replacing and appending, and fetchOldFeeds rolls it back when a load fails.
     */
    private var page = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchFeeds()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset before fetching so the reply is treated as a first page and replaces the list.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // Advanced before the request because fetchOldFeeds asks for the current page; for
        // example, page 2 becomes 3, and a failed load returns it to 2.
        page++
        fetchOldFeeds()
    }

    override fun onFeedAddClick() {
        viewState.addScreenForResult(Screen.FEED_ADD, 3)
    }

    override fun onFeedClick(feed: Feed) {
        viewState.showScreen(Screen.FEED, FeedArgs(feed))
    }

    override fun onLikeClick(feed: Feed) {
        if (feed.has_my_like) {
            performSetLike(feed.id)
        } else {
            performRemoveLike(feed.id)
        }
    }

    override fun onCommentClick(feed: Feed) {
        viewState.showScreen(Screen.FEED, FeedArgs(feed, true))
    }

    override fun onReportClick(feed: Feed) {
        // The flag is set on the shared Feed object before the request, so it stays set even if
        // the report call fails.
        feed.has_my_abuse = true
        performReport(feed.id)
    }

    private fun fetchFeeds() {
        // Used for the first load and for refreshes. A failure here leaves page unchanged.
        runOnBg(viewState::showLoading) {
            repository.getFeeds(page).letOnUI(viewState::hideLoading) { result ->
                when (result) {
                    is GetFeedsResult.Success -> proceedSuccess(result.feeds)
                    GetFeedsResult.Offline -> viewState.showOffline()
                    is GetFeedsResult.Failure -> viewState.showError()
                    GetFeedsResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    private fun fetchOldFeeds() {
        // Unlike fetchFeeds, no showLoading is passed in here, though hideLoading still is.
        runOnBg {
            repository.getFeeds(page).letOnUI(viewState::hideLoading) { result ->
                when (result) {
                    is GetFeedsResult.Success -> proceedSuccess(result.feeds)
                    // Undo the increment from loadMore so the next attempt requests the same page
                    // again.
                    GetFeedsResult.Offline -> { page--; viewState.showOffline() }
                    is GetFeedsResult.Failure -> { page--; viewState.showError() }
                    GetFeedsResult.Unauthorized -> { page--; viewState.showError() }
                }
            }
        }
    }

    private fun performSetLike(postId: Int) {
        runOnBg {
            repository.putFeedLike(postId).letOnUI { result ->
                when (result) {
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
            repository.deleteFeedLike(postId).letOnUI { result ->
                when (result) {
                    DeleteFeedLikeResult.Success -> Unit
                    DeleteFeedLikeResult.Offline -> viewState.showError()
                    is DeleteFeedLikeResult.Failure -> viewState.showError()
                    DeleteFeedLikeResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    private fun performReport(postId: Int) {
        runOnBg {
            repository.putFeedAbuse(postId).letOnUI { result ->
                when (result) {
                    // Only this result opens the success dialog; every failure kind shows the
                    // generic error.
                    PutFeedAbuseResult.Success -> viewState.showDialogReportSuccess()
                    PutFeedAbuseResult.Offline -> viewState.showError()
                    is PutFeedAbuseResult.Failure -> viewState.showError()
                    PutFeedAbuseResult.Unauthorized -> viewState.showError()
                }
            }
        }
    }

    /**
     * Page 1 either fills the list or shows the empty state. Later pages are always appended, so
     * an empty later page appends nothing and reports that there is no more to load.
     */
    internal fun proceedSuccess(feeds: List<Feed>) {
        // A full page of 20 feeds means more may be loaded
        if (page == 1) {
            if (feeds.isNotEmpty()) {
                viewState.showContent()
                // For example, 20 feeds passes true and 19 passes false.
                viewState.showFeeds(feeds, feeds.size >= 20)
            } else {
                viewState.showEmpty()
            }
        } else {
            viewState.addFeeds(feeds, feeds.size >= 20)
        }
    }
}

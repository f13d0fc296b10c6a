/*
 * Lists the user actions the feed list's presenter handles, each keyed by the tapped Feed.
 */
package com.lorderel.ui.screens.feeds

import com.lorderel.data.models.Feed

interface FeedsPresenter {
    fun onFeedAddClick()
    fun onFeedClick(item: Feed)
    fun onLikeClick(item: Feed)
    fun onCommentClick(item: Feed)
    fun onReportClick(item: Feed)
}

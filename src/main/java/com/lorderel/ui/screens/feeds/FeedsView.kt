/*
 * Adds feed-list and report-dialog calls to BaseView; FeedsView$$State records and replays each
 * one.
 */
package com.lorderel.ui.screens.feeds

import com.lorderel.base.BaseView
import com.lorderel.data.models.Feed

interface FeedsView : BaseView {
    fun showFeeds(feeds: List<Feed>, hasMore: Boolean)
    fun addFeeds(feeds: List<Feed>, hasMore: Boolean)
    fun showDialogReportSuccess()
}

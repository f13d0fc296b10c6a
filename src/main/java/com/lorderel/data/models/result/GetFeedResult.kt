/*
 * Models the outcome of fetching one feed post as a closed set of cases, so callers can handle
 * every outcome in a when. The companion turns a Retrofit response into Success and a caught
 * exception into Failure.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class GetFeedResult {

    data class Success(val feed: Feed, val comments: List<Feed.Comment>) : GetFeedResult()
    data class Failure(val error: Error): GetFeedResult()
    object Unauthorized: GetFeedResult()
    object Offline: GetFeedResult()

    companion object {
        fun fromResponse(response: Response<FeedsResponse.GetFeed>): Success {
            val feed = response.body()!!.result.post
            val comments = response.body()!!.result.comments
            // A null comments list becomes an empty list, so Success never holds null comments.
            return Success(feed, comments ?: emptyList())
        }

        fun fromException(e: Exception): Failure= Failure(Error(e.message))

    }

}

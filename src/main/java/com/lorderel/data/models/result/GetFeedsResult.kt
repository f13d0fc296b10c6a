/*
 * Models the outcome of fetching a list of feed posts as success, failure, unauthorized or
 * offline. The companion builds Success from the posts in a response body and Failure from an
 * exception's message.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class GetFeedsResult {

    data class Success(val feeds: List<Feed>): GetFeedsResult()

    data class Failure(val error: Error): GetFeedsResult()
    object Unauthorized: GetFeedsResult()
    object Offline : GetFeedsResult()

    companion object {
        fun fromResponse(response: Response<FeedsResponse.GetFeeds>): Success{
            val feeds = response.body()!!.result.posts
            return Success(feeds)
        }

        fun fromException(e: Exception): Failure= Failure(Error(e.message))

    }

}

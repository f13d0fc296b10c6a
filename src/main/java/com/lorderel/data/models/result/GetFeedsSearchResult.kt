/*
 * Models the outcome of a feed user search as success with the matching users, failure,
 * unauthorized or offline.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class GetFeedsSearchResult {

    data class Success(val users: List<Feed.User>): GetFeedsSearchResult()
    /**
     * The error defaults to null so that a search the server marks unsuccessful can be reported
     * without an error object.
     */
    data class Failure(val error: Error? = null): GetFeedsSearchResult()

    object Unauthorized: GetFeedsSearchResult()
    object Offline: GetFeedsSearchResult()

    companion object {
        /**
         * Unlike the other factories here, this one checks the body's success flag: true yields
         * Success with the users, and false yields a Failure with no Error attached.
         */
        fun fromResponse(response: Response<FeedsResponse.GetFeedUsersSearch>): GetFeedsSearchResult {
            return if (response.body()!!.success) {
                val users = response.body()!!.result.users
                Success(users)
            } else
                Failure()
        }


        fun fromException(e: Exception): Failure = Failure(Error(e.message))

    }

}

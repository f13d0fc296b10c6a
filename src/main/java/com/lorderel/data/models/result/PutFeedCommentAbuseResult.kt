/*
 * Maps a comment abuse-report call to Success or Failure by the body's success flag; caught
 * exceptions become Failure with their message, and Success carries no data.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class PutFeedCommentAbuseResult {

    object Unauthorized : PutFeedCommentAbuseResult()
    object Offline : PutFeedCommentAbuseResult()
    object Success : PutFeedCommentAbuseResult()
    data class Failure(val error: Error? = null) : PutFeedCommentAbuseResult()

    companion object {

        fun fromResponse(response: Response<FeedsResponse.PutFeedCommentAbuse>): PutFeedCommentAbuseResult {
            // The !! throws on a null body rather than returning Failure.
            return with(response.body()!!) {
                if (this.success) Success
                else Failure()
            }
        }

        fun fromException(e: Exception) = Failure(error = Error(e.message))
    }
}

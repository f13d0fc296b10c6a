/*
 * Maps a like-deletion response or exception onto success, failure, offline or unauthorized
 * states, though the factories here only produce success and failure.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse

import retrofit2.Response

sealed class DeleteFeedLikeResult {
    object Success : DeleteFeedLikeResult()
    data class Failure(
        val error: Error? = null
    ) : DeleteFeedLikeResult()

    object Offline : DeleteFeedLikeResult()
    object Unauthorized : DeleteFeedLikeResult()

    companion object {
        fun fromResponse(response: Response<FeedsResponse.DeleteFeedLike>): DeleteFeedLikeResult {
            val result = response.body()!!
            // The body's success flag picks the case, and false gives a Failure whose error is
            // null.
            return if (result.success) {
                Success
            } else DeleteFeedLikeResult.Failure()
        }

        fun fromException(e: Exception): Failure = Failure(Error(e.message))
    }

}

/*
 * Maps a like call to Success or Failure from the body's success flag, and a caught exception to
 * Failure with its message; neither factory produces Unauthorized or Offline.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class PutFeedLikeResult {

    object Unauthorized : PutFeedLikeResult()
    object Offline : PutFeedLikeResult()
    object Success : PutFeedLikeResult()
    data class Failure(val error: Error? = null) : PutFeedLikeResult()

    companion object {

        fun fromResponse(response: Response<FeedsResponse.PutFeedLike>): PutFeedLikeResult {
            return with(response.body()!!) {
                if (this.success) Success
                else Failure()
            }
        }

        /**
         * e.message may be null, so the wrapped message may be null too.
         */
        fun fromException(e: Exception) = Failure(error = Error(e.message))
    }
}

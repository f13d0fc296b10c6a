/*
 * Maps a create-post call to Success or Failure by the body's success flag; exceptions become
 * Failure holding their message, and neither factory returns Unauthorized or Offline.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class PostFeedResult {

    object Unauthorized : PostFeedResult()
    object Offline : PostFeedResult()
    object Success : PostFeedResult()
    data class Failure(val error: Error? = null) : PostFeedResult()

    companion object {

        fun fromResponse(response: Response<FeedsResponse.PostFeed>): PostFeedResult {
            // The !! throws if the body is null.
            return with(response.body()!!) {
                if (this.success) Success
                else Failure()
            }
        }

        fun fromException(e: Exception) = Failure(error = Error(e.message))
    }
}

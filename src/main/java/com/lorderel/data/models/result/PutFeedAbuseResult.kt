/*
 * Maps a feed abuse-report call to Success or Failure from the body's success flag, with a caught
 * exception turned into Failure carrying its message, which may be null.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class PutFeedAbuseResult {

    object Unauthorized : PutFeedAbuseResult()
    object Offline : PutFeedAbuseResult()
    object Success : PutFeedAbuseResult()
    data class Failure(val error: Error? = null) : PutFeedAbuseResult()

    companion object {

        fun fromResponse(response: Response<FeedsResponse.PutFeedAbuse>): PutFeedAbuseResult {
            // A false flag gives Failure whose error is null.
            return with(response.body()!!) {
                if (this.success) Success
                else Failure()
            }
        }

        fun fromException(e: Exception) = Failure(error = Error(e.message))
    }
}

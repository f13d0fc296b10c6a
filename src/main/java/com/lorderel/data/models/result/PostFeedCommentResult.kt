/*
 * Maps a post-comment call to one of four outcomes: a body whose success flag is set yields
 * Success with the post and its comment list, otherwise Failure; exceptions become Failure with
 * their message.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FeedsResponse
import retrofit2.Response

sealed class PostFeedCommentResult {

    object Unauthorized : PostFeedCommentResult()
    object Offline : PostFeedCommentResult()
    data class Success(val post: Feed, val comments: List<Feed.Comment>) : PostFeedCommentResult()
    /**
     * error stays null when the body's flag is false.
     */
    data class Failure(val error: Error? = null) : PostFeedCommentResult()

    companion object {

        fun fromResponse(response: Response<FeedsResponse.PostFeedComment>): PostFeedCommentResult {
            return with(response.body()!!) {
                if (this.success) Success(this.result.post, this.result.comments)
                else Failure()
            }
        }

        fun fromException(e: Exception) = PostFeedCommentResult.Failure(error = Error(e.message))
    }
}

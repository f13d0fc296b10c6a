/*
 * Groups the reply models for feed calls inside one object; each extends Response, and those that
 * carry data wrap it in a nested Result.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Feed

object FeedsResponse {
    data class PostFeed(val result: Result) : Response() {
        data class Result(val post: Feed)
    }

    data class PostFeedComment(val result: Result) : Response() {
        data class Result(val post: Feed, val comments: List<Feed.Comment>)
    }

    data class GetFeeds(val result: Result) : Response() {
        data class Result(val posts: List<Feed>, val total: Int)
    }

    /**
     * Like and unlike replies carry no payload of their own.
     */
    class PutFeedLike : Response()
    class DeleteFeedLike : Response()

    data class GetFeed(val result: Result) : Response() {
        /**
         * Comments may be null here, unlike in PostFeedComment, so readers must handle a missing
         * list.
         */
        data class Result(val post: Feed, val comments: List<Feed.Comment>?)
    }

    class PutFeedAbuse : Response()
    class PutFeedCommentAbuse : Response()

    data class GetFeedUsersSearch(val result: Result) : Response() {
        data class Result(val users: List<Feed.User>)
    }

}

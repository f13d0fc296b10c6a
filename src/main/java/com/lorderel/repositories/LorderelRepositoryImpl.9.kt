package com.lorderel.repositories

import android.graphics.Bitmap
import android.net.Uri
import com.lorderel.App
import com.lorderel.data.models.request.PostFeedCommentRequest
import com.lorderel.data.models.result.GetFeedResult
import com.lorderel.data.models.result.GetFeedsSearchResult
import com.lorderel.data.models.result.PostFeedCommentResult
import com.lorderel.data.models.result.PostFeedResult
import com.lorderel.data.models.result.PutFeedAbuseResult
import com.lorderel.data.models.result.PutFeedCommentAbuseResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import com.lorderel.utils.extensions.getFileNameOrNull
import com.lorderel.utils.extensions.toByteArray
import com.lorderel.utils.helpers.FeedHelper
import java.net.UnknownHostException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call follows the same mapping: success, 401, other HTTP error, no host, any other
 * exception, each turned into a result value, so no exception escapes to the caller.
 */
class LorderelRepositoryImpl(
    private val api: LorderelAPI,
    private val preferences: Preferences
) : LorderelRepository {
    override suspend fun putFeedAbuse(postId: Int) = try {
        val response =
            api
                .putFeedAbuseAsync(postId, preferences.getToken())
                .await()
        if (response.isSuccessful) {
            PutFeedAbuseResult.fromResponse(response)
        } else {
            // A 401 maps to Unauthorized ahead of the generic Failure so callers can treat an
            // expired or missing token separately from other HTTP errors.
            if (response.code() == 401) {
                PutFeedAbuseResult.Unauthorized
            } else {
                PutFeedAbuseResult.Failure(com.lorderel.data.models.response.Error.from(response))
            }
        }
    } catch (e: UnknownHostException) {
        PutFeedAbuseResult.Offline
    } catch (e: Exception) {
        PutFeedAbuseResult.fromException(e)
    }

    override suspend fun putFeedCommentAbuse(postId: Int, commentId: Int): PutFeedCommentAbuseResult = try {
            val response =
                api
                    .putFeedCommentAbuseAsync(postId, commentId, preferences.getToken())
                    .await()
            if (response.isSuccessful) {
                PutFeedCommentAbuseResult.fromResponse(response)
            } else {
                if (response.code() == 401) {
                    PutFeedCommentAbuseResult.Unauthorized
                } else {
                    PutFeedCommentAbuseResult.Failure(com.lorderel.data.models.response.Error.from(response))
                }
            }
        } catch (e: UnknownHostException) {
            PutFeedCommentAbuseResult.Offline
        } catch (e: Exception) {
            PutFeedCommentAbuseResult.fromException(e)
        }

    override suspend fun getFeed(postId: Int) = try {
            val response =
                api
                    .getFeedAsync(postId, preferences.getToken())
                    .await()
            if (response.isSuccessful) {
                GetFeedResult
                    .fromResponse(response)
                    .also { result ->
                        //Created date
                        result.feed.date = FeedHelper.getCreatedAt(result.feed.created_at)
                        //Created date
                        if (!result.comments.isNullOrEmpty()) {
                            result.comments.forEach { comment ->
                                comment.date = FeedHelper.getCreatedAt(comment.created_at)
                            }
                        }
                    }
            } else {
                if (response.code() == 401) {
                    GetFeedResult.Unauthorized
                } else {
                    GetFeedResult.Failure(com.lorderel.data.models.response.Error.from(response))
                }
            }
        } catch (e: UnknownHostException) {
            GetFeedResult.Offline
        } catch (e: Exception) {
            GetFeedResult.fromException(e)
        }

    /**
     * The image part is sent only when a bitmap, its Uri and a resolvable file name are all
     * present; if any is missing the post goes out as text only, with a null part.
     */
    override suspend fun postFeed(text: String, pictureUri: Uri?, pictureBitmap: Bitmap?) = try {
            // The post text travels as a multipart form field named "html".
            val lang = MultipartBody.Part.createFormData("html", text)
            //File name
            val name = if (pictureBitmap != null && pictureUri != null) {
                App.INSTANCE.getFileNameOrNull(pictureUri)
            } else {
                null
            }
            //File img
            val img: MultipartBody.Part? = if (pictureBitmap != null && pictureUri != null && name != null) {
                MultipartBody.Part.createFormData(
                    "image",
                    name,
                    RequestBody.create(MediaType.parse("image/*"), pictureBitmap.toByteArray())
                )
            } else {
                null
            }
            val response =
                api
                    .postFeedAsync(
                        lang,
                        img,
                        preferences.getToken()
                    )
                    .await()
            if (response.isSuccessful) {
                PostFeedResult.fromResponse(response)
            } else {
                if (response.code() == 401) {
                    PostFeedResult.Unauthorized
                } else {
                    PostFeedResult.Failure(com.lorderel.data.models.response.Error.from(response))
                }
            }
        } catch (e: UnknownHostException) {
            PostFeedResult.Offline
        } catch (e: Exception) {
            PostFeedResult.fromException(e)
        }

    override suspend fun postFeedComment(postId: Int, text: String) = try {
            val response =
                api
                    .postFeedCommentAsync(
                        postId,
                        PostFeedCommentRequest(text),
                        preferences.getToken()
                    )
                    .await()
            if (response.isSuccessful) {
                PostFeedCommentResult.fromResponse(response)
            } else {
                if (response.code() == 401) {
                    PostFeedCommentResult.Unauthorized
                } else {
                    PostFeedCommentResult.Failure(com.lorderel.data.models.response.Error.from(response))
                }
            }
        } catch (e: UnknownHostException) {
            PostFeedCommentResult.Offline
        } catch (e: Exception) {
            PostFeedCommentResult.fromException(e)
        }

    override suspend fun getFeedsSearch(username: String) = try {
        val response =
            api
                .getFeedUsersSearchAsync(username, 15, preferences.getToken())
                .await()
        if (response.isSuccessful) {
            GetFeedsSearchResult.fromResponse(response)
        } else {
            if (response.code() == 401) {
                GetFeedsSearchResult.Unauthorized
            } else {
                GetFeedsSearchResult.Failure(com.lorderel.data.models.response.Error.from(response))
            }
        }
    } catch (e: UnknownHostException) {
        GetFeedsSearchResult.Offline
    } catch (e: Exception) {
        GetFeedsSearchResult.fromException(e)
    }

}

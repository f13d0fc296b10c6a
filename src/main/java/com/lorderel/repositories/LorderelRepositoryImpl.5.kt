package com.lorderel.repositories

import com.lorderel.data.models.request.LiveClassSecretRequest
import com.lorderel.data.models.request.MessageRequest
import com.lorderel.data.models.request.ReviewRequest
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.result.LiveClassVideoResult
import com.lorderel.data.models.result.RecordedClassesResult
import com.lorderel.data.models.result.RecordedResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.SecretValidateResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import java.net.UnknownHostException

// Live class methods: related recorded classes, watching and streaming, secret validation,
// stream messages and video reviews. Each call goes to the API and maps the reply or failure to a result.
class LorderelRepositoryImpl(
    private val api: LorderelAPI,
    private val preferences: Preferences,
) : LorderelRepository {

    override suspend fun relatedLiveRecordedClasses(classId: Int): RecordedClassesResult {
        try {
            // The token is read from preferences on every call, so a token saved after this
            // repository was built is still used.
            val response = api.relatedLiveRecordedClassesAsync(
                classId,
                preferences.token
            ).await()
            return if (response.isSuccessful) {
                RecordedClassesResult.fromResponse(response)
            } else if (response.code() == 401) {
                RecordedClassesResult.Unauthorized
            } else {
                RecordedClassesResult.Failure(Error.from(response))
            }
        } catch (e: UnknownHostException) {
            return RecordedClassesResult.Offline
        } catch (e: Exception) {
            return RecordedClassesResult.fromException(e)
        }
    }

    /**
     * The reply body is handed to Result.fromResponse without further checks. Any non-success
     * status, including 401, becomes a Failure carrying the parsed error.
     */
    override suspend fun markAsWatchLiveClassVideo(liveCLassId: Int, liveCLassVideoId: Int): Result {
        try {
            val response = api.markAsWatchLiveClassVideoAsync(liveCLassId, liveCLassVideoId, "", preferences.token)
                .await()
            return if (response.isSuccessful) {
                Result.fromResponse(response)
            } else {
                Result.Failure(Error.from(response))
            }
        } catch (e: UnknownHostException) {
            return Result.Offline
        } catch (e: Exception) {
            return Result.fromException(e)
        }
    }

    override suspend fun stream(liveCLassId: Int, liveCLassVideoId: Int): LiveClassVideoResult {
        try {
            // The asset call is awaited before the video call starts, so the two requests run one
            // after the other, and an exception from the first means the second is never sent.
            val response1 = api.videoAssetsAsync(preferences.token).await()
            val response2 = api.liveClassVideoAsync(liveCLassId, liveCLassVideoId, "", preferences.token).await()

            // Both replies must succeed before either body is mapped. If either reply fails, the
            // result is a Failure built from the asset reply.
            return if (response1.isSuccessful && response2.isSuccessful) {
                LiveClassVideoResult.fromResponse(response1, response2)
            } else {
                LiveClassVideoResult.Failure(Error.from(response1))
            }
        } catch (e: UnknownHostException) {
            return LiveClassVideoResult.Offline
        } catch (e: Exception) {
            return LiveClassVideoResult.fromException(e)
        }
    }

    override suspend fun watchStream(liveCLassId: Int, liveCLassVideoId: Int): RecordedResult {
        try {
            val response = api.watchLiveClassStreamAsync(liveCLassId, liveCLassVideoId, "", preferences.token)
                .await()
            return if (response.isSuccessful) {
                RecordedResult.fromResponse(response)
            } else {
                RecordedResult.Failure(Error.from(response))
            }
        } catch (e: UnknownHostException) {
            return RecordedResult.Offline
        } catch (e: Exception) {
            return RecordedResult.fromException(e)
        }
    }

    override suspend fun validateLiveClassSecret(liveCLassId: Int, secret: String): SecretValidateResult {
        try {
            // The secret is wrapped in a request body and sent as it is given. An empty or blank
            // secret is not rejected here and is left to the server.
            val liveClassSecretRequest = LiveClassSecretRequest(secret)
            val response = api.validateLiveClassSecretAsync(liveCLassId, liveClassSecretRequest, preferences.token)
                .await()
            return if (response.isSuccessful) {
                SecretValidateResult.fromResponse(response)
            } else {
                SecretValidateResult.Failure(Error.from(response))
            }
        } catch (e: UnknownHostException) {
            return SecretValidateResult.Offline
        } catch (e: Exception) {
            return SecretValidateResult.fromException(e)
        }
    }

    /**
     * The message text is sent unchanged, with no length or emptiness check.
     */
    override suspend fun sendStreamMessage(message: String, liveCLassId: Int, liveCLassVideoId: Int): Result {
        try {
            val messageRequest = MessageRequest(message)
            val response =
                api.sendStreamMessageAsync(liveCLassId, liveCLassVideoId, messageRequest, preferences.token)
                    .await()
            return if (response.isSuccessful) {
                Result.fromResponse(response)
            } else {
                Result.Failure(Error.from(response))
            }
        } catch (e: UnknownHostException) {
            return Result.Offline
        } catch (e: Exception) {
            return Result.fromException(e)
        }
    }

    override suspend fun reviewLiveClassVideo(
        rating: Int,
        review: String,
        liveCLassId: Int,
        liveCLassVideoId: Int,
    ): Result {
        try {
            // Rating and review go into the request body exactly as given. No range is enforced on
            // rating in this method.
            val reviewRequest = ReviewRequest(rating, review)
            val response =
                api.reviewVideoLiveClassAsync(liveCLassId, liveCLassVideoId, reviewRequest, preferences.token)
                    .await()
            return if (response.isSuccessful) {
                Result.fromResponse(response)
            } else {
                Result.Failure(Error.from(response))
            }
        } catch (e: UnknownHostException) {
            return Result.Offline
        } catch (e: Exception) {
            return Result.fromException(e)
        }
    }
}

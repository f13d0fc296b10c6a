package com.lorderel.repositories

import android.content.res.Resources
import com.lorderel.data.models.Dictionary
import com.lorderel.data.models.FilterSubjects
import com.lorderel.data.models.User
import com.lorderel.data.models.request.AuthRequest
import com.lorderel.data.models.request.HelpRequest
import com.lorderel.data.models.response.DictionaryResponse
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.IntroResponse
import com.lorderel.data.models.response.LiveClassResponse
import com.lorderel.data.models.response.SocketTokenResponse
import com.lorderel.data.models.response.SuccessResponse
import com.lorderel.data.models.response.UserResponse
import com.lorderel.data.models.result.DictionaryResult
import com.lorderel.data.models.result.IntroResult
import com.lorderel.data.models.result.MainResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import com.lorderel.utils.extensions.isSuccess
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Wraps the API and the preferences, holds the dictionary, filter and live
 * filter state, and runs the intro, help, dictionary and main info requests.
 */
class LorderelRepositoryImpl @Inject constructor(
    private val api: LorderelAPI,
    private val preferences: Preferences,
    private val res: Resources
) : LorderelRepository {

    override val hasUserToken: Boolean
        get() = preferences.hasToken

    override var isOnboardingShowed: Boolean
        get() = preferences.isOnboardingShowed
        set(value) {
            preferences.isOnboardingShowed = value
        }

    // Show again once notifications have been off for more than 30 days
    override val isShouldShowTurnNotification: Boolean
        get() = preferences.timeTurnOffNotification != -1L &&
                System.currentTimeMillis() - preferences.timeTurnOffNotification > 2592000000L

    override var dictionary: Dictionary =
        Dictionary()

    //SETTING AND FILTRATION
    override var filter: FilterSubjects =
        FilterSubjects()

    override var user: User?
        get() = preferences.user
        set(value) {
            preferences.user = value
        }

    override var liveFilterCategoryIds: List<Int>? =
        null

    override var liveFilterInstructorIds: List<Int>? =
        null

    override suspend fun intro(): IntroResult {
        return try {
            val result = api.introAsync().await()
            return if (result.isSuccessful) {
                IntroResult.fromResponse<IntroResponse>(result)
            } else {
                IntroResult.Failure(
                    error = Error.from<IntroResponse>(result)
                )
            }
        } catch (throwable: UnknownHostException) {
            IntroResult.Offline
        } catch (throwable: Exception) {
            IntroResult.fromException<IntroResult>(throwable)
        }
    }

    override suspend fun help(subject: String?, message: String?): Result {
        return try {
            val help = HelpRequest(subject, message)
            // The token is read from preferences at call time, so a token saved between calls is
            // used on the next request.
            val result = api.helpAsync(help, preferences.token).await()
            return if (result.isSuccessful) {
                Result.fromResponse<SuccessResponse>(result)
            } else {
                Result.Failure(
                    error = Error.from<SuccessResponse>(result)
                )
            }
        } catch (throwable: UnknownHostException) {
            Result.Offline
        } catch (throwable: Exception) {
            Result.fromException<Result>(throwable)
        }
    }

    override suspend fun dictionary(): DictionaryResult {
        return try {
            val result = api.dictionaryAsync().await()
            if (result.isSuccessful) {
                // The held dictionary changes only when a body is present. The result is still
                // built from the response either way.
                result.body()?.also {
                    dictionary = it.result
                }
                DictionaryResult.fromResponse<DictionaryResponse>(result)
            } else {
                DictionaryResult.Failure(
                    error = Error.from<DictionaryResponse>(result)
                )
            }
        } catch (throwable: UnknownHostException) {
            DictionaryResult.Offline
        } catch (throwable: Exception) {
            DictionaryResult.fromException<DictionaryResult>(throwable)
        }
    }

    override suspend fun mainInfo(): MainResult {
        return try {
            // The four requests run one after another, not in parallel. An exception in any of
            // them skips the rest and the push token update, and is mapped by the catch blocks
            // below.
            val dictionaryResult = api.dictionaryAsync().await()
            val userResult = api.userAsync(preferences.token).await()
            val socketTokenResult = api.socketTokenAsync(preferences.token).await()
            val hasLiveResult = api.hasLiveAsync(preferences.token).await()

            //SET NEW PUSH TOKEN
            if (preferences.newToken) {
                // The push token is sent only when the newToken flag is set, and this call's
                // response is never inspected. The flag is cleared only in the success branch, so
                // any failure sends the token again on the next call.
                val pushTokenRequest = AuthRequest.SetTokenRequest(preferences.pushToken)
                api.setTokenAsync(pushTokenRequest, preferences.token).await()
            }

            // The failures are checked in a fixed order: dictionary, user, socket token, has-live.
            // The first one that fails supplies the error, and later failures are not reported.
            if(!dictionaryResult.isSuccess) {
                MainResult.Failure(error = Error.from<DictionaryResponse>(dictionaryResult))
            } else if(!userResult.isSuccess){
                MainResult.Failure(error = Error.from<UserResponse>(userResult))
            } else if(!socketTokenResult.isSuccess) {
                MainResult.Failure(error = Error.from<SocketTokenResponse>(socketTokenResult))
            } else if(!hasLiveResult.isSuccess){
                MainResult.Failure(error = Error.from<LiveClassResponse.HasLive>(hasLiveResult))
            } else
            if(userResult.code() == 401 || socketTokenResult.code() == 401 || hasLiveResult.code() == 401){
                MainResult.Unauthorized
            } else {
                //SUCCESS
                preferences.newToken = false
                // The dictionary is replaced only here on the success path. A null body or result
                // leaves the previously held dictionary in place.
                dictionaryResult.body()?.result?.also { dictionary = it }
                // If a body or its result is null, the `!!` throws. The generic Exception handler
                // then turns that into a fromException result instead of a crash.
                MainResult.Success(
                    user = userResult.body()?.result!!.user,
                    token = socketTokenResult.body()?.result!!.websocketToken,
                    hasLive = hasLiveResult.body()?.result!!.hasLive
                )
            }
        } catch (throwable: UnknownHostException) {
            MainResult.Offline
        } catch (throwable: Exception) {
            MainResult.fromException<MainResult>(throwable)
        }
    }
}

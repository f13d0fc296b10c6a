/*
 * Implements LorderelRepository by sending each request through LorderelAPI, awaiting the returned
 * deferred, and mapping the outcome onto a sealed result type. A 2xx reply goes through
 * fromResponse or Success. A 401 becomes Unauthorized in the methods that test for it, other
 * replies become Failure built by Error.from, UnknownHostException becomes Offline, and any other
 * exception goes through fromException. Most calls read the session token from preferences at call
 * time, so signUp, login or oauthGoogle must have stored one first. State shared between calls
 * lives in preferences (token, user, push-token flag, notification-off time) and in memory
 * (dictionary, filter, live filter ids), and dictionary() and mainInfo() refill the dictionary
 * whose checked entries later become filter ids.
 */
package com.lorderel.repositories

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import com.lorderel.App
import com.lorderel.data.models.Dictionary
import com.lorderel.data.models.FilterSubjects
import com.lorderel.data.models.User
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.request.AuthRequest
import com.lorderel.data.models.request.FavoriteRequest
import com.lorderel.data.models.request.HelpRequest
import com.lorderel.data.models.request.LiveClassSecretRequest
import com.lorderel.data.models.request.MessageRequest
import com.lorderel.data.models.request.PaymentSuccessRequest
import com.lorderel.data.models.request.PostFeedCommentRequest
import com.lorderel.data.models.request.ReviewRequest
import com.lorderel.data.models.request.UserRequest
import com.lorderel.data.models.request.WatchedSecondsRequest
import com.lorderel.data.models.response.DictionaryResponse
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.InstructorResult
import com.lorderel.data.models.response.IntroResponse
import com.lorderel.data.models.response.LiveClassResponse
import com.lorderel.data.models.response.SocketTokenResponse
import com.lorderel.data.models.response.SuccessResponse
import com.lorderel.data.models.response.UserResponse
import com.lorderel.data.models.result.DeleteFeedLikeResult
import com.lorderel.data.models.result.DictionaryResult
import com.lorderel.data.models.result.FavoritesAllResult
import com.lorderel.data.models.result.FavoritesResult
import com.lorderel.data.models.result.GetFeedResult
import com.lorderel.data.models.result.GetFeedsResult
import com.lorderel.data.models.result.GetFeedsSearchResult
import com.lorderel.data.models.result.IntroResult
import com.lorderel.data.models.result.LiveClassResult
import com.lorderel.data.models.result.LiveClassVideoResult
import com.lorderel.data.models.result.LiveClassesResult
import com.lorderel.data.models.result.MainResult
import com.lorderel.data.models.result.NotificationsResult
import com.lorderel.data.models.result.PaymentStatusResult
import com.lorderel.data.models.result.PostFeedCommentResult
import com.lorderel.data.models.result.PostFeedResult
import com.lorderel.data.models.result.PutFeedAbuseResult
import com.lorderel.data.models.result.PutFeedCommentAbuseResult
import com.lorderel.data.models.result.PutFeedLikeResult
import com.lorderel.data.models.result.RecordedClassResult
import com.lorderel.data.models.result.RecordedClassesResult
import com.lorderel.data.models.result.RecordedResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.SearchResult
import com.lorderel.data.models.result.SecretValidateResult
import com.lorderel.data.models.result.SocketTokenResult
import com.lorderel.data.models.result.StreamResult
import com.lorderel.data.models.result.TipsResult
import com.lorderel.data.models.result.UserResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import com.lorderel.utils.extensions.getFileNameOrNull
import com.lorderel.utils.extensions.isSuccess
import com.lorderel.utils.extensions.toByteArray
import com.lorderel.utils.helpers.FeedHelper
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.delay
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Wraps the API and the preferences, holds the dictionary, filter and live
 * filter state, and runs the intro, help, dictionary and main info requests.
 */
class LorderelRepositoryImpl @Inject constructor(
    private val api: LorderelAPI,
    private val preferences: Preferences,
    private val res: Resources
) : LorderelRepository {

    /**
     * Read from preferences on every access and never cached here, so it turns true as soon as
     * signUp, login or oauthGoogle has stored a token.
     */
    override val hasUserToken: Boolean
        get() = preferences.hasToken

    /**
     * There is no copy in this class; reads and writes go straight to preferences, so every holder
     * of the repository sees the same flag.
     */
    override var isOnboardingShowed: Boolean
        get() = preferences.isOnboardingShowed
        set(value) {
            // The value is written through immediately; nothing else in this class reacts to the
            // change.
            preferences.isOnboardingShowed = value
        }

    // Show again once notifications have been off for more than 30 days
    override val isShouldShowTurnNotification: Boolean
        get() = preferences.timeTurnOffNotification != -1L &&
                System.currentTimeMillis() - preferences.timeTurnOffNotification > 2592000000L

    /**
     * Held only in memory and replaced as a whole by dictionary() or mainInfo() on success.
     * favorites, tips, recordedClasses and search read its instructors, classTypes and
     * difficultyLevels sections and their isChecked flags on each call, so ticking entries here
     * changes the next request's filters without any other call.
     */
    override var dictionary: Dictionary =
        Dictionary()

    //SETTING AND FILTRATION
    override var filter: FilterSubjects =
        FilterSubjects()

    /**
     * Backed by preferences rather than a field. user() overwrites it with the server copy on
     * every successful fetch, including null when the reply carries no user.
     */
    override var user: User?
        get() = preferences.user
        set(value) {
            // Setting it stores the value locally only; updateUser is the call that sends changes
            // to the server.
            preferences.user = value
        }

    /**
     * In-memory only and starting as null. liveClasses passes it unchanged on every call, while
     * archiveClasses ignores it and takes its filters as arguments.
     */
    override var liveFilterCategoryIds: List<Int>? =
        null

    /**
     * Paired with liveFilterCategoryIds and read by liveClasses in the same way; neither list is
     * cleared by anything in this class.
     */
    override var liveFilterInstructorIds: List<Int>? =
        null

    /**
     * No session token is sent, so this works before login. Without a 401 branch, an unauthorized
     * reply still ends up as Failure.
     */
    override suspend fun intro(): IntroResult {
        // The inner return leaves the function directly from inside the try, so the value of the
        // try expression is used only by the catch branches.
        return try {
            val result = api.introAsync().await()
            return if (result.isSuccessful) {
                IntroResult.fromResponse(result)
            } else {
                IntroResult.Failure(
                    error = Error.from(result)
                )
            }
        } catch (throwable: UnknownHostException) {
            // This handler must stay before the Exception handler: UnknownHostException is itself
            // an Exception, and with the order swapped a missing host would be reported through
            // fromException instead of Offline.
            IntroResult.Offline
        } catch (throwable: Exception) {
            IntroResult.fromException(throwable)
        }
    }

    /**
     * Builds a HelpRequest from subject and message and sends it with the session token; any
     * non-2xx reply, 401 included, becomes Failure.
     */
    override suspend fun help(subject: String, message: String): Result {
        return try {
            val help = HelpRequest(subject, message)
            val result = api.helpAsync(help, preferences.token).await()
            return if (result.isSuccessful) {
                Result.fromResponse(result)
            } else {
                Result.Failure(
                    error = Error.from(result)
                )
            }
        } catch (throwable: UnknownHostException) {
            Result.Offline
        } catch (throwable: Exception) {
            Result.fromException(throwable)
        }
    }

    /**
     * Unlike intro, a success also has a side effect: the in-memory dictionary is replaced before
     * the result is built, so filter-reading calls made after this returns use the new entries.
     */
    override suspend fun dictionary(): DictionaryResult {
        return try {
            val result = api.dictionaryAsync().await()
            if (result.isSuccessful) {
                // A successful reply with no body skips the assignment and keeps the previous
                // dictionary, including any isChecked flags set on it.
                result.body()?.also {
                    dictionary = it.result
                }
                DictionaryResult.fromResponse(result)
            } else {
                DictionaryResult.Failure(
                    error = Error.from(result)
                )
            }
        } catch (throwable: UnknownHostException) {
            DictionaryResult.Offline
        } catch (throwable: Exception) {
            DictionaryResult.fromException(throwable)
        }
    }

    /**
     * The four requests are awaited one after another, not in parallel, so the total wait is the
     * sum of all four. An exception from any await jumps to the handlers, and the requests after
     * it are not sent.
     */
    override suspend fun mainInfo(): MainResult {
        return try {
            val dictionaryResult = api.dictionaryAsync().await()
            val userResult = api.userAsync(preferences.token).await()
            val socketTokenResult = api.socketTokenAsync(preferences.token).await()
            val hasLiveResult = api.hasLiveAsync(preferences.token).await()

            //SET NEW PUSH TOKEN
            if (preferences.newToken) {
                val pushTokenRequest = AuthRequest.SetTokenRequest(preferences.pushToken)
                api.setTokenAsync(pushTokenRequest, preferences.token).await()
            }

            // A 401 from any of them comes first; then the failures are checked in a fixed order:
            // dictionary, user, socket token, has-live. The first one that fails supplies the
            // error, and later failures are not reported.
            if(userResult.code() == 401 || socketTokenResult.code() == 401 || hasLiveResult.code() == 401){
                // Only the user, socket-token and has-live codes are tested for 401; a 401 on the
                // dictionary request falls to the dictionary Failure branch. Because this test
                // runs first, a dictionary 500 together with a user 401 yields Unauthorized.
                MainResult.Unauthorized
            } else if(!dictionaryResult.isSuccess()) {
                MainResult.Failure(error = Error.from(dictionaryResult))
            } else if(!userResult.isSuccess()){
                MainResult.Failure(error = Error.from(userResult))
            } else if(!socketTokenResult.isSuccess()) {
                MainResult.Failure(error = Error.from(socketTokenResult))
            } else if(!hasLiveResult.isSuccess()){
                MainResult.Failure(error = Error.from(hasLiveResult))
            } else {
                //SUCCESS
                preferences.newToken = false
                // The dictionary is replaced only when all four requests succeeded; a partial
                // failure leaves the previous one in memory.
                dictionaryResult.body()?.result?.also { dictionary = it }
                // The !! operators throw when a body or its result is missing. The Exception
                // handler turns that into a fromException result, although newToken has already
                // been set to false at that point.
                MainResult.Success(
                    user = userResult.body()?.result!!.user,
                    token = socketTokenResult.body()?.result!!.websocketToken,
                    hasLive = hasLiveResult.body()?.result!!.hasLive
                )
            }
        } catch (throwable: UnknownHostException) {
            MainResult.Offline
        } catch (throwable: Exception) {
            MainResult.fromException(throwable)
        }
    }

    // Authentication calls (sign up, login, Google OAuth, logout, and password handling),
    // which call the API and store or clear the session token in preferences.

    // ─────────────────────────────────────────────────────────────────────────
    //  AUTH
    // ─────────────────────────────────────────────────────────────────────────

    override suspend fun signUp(
        firstName: String,
        lastName:  String,
        email:     String,
        password:  String
    ): Result = safeCall {
        // No session token is sent for registration. On success the token from the body is stored
        // in preferences, where every token-using method here reads it.
        val response = api.registerAsync(
            AuthRequest.SignUpRequest(firstName, lastName, email, password)
        ).await()

        return@safeCall when {
            response.isSuccessful -> {
                // The !! chain throws when the success body has no token. safeCall then returns
                // fromException, and nothing is stored.
                preferences.token = response.body()?.result?.token?.token!!
                Result.Success
            }
            else -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun login(
        email:    String,
        password: String
    ): Result = safeCall {
        // Follows the same flow as signUp but with a LoginRequest. There is no 401 branch, so a
        // rejected login comes back as Failure, not Unauthorized.
        val response = api.loginAsync(
            AuthRequest.LoginRequest(email, password)
        ).await()

        return@safeCall when {
            response.isSuccessful -> {
                preferences.token = response.body()?.result?.token?.token!!
                Result.Success
            }
            else -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun oauthGoogle(token: String): Result = safeCall {
        // Sends the Google token without a session token and, on success, stores the session token
        // the server returns in its place.
        val response = api.oauthGoogleAsync(
            AuthRequest.GoogleRequest(token)
        ).await()

        return@safeCall when {
            response.isSuccessful -> {
                preferences.token = response.body()?.result?.token?.token!!
                Result.Success
            }
            else -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun logout(): Result = safeCall {
        // The current session token is sent so the server can end that session.
        val response = api.logoutAsync(preferences.token).await()

        return@safeCall when {
            response.isSuccessful -> {
                // Local preferences are cleared only after the server accepts the logout; on 401
                // or any other failure, everything stored stays in place.
                preferences.clear()
                Result.Success
            }
            response.code() == 401 -> Result.Unauthorized
            else                   -> Result.Failure(Error.from(response))
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  PASSWORD
    // ─────────────────────────────────────────────────────────────────────────

    override suspend fun forgotPassword(email: String): Result = safeCall {
        // This is the only password call that sends no session token, since the user is not signed
        // in; every non-2xx reply becomes Failure.
        val response = api.forgotPasswordAsync(
            AuthRequest.ForgotPasswordRequest(email)
        ).await()

        return@safeCall when {
            response.isSuccessful -> Result.Success
            else                  -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun setPassword(newPassword: String): Result = safeCall {
        // The new password travels in the body and the session token authorizes the change; unlike
        // changePassword, the old password is not required.
        val response = api.setPasswordAsync(
            AuthRequest.SetPasswordRequest(newPassword),
            preferences.token
        ).await()

        return@safeCall when {
            response.isSuccessful   -> Result.Success
            response.code() == 401  -> Result.Unauthorized
            else                    -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Result = safeCall {
        // Both passwords go in one ChangePasswordRequest. A 401 is reported as Unauthorized, while
        // other rejections are reported as Failure.
        val response = api.changePasswordAsync(
            AuthRequest.ChangePasswordRequest(oldPassword, newPassword),
            preferences.token
        ).await()

        return@safeCall when {
            response.isSuccessful   -> Result.Success
            response.code() == 401  -> Result.Unauthorized
            else                    -> Result.Failure(Error.from(response))
        }
    }

    // Runs an auth call; an unknown host becomes Offline and any other exception a Failure.
    private suspend fun safeCall(block: suspend () -> Result): Result = try {
        // The block runs inside the try, so anything it throws, including a failed !! or an await
        // error, is caught here. The block hands its own result out with return@safeCall.
        block()
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    override suspend fun user(): UserResult = try {
        // Only the session token is sent; the reply decides both the returned result and the
        // stored user.
        val userAsync = api.userAsync(preferences.token).await()
        if (userAsync.isSuccessful) {
            // The result is built before the stored user is replaced, and the stored user becomes
            // null when the body or its user is missing.
            val userResult = UserResult.fromResponse(userAsync)
            user = userAsync.body()?.result?.user
            userResult
        } else {
            if (userAsync.code() == 401) UserResult.Unauthorized
            else UserResult.Failure(Error.from(userAsync))
        }
    } catch (e: UnknownHostException) {
        UserResult.Offline
    } catch (e: Exception) {
        UserResult.fromException(e)
    }

    override suspend fun updateUser(user: User): Result = try {
        // Inside with, isSuccessful, code() and this all refer to the awaited response. The stored
        // user property is not updated here, so a fresh user() call is needed to read the saved
        // values back.
        with(api.updateUserAsync(UserRequest.fromUser(user), preferences.token).await()) {
            if (isSuccessful) Result.fromResponse(this)
            else {
                if (code() == 401) Result.Unauthorized
                else Result.Failure(Error.from(this))
            }
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    // A null uri deletes the current photo; an unreadable uri yields Result.Incorrect.
    override suspend fun updateUserPhoto(uri: Uri?): Result = try {
        val response: Response<UserResponse>? = if (uri != null) {
            val inputStream = App.INSTANCE.contentResolver.openInputStream(uri)
            val fileName = App.INSTANCE.getFileNameOrNull(uri)
            if (inputStream != null && fileName != null) {
                val part = MultipartBody.Part.createFormData(
                    "photo",
                    fileName,
                    RequestBody.create(MediaType.parse("image/*"), inputStream.use { it.readBytes() })
                )
                api.saveUserPhotoAsync(part, preferences.token).await()
            } else null
        } else {
            // A null uri deletes the photo on the server instead of uploading one; only the token
            // is passed.
            api.deleteUserPhotoAsync(token = preferences.token).await()
        }

        when {
            // A null response comes only from a non-null uri whose stream or file name could not
            // be obtained, so no request was sent.
            response == null -> Result.Incorrect
            response.isSuccessful -> Result.fromResponse(response)
            response.code() == 401 -> Result.Unauthorized
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    override suspend fun setPromocode(promocode: String): Result = try {
        val response = api.setPromocodeAsync(UserRequest.SetPromocodeRequest(promocode), preferences.token).await()
        // A 2xx reply can still reject the code through success == false. For example, a 200 with
        // success false gives Incorrect, while a 200 without a body leaves success null, which is
        // not false and so gives Success.
        if (response.isSuccessful && response.body()?.success == false) Result.Incorrect
        else if (response.isSuccessful) Result.Success
        else {
            if (response.code() == 401) Result.Unauthorized
            else Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    override suspend fun socketToken(): SocketTokenResult = try {
        // The same socket-token request is also made by mainInfo; this one fetches it on its own
        // and keeps 401 apart from other failures.
        val response = api.socketTokenAsync(preferences.token).await()
        if (response.isSuccessful) SocketTokenResult.fromResponse(response)
        else {
            if (response.code() == 401) SocketTokenResult.Unauthorized
            else SocketTokenResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        SocketTokenResult.Offline
    } catch (e: Exception) {
        SocketTokenResult.fromException(e)
    }

    override suspend fun turnNotifications(isChecked: Boolean): Result = try {
        val response = api.turnNotificationsAsync(
            UserRequest.TurnNotifications(isChecked),
            preferences.token
        ).await()
        // The notification-off time is written only after the server accepts the switch, so a
        // failed request leaves the stored time unchanged.
        if (response.isSuccessful) {
            val result = Result.fromResponse(response)
            // -1 means notifications are on; otherwise the time they were turned off
            preferences.timeTurnOffNotification = if (isChecked) -1L else System.currentTimeMillis()
            result
        } else {
            if (response.code() == 401) Result.Unauthorized
            else Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    /**
     * Stores now even when notifications are on, which replaces the -1 marker and starts a fresh
     * 30-day window. After a reset at time T, T plus 29 days gives 2,505,600,000 ms, which is not
     * above 2,592,000,000, so no prompt; T plus 31 days gives 2,678,400,000, so the prompt shows.
     */
    override fun resetTimeTurnNotification() { preferences.timeTurnOffNotification = System.currentTimeMillis() }

    // Repository calls that load notifications, read a notification, and fetch live classes, archived
    // and completed classes, a single live class and its stream, mapping each outcome to a result type.
    override suspend fun notifications(page: Int): NotificationsResult {
        try {
            // The page size is fixed at 20 and page is passed as given; the token goes by name.
            val response = api.notificationsAsync(limit = 20, page = page, token = preferences.token).await()
            return if (response.isSuccessful)
                NotificationsResult.fromResponse(response)
            else
                if(response.code()==401)NotificationsResult.Unauthorized else NotificationsResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return NotificationsResult.Offline
        } catch (e: Exception) {
            return NotificationsResult.fromException(e)
        }
    }

    override suspend fun readNotification(id: String): Result {
        try {
            // The id is passed as a string and the server marks that notification read; nothing is
            // cached here, so callers reload the list to see the change.
            val response = api.readNotificationAsync(id, token = preferences.token ).await()
            return if (response.isSuccessful)
                Result.fromResponse(response)
            else
                if(response.code()==401)Result.Unauthorized else Result.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return Result.Offline
        } catch (e: Exception) {
            return Result.fromException(e)
        }
    }

    override suspend fun liveClasses(page: Int): LiveClassesResult {
        try {
            // The arguments are positional, so their meaning follows liveClassesAsync's parameter
            // order. The instructor and category filters come from the in-memory live filter
            // lists, and the fixed 1 sits in the eighth slot, whereas archiveClasses puts its 1 in
            // the seventh.
            val response = api.liveClassesAsync(page, 20,
                liveFilterInstructorIds,
                liveFilterCategoryIds,
                null, null, null, 1,
                preferences.token).await()
            return if (response.isSuccessful)
                LiveClassesResult.fromResponse(response)
            else
                if(response.code()==401)LiveClassesResult.Unauthorized else LiveClassesResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassesResult.Offline
        } catch (e: Exception) {
            return LiveClassesResult.fromException(e)
        }
    }

    override suspend fun archiveClasses(page: Int, instructorId: Int?, categoryId: Int?, levelId: Int?): LiveClassesResult {
        try {
            // Each optional id is wrapped in a one-element list or left null. For example,
            // instructorId 5 sends [5], and a null levelId sends null for that filter. The live
            // filter properties are not used here.
            val response = api.liveClassesAsync(
                page, 20,
                if(instructorId==null) null else arrayListOf(instructorId),
                if(categoryId==null) null else arrayListOf(categoryId),
                null,
                if(levelId==null) null else arrayListOf(levelId),
                1, null,
                preferences.token
            ).await()
            return if (response.isSuccessful)
                LiveClassesResult.fromResponse(response)
            else
                if(response.code()==401)LiveClassesResult.Unauthorized else LiveClassesResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassesResult.Offline
        } catch (e: Exception) {
            return LiveClassesResult.fromException(e)
        }
    }

    override suspend fun liveClassesCompleted(page: Int): LiveClassesResult {
        try {
            // A separate completed-classes endpoint is called with named page and perPage
            // arguments and a page size of 20. It maps to the same LiveClassesResult as the live
            // and archive lists.
            val response = api.liveClassesCompletedAsync(page = page, perPage = 20,
                token = preferences.token).await()
            return if (response.isSuccessful)
                LiveClassesResult.fromResponse(response)
            else
                if(response.code()==401)LiveClassesResult.Unauthorized else LiveClassesResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassesResult.Offline
        } catch (e: Exception) {
            return LiveClassesResult.fromException(e)
        }
    }

    override suspend fun liveClass(
        liveCLassId: Int,
        archive_only: Int?,
        live_and_future: Int?
    ): LiveClassResult {
        try {
            // archive_only and live_and_future are passed through unchanged and may be null. With
            // no 401 branch, an unauthorized reply becomes Failure.
            val response = api.liveClassAsync(liveCLassId, archive_only, live_and_future,
                token = preferences.token).await()
            return if (response.isSuccessful)
                LiveClassResult.fromResponse(response)
            else
                LiveClassResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassResult.Offline
        } catch (e: Exception) {
            return LiveClassResult.fromException(e)
        }
    }

    override suspend fun connectStream(liveCLassId: Int, liveCLassVideoId: Int, secret: String?): StreamResult {
        try {
            // Without a secret an empty string is sent. As with liveClass, a 401 falls through to
            // Failure.
            val response = api.connectLiveClassStreamAsync(liveCLassId, liveCLassVideoId, secret ?: "",
                token = preferences.token).await()
            return if (response.isSuccessful)
                StreamResult.fromResponse(response)
            else
                StreamResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return StreamResult.Offline
        } catch (e: Exception) {
            return StreamResult.fromException(e)
        }
    }

    // Live class methods: related recorded classes, watching and streaming, secret validation,
    // stream messages and video reviews. Each call goes to the API and maps the reply or failure to a result.
    override suspend fun relatedLiveRecordedClasses(classId: Int): RecordedClassesResult {
        // Related recorded classes for a live class come from their own endpoint. Unlike the other
        // live-class video calls below, a 401 here is mapped to Unauthorized.
        try {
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

    override suspend fun markAsWatchLiveClassVideo(liveCLassId: Int, liveCLassVideoId: Int, secret: String?): Result {
        try {
            // A null secret is sent as an empty string, as in connectStream, stream and
            // watchStream; the video is marked watched on the server.
            val response = api.markAsWatchLiveClassVideoAsync(liveCLassId, liveCLassVideoId, secret ?: "", preferences.token)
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

    override suspend fun stream(liveCLassId: Int, liveCLassVideoId: Int, secret: String?): LiveClassVideoResult {
        try {
            // The video-assets request is awaited first and the live-class video request second,
            // each waited for in full. Both must succeed for fromResponse to combine them;
            // otherwise the result is Failure.
            val response1 = api.videoAssetsAsync(preferences.token).await()
            val response2 = api.liveClassVideoAsync(liveCLassId, liveCLassVideoId, secret ?: "", preferences.token).await()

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

    override suspend fun watchStream(liveCLassId: Int, liveCLassVideoId: Int, secret: String?): RecordedResult {
        try {
            // Fetches the video to play for a live class and maps it into RecordedResult, the type
            // also used for recorded content. There is no 401 branch.
            val response = api.watchLiveClassStreamAsync(liveCLassId, liveCLassVideoId, secret ?: "", preferences.token)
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
            // The secret is never null here, so it goes as-is in the request body rather than
            // being defaulted to an empty string like the video calls.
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

    override suspend fun sendStreamMessage(message: String, liveCLassId: Int, liveCLassVideoId: Int): Result {
        try {
            // The message text goes in the body, while the class and video ids come first in the
            // API call, in a different order from this method's parameters.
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
            // The rating and review are sent as given; no range check on rating is made in this
            // class.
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

    // Suspend repository calls for instructors, favorites and tips; maps their responses and
    // failures to result types.
    override suspend fun getInstructorsAsync(category_id: Int): InstructorResult {
        try {
            // The deferred is awaited on the next line, so this method returns only once the reply
            // has arrived, like the others.
            val deferred = api.getInstructorsAsync(category_id, preferences.token)
            val response = deferred.await()
            return if (response.isSuccessful) {
                InstructorResult.fromResponse(response)
            } else {
                if (response.code() == 401) {
                    InstructorResult.Unauthorized
                } else {
                    InstructorResult.Failure(Error.from(response))
                }
            }
        } catch (ex: UnknownHostException) {
            return InstructorResult.Offline
        } catch (ex: Exception) {
            return InstructorResult.fromException(ex)
        }
    }

    override suspend fun setFavorite(type: FavoriteType, videoId: Int, isFavorite: Boolean): Result {
        try {
            // Type, video id and the desired state go in one FavoriteRequest, so the same call
            // both adds and removes favorites; a 401 becomes Failure.
            val deferred = api.setFavoriteAsync(FavoriteRequest(type, videoId, isFavorite), preferences.token)
            val response = deferred.await()
            return if (response.isSuccessful) {
                Result.fromResponse(response)
            } else {
                Result.Failure(Error.from(response))
            }
        } catch (ex: UnknownHostException) {
            return Result.Offline
        } catch (ex: Exception) {
            return Result.fromException(ex)
        }
    }

    override suspend fun latestFavorites(): FavoritesAllResult {
        try {
            // Takes no page or filters; only the token is sent, and the reply maps to
            // FavoritesAllResult.
            val deferred = api.latestFavoritesAsync(preferences.token)
            val response = deferred.await()
            return if (response.isSuccessful) {
                FavoritesAllResult.fromResponse(response)
            } else {
                FavoritesAllResult.Failure(Error.from(response))
            }
        } catch (ex: UnknownHostException) {
            return FavoritesAllResult.Offline
        } catch (ex: Exception) {
            return FavoritesAllResult.fromException(ex)
        }
    }

    override suspend fun favorites(favoriteType: FavoriteType?, page: Int): FavoritesResult {
        try {
            // Page size 20; filters are the ids of the checked dictionary entries, and the type
            // (null: every type).
            val deferred = api.favoritesAsync(
                page,
                20,
                dictionary.instructors?.filter({ it.isChecked })?.map({ it.id }),
                dictionary.classTypes?.filter({ it.isChecked })?.map({ it.id }),
                dictionary.difficultyLevels?.filter({ it.isChecked })?.map({ it.id }),
                favoriteType?.name?.toLowerCase(),
                preferences.token)
            // dictionary is called three times while the arguments are built, once for each
            // filter list. A null list passes null rather than an empty list, so an unset filter
            // and a filter with nothing checked can reach the API differently.
            val response = deferred.await()
            return if (response.isSuccessful) {
                FavoritesResult.fromResponse(response)
            } else {
                FavoritesResult.Failure(Error.from(response))
            }
        } catch (ex: UnknownHostException) {
            return FavoritesResult.Offline
        } catch (ex: Exception) {
            return FavoritesResult.fromException(ex)
        }
    }

    override suspend fun tips(page: Int): TipsResult {
        try {
            // Page size 20; filters are the ids of the checked dictionary entries.
            val deferred = api.tipsAsync(
                page,
                20,
                dictionary.instructors?.filter({ it.isChecked })?.map({ it.id }),
                dictionary.classTypes?.filter({ it.isChecked })?.map({ it.id }),
                dictionary.difficultyLevels?.filter({ it.isChecked })?.map({ it.id }),
                preferences.token)
            val response = deferred.await()
            return if (response.isSuccessful) {
                TipsResult.fromResponse(response)
            } else {
                if (response.code() == 401) {
                    TipsResult.Unauthorized
                } else {
                    TipsResult.Failure(Error.from(response))
                }
            }
        } catch (ex: UnknownHostException) {
            return TipsResult.Offline
        } catch (ex: Exception) {
            return TipsResult.fromException(ex)
        }
    }


    // An unknown host means there is no network connection; any other exception is reported as such.

    override suspend fun markAsWatchMove(id: Int, seconds: Int): Result = try {
        // The watched position in seconds goes in a WatchedSecondsRequest body for the given id,
        // the same shape markAsWatchTip uses.
        val response = api.markAsWatchMoveAsync(id, WatchedSecondsRequest(seconds), preferences.token).await()
        when {
            response.isSuccessful -> Result.fromResponse(response)
            response.code() == 401 -> Result.Unauthorized
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    /**
     * The page size is fixed at 20. Each filter list holds only the ids of checked entries, and it
     * is null when that dictionary section is null. dictionary is called once per filter, so
     * each call may read a different dictionary.
     */
    override suspend fun recordedClasses(categoryId: Int, page: Int): RecordedClassesResult = try {
        val response = api.recordedClassesAsync(
            categoryId, page, 20,
            dictionary.instructors?.filter { it.isChecked }?.map { it.id },
            dictionary.classTypes?.filter { it.isChecked }?.map { it.id },
            dictionary.difficultyLevels?.filter { it.isChecked }?.map { it.id },
            preferences.token).await()
        when {
            response.isSuccessful -> RecordedClassesResult.fromResponse(response)
            response.code() == 401 -> RecordedClassesResult.Unauthorized
            else -> RecordedClassesResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        RecordedClassesResult.Offline
    } catch (e: Exception) {
        RecordedClassesResult.fromException(e)
    }

    override suspend fun recordedClass(classId: Int): RecordedClassResult = try {
        // Loads one recorded class by id; besides success and failure, only 401 gets its own
        // result.
        val response = api.recordedClassAsync(classId, preferences.token).await()
        when {
            response.isSuccessful -> RecordedClassResult.fromResponse(response)
            response.code() == 401 -> RecordedClassResult.Unauthorized
            else -> RecordedClassResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        RecordedClassResult.Offline
    } catch (e: Exception) {
        RecordedClassResult.fromException(e)
    }

    override suspend fun reviewRecordedClass(rating: Int, review: String, classId: Int): Result = try {
        // The class id is the path argument and ReviewRequest is the body. Without a 401 branch,
        // an unauthorized reply becomes Failure.
        val response = api.reviewRecordedClassAsync(classId, ReviewRequest(rating, review), preferences.token).await()
        when {
            response.isSuccessful -> Result.fromResponse(response)
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    override suspend fun relatedClasses(classId: Int): RecordedClassesResult = try {
        // Uses the recorded-classes endpoint, not relatedLiveRecordedClassesAsync, but returns the
        // same RecordedClassesResult type.
        val response = api.relatedRecordedClassesAsync(classId, preferences.token).await()
        when {
            response.isSuccessful -> RecordedClassesResult.fromResponse(response)
            response.code() == 401 -> RecordedClassesResult.Unauthorized
            else -> RecordedClassesResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        RecordedClassesResult.Offline
    } catch (e: Exception) {
        RecordedClassesResult.fromException(e)
    }

    override suspend fun markAsWatchTip(id: Int, seconds: Int): Result = try {
        // Has the same shape as markAsWatchMove but a separate tips endpoint.
        val response = api.markAsWatchTipAsync(id, WatchedSecondsRequest(seconds), preferences.token).await()
        when {
            response.isSuccessful -> Result.fromResponse(response)
            response.code() == 401 -> Result.Unauthorized
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

	override suspend fun paymentStatus(): PaymentStatusResult
	{
		return try
		{
			// Only the token is sent; the reply maps to PaymentStatusResult, with 401 reported on
			// its own.
			val response = api.paymentStatusAsync(preferences.token).await()
			if (response.isSuccessful)
				PaymentStatusResult.fromResponse(response)
			else
				if (response.code() == 401)
					PaymentStatusResult.Unauthorized
				else
					PaymentStatusResult.Failure(Error.from(response))
		}
		catch (e: UnknownHostException)
		{
			// No internet connection
			PaymentStatusResult.Offline
		}
		catch (e: Exception)
		{
			PaymentStatusResult.fromException(e)
		}
	}

	override suspend fun setPaymentAsync(subscriptionId: String, purchaseToken: String): Result
	{
		return try
		{
			// Subscription id and purchase token are passed by name into the request body.
			val request = PaymentSuccessRequest(subscriptionId = subscriptionId, purchaseToken = purchaseToken)
			val response = api.setPaymentAsync(request, preferences.token).await()

			// Waits five seconds after the reply arrives and before it is mapped, on both success
			// and failure. An exception from await skips the wait, because control goes straight
			// to the handlers.
			delay(5000)

			if (response.isSuccessful)
				Result.fromResponse(response)
			else
				if (response.code() == 401)
					Result.Unauthorized
				else
					Result.Failure(Error.from(response))
		}
		catch (e: UnknownHostException)
		{
			// No internet connection
			Result.Offline
		}
		catch (e: Exception)
		{
			Result.fromException(e)
		}
	}

	override suspend fun search(query: String, page: Int): SearchResult
	{
		return try
		{
			// dictionary is called once per filter list. A null dictionary list passes null
			// for that filter, while a list with nothing checked passes an empty list.
			val instructorIds = dictionary.instructors?.filter { it.isChecked }?.map { it.id }
			val classTypeIds =  dictionary.classTypes?.filter { it.isChecked }?.map { it.id }
			val difficultyLevelIds =  dictionary.difficultyLevels?.filter { it.isChecked }?.map { it.id }

			// Arguments are page, the fixed page size 20, the query, then the three filter lists
			// built above, then the token.
			val response = api.searchAsync(page, 20, query, instructorIds, classTypeIds, difficultyLevelIds, preferences.token).await()

			if (response.isSuccessful)
				SearchResult.fromResponse(response)
			else
				if (response.code() == 401)
					SearchResult.Unauthorized
				else
					SearchResult.Failure(Error.from(response))
		}
		catch (e: UnknownHostException)
		{
			// No internet connection
			SearchResult.Offline
		}
		catch (e: Exception)
		{
			SearchResult.fromException(e)
		}
	}

	override suspend fun getFeeds(page: Int): GetFeedsResult {
		return try {
			// The page size is fixed at 20, and no dictionary filters are applied to the feed.
			val response = api.getFeedsAsync(page, 20, preferences.token).await()

			if (response.isSuccessful) {
				val result = GetFeedsResult.fromResponse(response)

				if(result.feeds.isNotEmpty()) {
					for (item in result.feeds) {
						// Each feed item's date is filled in place from its created_at through
						// FeedHelper before the result is returned, so callers receive items with
						// date already set.
						item.date = FeedHelper.getCreatedAt(item.created_at)
					}
				}

				result
			} else {
				if (response.code() == 401)
					GetFeedsResult.Unauthorized
				else
					GetFeedsResult.Failure(Error.from(response))
			}
		} catch (e: UnknownHostException) {
			// No internet connection
			GetFeedsResult.Offline
		} catch (e: Exception) {
			GetFeedsResult.fromException(e)
		}
	}

	override suspend fun putFeedLike(postId: Int): PutFeedLikeResult {
		return try {
			// Liking and unliking use separate endpoints: this one adds the like, and
			// deleteFeedLike removes it.
			val response = api.putFeedLikeAsync(postId, preferences.token).await()

			if (response.isSuccessful)
				PutFeedLikeResult.fromResponse(response)
			else
				if (response.code() == 401)
					PutFeedLikeResult.Unauthorized
				else
					PutFeedLikeResult.Failure(Error.from(response))
		} catch (e: UnknownHostException) {
			// No internet connection
			PutFeedLikeResult.Offline
		} catch (e: Exception) {
			PutFeedLikeResult.fromException(e)
		}
	}

	override suspend fun deleteFeedLike(postId: Int): DeleteFeedLikeResult {
		return try {
			// Removes the like added by putFeedLike; the post id is the only argument besides the
			// token.
			val response = api.deleteFeedLikeAsync(postId, preferences.token).await()

			if (response.isSuccessful)
				DeleteFeedLikeResult.fromResponse(response)
			else
				if (response.code() == 401)
					DeleteFeedLikeResult.Unauthorized
				else
					DeleteFeedLikeResult.Failure(Error.from(response))
		} catch (e: UnknownHostException) {
			// No internet connection
			DeleteFeedLikeResult.Offline
		} catch (e: Exception) {
			DeleteFeedLikeResult.fromException(e)
		}
	}

    /**
     * The return type is inferred from the try expression; since this is an override, it still has
     * to fit the type declared by LorderelRepository.
     */
    override suspend fun putFeedAbuse(postId: Int) = try {
        val response =
            api
                .putFeedAbuseAsync(postId, preferences.token)
                .await()
        if (response.isSuccessful) {
            PutFeedAbuseResult.fromResponse(response)
        } else {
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
            // Reports one comment on a post; both ids go to the API, and a 401 is mapped to
            // Unauthorized.
            val response =
                api
                    .putFeedCommentAbuseAsync(postId, commentId, preferences.token)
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
                    .getFeedAsync(postId, preferences.token)
                    .await()
            if (response.isSuccessful) {
                // also returns the same result after it has been changed, so the caller gets the
                // post and its comments with date already set.
                GetFeedResult
                    .fromResponse(response)
                    .also { result ->
                        //Created date
                        result.feed.date = FeedHelper.getCreatedAt(result.feed.created_at)
                        //Created date
                        if (!result.comments.isNullOrEmpty()) {
                            // Each comment's date is set from its created_at the same way as the
                            // post's; a null or empty comment list is skipped.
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

    override suspend fun postFeed(text: String, pictureUri: Uri?, pictureBitmap: Bitmap?) = try {
            // The text goes as a multipart form field named html, alongside an optional image
            // part.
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
                        preferences.token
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
            // The comment text is wrapped in PostFeedCommentRequest and sent for the given post
            // id; 401 is reported on its own.
            val response =
                api
                    .postFeedCommentAsync(
                        postId,
                        PostFeedCommentRequest(text),
                        preferences.token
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
        // The username is passed with a fixed 15 as the second argument, and the reply maps to
        // GetFeedsSearchResult.
        val response =
            api
                .getFeedUsersSearchAsync(username, 15, preferences.token)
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

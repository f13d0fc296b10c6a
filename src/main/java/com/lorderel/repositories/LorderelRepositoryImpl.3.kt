package com.lorderel.repositories

import android.net.Uri
import com.lorderel.App
import com.lorderel.data.models.User
import com.lorderel.data.models.request.UserRequest
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.UserResponse
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.SocketTokenResult
import com.lorderel.data.models.result.UserResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import com.lorderel.utils.extensions.getFileNameOrNull
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Each call reads the token from preferences at request time, so a token change takes effect on
 * the next call.
 */
class LorderelRepositoryImpl(private val api: LorderelAPI, private val preferences: Preferences) : LorderelRepository {

    override suspend fun user(): UserResult = try {
        val userAsync = api.userAsync(preferences.getToken()).await()
        if (userAsync.isSuccessful) {
            val userResult = UserResult.fromResponse(userAsync)
            // The user is stored only after a successful response; a null body or missing user is
            // passed on to setUser as null.
            setUser(userAsync.body()?.result?.user)
            userResult
        } else {
            // A 401 response is reported as Unauthorized rather than a generic Failure, in every
            // method of this class.
            if (userAsync.code() == 401) UserResult.Unauthorized
            else UserResult.Failure(Error.from(userAsync))
        }
    } catch (e: UnknownHostException) {
        UserResult.Offline
    } catch (e: Exception) {
        UserResult.fromException(e)
    }

    override suspend fun updateUser(user: User): Result = try {
        with(api.updateUserAsync(UserRequest.fromUser(user), preferences.getToken()).await()) {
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
        // Stays null when the uri cannot be opened or has no file name, so the when below returns
        // Result.Incorrect without any network call.
        val response: Response<UserResponse>? = if (uri != null) {
            val inputStream = App.INSTANCE.contentResolver.openInputStream(uri)
            val fileName = App.INSTANCE.getFileNameOrNull(uri)
            if (inputStream != null && fileName != null) {
                val part = MultipartBody.Part.createFormData(
                    "photo",
                    fileName,
                    RequestBody.create(MediaType.parse("image/*"), inputStream.readBytes())
                )
                api.saveUserPhotoAsync(part, preferences.getToken()).await()
            } else null
        } else {
            api.deleteUserPhotoAsync(token = preferences.getToken()).await()
        }

        when {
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
        val response = api.setPromocodeAsync(UserRequest.SetPromocodeRequest(promocode), preferences.getToken()).await()
        // A successful HTTP response can still carry success == false in the body; that case maps
        // to Result.Incorrect, and this check must come before the plain success branch.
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
        val response = api.socketTokenAsync(preferences.getToken()).await()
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
            preferences.getToken()
        ).await()
        if (response.isSuccessful) {
            val result = Result.fromResponse(response)
            // -1 means notifications are on; otherwise the time they were turned off
            preferences.setTimeTurnOffNotification(if (isChecked) -1L else System.currentTimeMillis())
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
     * Records the current time as the turn-off time, the same value stored when notifications are
     * switched off.
     */
    override fun resetTimeTurnNotification() = preferences.setTimeTurnOffNotification(System.currentTimeMillis())
}

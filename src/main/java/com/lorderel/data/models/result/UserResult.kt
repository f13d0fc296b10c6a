/*
 * Maps a user call into a sealed result: the user, an error, unauthorized or offline.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.User
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.UserResponse
import retrofit2.Response

sealed class UserResult {

    data class Success(val user: User) : UserResult()
    data class Failure(val error: Error) : UserResult()
    object Unauthorized : UserResult()
    object Offline : UserResult()

    companion object {

        /**
         * Unwraps body().result.user; a null body makes the !! throw.
         */
        fun fromResponse(response: Response<UserResponse>): Success =
            Success(response.body()!!.result.user)

        /**
         * Failure keeps only e.message, which can be null.
         */
        fun fromException(e: Exception): Failure = Failure(Error(e.message))
    }
}

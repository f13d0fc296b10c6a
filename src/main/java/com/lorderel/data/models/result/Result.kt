package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import retrofit2.Response

/**
 * Outcome of an action with no payload; fromResponse never yields Unauthorized, Incorrect or
 * Offline.
 */
sealed class Result {

    /**
     * Successfully completed an action.
     */
    object Success : Result()

    /**
     * User is not authorized
     */
    object Unauthorized : Result()

    /**
     * User has incorrect data
     */
    object Incorrect : Result()


    /**
     * Unknown error occurred
     * @param[error] provides more details.
     */
    data class Failure(
        val error: Error
    ) : Result()

    /**
     * The data operation failed because of network issues.
     */
    object Offline : Result()


    companion object {

        /**
         * Only the HTTP status decides the case; the body is never read, so an empty body on
         * success is still Success.
         */
        fun <T> fromResponse(response: Response<T>) = when(response.isSuccessful) {
            true -> Success
            // Error details come from the unsuccessful response itself.
            false -> Failure(Error.from(response))
        }
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

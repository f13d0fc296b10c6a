/*
 * Maps a socket-token call into one sealed result, so callers can branch exhaustively on token,
 * error, offline or unauthorized.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.SocketTokenResponse
import retrofit2.Response

sealed class SocketTokenResult {

    data class Success(val token: String) : SocketTokenResult()
    data class Failure(val error: Error) : SocketTokenResult()
    object Offline : SocketTokenResult()
    object Unauthorized : SocketTokenResult()

    companion object {

        /**
         * Expects a non-null body; the !! throws a NullPointerException otherwise.
         */
        fun fromResponse(response: Response<SocketTokenResponse>): Success =
            Success(response.body()!!.result.websocketToken)

        fun fromException(e: Exception): Failure = Failure(Error(e.message))
    }
}

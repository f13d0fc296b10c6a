/*
 * Maps a stream call into a sealed result that holds the URL and websocket token on success.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.LiveClassResponse
import retrofit2.Response

sealed class StreamResult {

    data class Success(val url: String, val token: String) : StreamResult()
    data class Failure(val error: Error) : StreamResult()
    object Offline : StreamResult()

    companion object {

        /**
         * Both fields come from body().result, which is read twice; a null body throws at the
         * first !!.
         */
        fun fromResponse(response: Response<LiveClassResponse.Stream>): Success =
            Success(response.body()!!.result.url, response.body()!!.result.websocketToken)

        fun fromException(e: Exception): Failure = Failure(Error(e.message))
    }
}

/*
 * Models the outcome of fetching one live class's details as success, failure or offline.
 * fromResponse expects a response with a body, since it dereferences it with !!, and fromException
 * keeps only the exception's message, which may be null.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.LiveClassResponse
import retrofit2.Response

sealed class LiveClassResult {

    data class Success(val liveClass: LiveClass): LiveClassResult()
    data class Failure(val error: Error): LiveClassResult()
    object Offline: LiveClassResult()

    companion object {

        fun fromResponse(response: Response<LiveClassResponse.Details>): Success {
            val liveClass = response.body()!!.result.liveClass
            return Success(liveClass)
        }

        fun fromException(e: Exception): Failure = Failure(Error(e.message))


    }

}

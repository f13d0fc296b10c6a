/*
 * Maps a single-tip details call into a sealed result: one tip, an error or offline.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Tip
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.TipsResponse
import retrofit2.Response

sealed class TipResult {

    data class Success(val tip: Tip) : TipResult()
    data class Failure(val error: Error) : TipResult()
    object Offline : TipResult()

    companion object {

        fun fromResponse(response: Response<TipsResponse.Details>): Success =
            Success(response.body()!!.result.tip)

        /**
         * Keeps only the exception's message, which may be null, and drops its type and stack
         * trace.
         */
        fun fromException(e: Exception): Failure = Failure(Error(e.message))
    }
}

/*
 * Maps a tips search call into a sealed result whose success holds the returned list of tips.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Tip
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.TipsResponse
import retrofit2.Response

sealed class TipsResult {

    data class Success(val tips: List<Tip>) : TipsResult()
    data class Failure(val error: Error) : TipsResult()
    object Unauthorized : TipsResult()
    object Offline : TipsResult()

    companion object {

        /**
         * Takes result.data as it is, so an empty list gives Success with no tips, not Failure.
         */
        fun fromResponse(response: Response<TipsResponse.Find>): Success =
            Success(response.body()!!.result.data)

        fun fromException(e: Exception): Failure = Failure(Error(e.message))
    }
}

/*
 * Models the outcome of requesting an intro as success with a URL, failure, or offline, with no
 * unauthorized case. The companion maps a response body or a caught exception into these cases.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.IntroResponse
import retrofit2.Response

sealed class IntroResult {

    data class Success(val url: String): IntroResult()
    data class Failure(val error: Error): IntroResult()
    object Offline : IntroResult()

    companion object {
        fun fromResponse(response: Response<IntroResponse>): Success {
            val url = response.body()!!.result.url
            return Success(url)
        }

        fun fromException(e: Exception): Failure = Failure(Error(e.message))

    }

}

/*
 * Maps a payment-status call to one of four outcomes: a parsed body becomes Success with its
 * result, and a caught exception becomes Failure.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.PaymentStatus
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.PaymentStatusResponse
import retrofit2.Response

sealed class PaymentStatusResult {

    object Unauthorized : PaymentStatusResult()
    object Offline : PaymentStatusResult()
    data class Success(val status: PaymentStatus) : PaymentStatusResult()
    data class Failure(val error: Error) : PaymentStatusResult()

    companion object {
        /**
         * The !! throws when the body is null; no flag is checked, so any non-null body yields
         * Success.
         */
        fun fromResponse(response: Response<PaymentStatusResponse>) = with(response.body()!!) {
            Success(status = result)
        }

        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

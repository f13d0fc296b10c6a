package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.LiveClassResponse
import retrofit2.Response

/**
 * Outcome of checking a secret; Success may hold false, so a rejected secret is not a Failure.
 */
sealed class SecretValidateResult {

    /**
     * Successfully completed an action.
     */
    data class Success(
        val validate: Boolean
    ) : SecretValidateResult()

    /**
     * Unknown error occurred
     * @param[error] provides more details.
     */
    data class Failure(
        val error: Error
    ) : SecretValidateResult()

    /**
     * The data operation failed because of network issues.
     */
    object Offline : SecretValidateResult()


    companion object {

        /**
         * Reads the validate flag from the body, throwing NullPointerException when the body is
         * null.
         */
        fun fromResponse(response: Response<LiveClassResponse.SecretValidate>) = Success(response.body()!!.result.validate)
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.RecordedClassResponse
import retrofit2.Response

/**
 * Outcome of requesting a recording URL; unlike its siblings it has no Unauthorized case, so
 * callers cannot match one.
 */
sealed class RecordedResult {

    /**
     * Successfully fetched the recording URL.
     */
    data class Success(
        val url: String
    ) : RecordedResult()

    /**
     * Unknown error occurred
     * @param[error] provides more details.
     */
    data class Failure(
        val error: Error
    ) : RecordedResult()

    /**
     * The data operation failed because of network issues.
     */
    object Offline : RecordedResult()


    companion object {

        /**
         * Throws NullPointerException when the body is null rather than returning Failure.
         */
        fun fromResponse(response: Response<RecordedClassResponse.LiveRecord>) = Success(response.body()!!.result.url)
        /**
         * A null exception message still yields Failure.
         */
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

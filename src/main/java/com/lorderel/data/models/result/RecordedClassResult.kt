package com.lorderel.data.models.result

import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.RecordedClassResponse
import retrofit2.Response

/**
 * Outcome of loading one recorded class; callers match on the four cases, so adding a subclass
 * makes every exhaustive when fail to compile.
 */
sealed class RecordedClassResult {

    /**
     * Successfully fetched a recorded class.
     */
    data class Success(
        val recordedClass: RecordedClass
    ) : RecordedClassResult()

    /**
     * User is not authorized
     */
    object Unauthorized : RecordedClassResult()

    /**
     * Unknown error occurred
     * @param[error] provides more details.
     */
    data class Failure(
        val error: Error
    ) : RecordedClassResult()

    /**
     * The data operation failed because of network issues.
     */
    object Offline : RecordedClassResult()


    companion object {

        /**
         * Assumes a non-null body; a missing body throws NullPointerException here instead of
         * producing Failure.
         */
        fun fromResponse(response: Response<RecordedClassResponse.Details>) = Success(response.body()!!.result.recordedClass)
        /**
         * The message may be null, so Failure can carry an error with no text.
         */
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

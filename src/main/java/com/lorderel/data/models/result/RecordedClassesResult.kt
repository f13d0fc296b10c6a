package com.lorderel.data.models.result

import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.RecordedClassResponse
import retrofit2.Response

/**
 * Outcome of loading a list of recorded classes; an empty list is still Success, not Failure.
 */
sealed class RecordedClassesResult {

    /**
     * Successfully fetched recorded classes.
     */
    data class Success(
        val recordedClasses: List<RecordedClass>
    ) : RecordedClassesResult()

    /**
     * User is not authorized
     */
    object Unauthorized : RecordedClassesResult()

    /**
     * Unknown error occurred
     * @param[error] provides more details.
     */
    data class Failure(
        val error: Error
    ) : RecordedClassesResult()

    /**
     * The data operation failed because of network issues.
     */
    object Offline : RecordedClassesResult()


    companion object {

        /**
         * Only call this for a response known to carry a body, since the force unwrap throws
         * NullPointerException on a null body.
         */
        fun fromResponse(response: Response<RecordedClassResponse.Find>) =
            Success(response.body()!!.result.recordedClasses)

        /**
         * Wraps only the exception message; the stack trace and exception type are dropped.
         */
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

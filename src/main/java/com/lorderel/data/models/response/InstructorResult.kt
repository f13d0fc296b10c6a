/*
 * Represents the outcome of an instructor request as a list of instructors, a failure, offline or
 * unauthorized, with factories for success and failure.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Instructor

sealed class InstructorResult {
    data class Success(val instructors: List<Instructor>) : InstructorResult()
    data class Failure(val error: Error) : InstructorResult()
    object Offline : InstructorResult()
    object Unauthorized : InstructorResult()

    companion object {
        fun fromResponse(response: retrofit2.Response<InstructorResponse>): Success {
            // The body must be non-null; a response with no body throws NullPointerException here.
            val instructors = response.body()!!.result.instructors
            return Success(instructors)
        }

        fun fromException(e: Exception): Failure {
            return Failure(Error(e.message))
        }
    }
}

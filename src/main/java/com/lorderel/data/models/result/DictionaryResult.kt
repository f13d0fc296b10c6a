/*
 * Wraps a dictionary fetch as success with its Dictionary, failure with an Error, or offline.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Dictionary
import com.lorderel.data.models.response.DictionaryResponse
import com.lorderel.data.models.response.Error

import retrofit2.Response

sealed class DictionaryResult {
    data class Success(
        val dictionary: Dictionary
    ) : DictionaryResult()

    data class Failure(
        val error: Error
    ) : DictionaryResult()

    object Offline : DictionaryResult()

    companion object {
        /**
         * Takes the body's result as the dictionary and expects a response whose body is non-null.
         */
        fun fromResponse(response: Response<DictionaryResponse>) =
            Success(response.body()!!.result)

        /**
         * Keeps only the exception message, which may itself be null.
         */
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

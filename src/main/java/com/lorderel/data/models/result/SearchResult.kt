package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.SearchResponse
import retrofit2.Response

/**
 * Outcome of a search, carrying the whole result object rather than a single list.
 */
sealed class SearchResult {

    /**
     * Successfully completed an action.
     */
    data class Success(
        val result: SearchResponse.Result
    ) : SearchResult()

    /**
     * User is not authorized
     */
    object Unauthorized : SearchResult()

    /**
     * Unknown error occurred
     * @param[error] provides more details.
     */
    data class Failure(
        val error: Error
    ) : SearchResult()

    /**
     * The data operation failed because of network issues.
     */
    object Offline : SearchResult()


    companion object {

        /**
         * Force unwraps the body, so a null body throws NullPointerException instead of giving
         * Failure.
         */
        fun fromResponse(response: Response<SearchResponse>) = Success(response.body()!!.result)
        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

/*
 * Wraps a fetch of a single favorites list as success, failure with an Error, unauthorized or
 * offline, and the factories build only success and failure.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FavoritesResponse

import retrofit2.Response

sealed class FavoritesResult {
    data class Success(
        val items: List<FavoriteItem>
    ) : FavoritesResult()

    data class Failure(
        val error: Error
    ) : FavoritesResult()

    object Unauthorized : FavoritesResult()

    object Offline : FavoritesResult()

    companion object {
        /**
         * Success takes the favorites list from the body's result.
         */
        fun fromResponse(response: Response<FavoritesResponse>) =
            Success(response.body()!!.result.favorites)

        fun fromException(e: Exception) = Failure(Error(e.message))
    }

}

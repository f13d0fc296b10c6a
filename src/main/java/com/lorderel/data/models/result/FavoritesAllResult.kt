/*
 * Groups favorites fetched in one call into recorded classes, live class videos and tips, or
 * reports a failure, unauthorized or offline state. fromResponse copies the three lists from the
 * body's result, and fromException keeps just the exception message.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.FavoritesAllResponse

import retrofit2.Response

sealed class FavoritesAllResult {
    data class Success(
        val recordedClasses: List<FavoriteItem>,
        val liveClassVideos: List<FavoriteItem>,
        val tips: List<FavoriteItem>,
    ) : FavoritesAllResult()

    data class Failure(
        val error: Error
    ) : FavoritesAllResult()

    object Unauthorized : FavoritesAllResult()
    object Offline : FavoritesAllResult()

    companion object {
        /**
         * Reads the body once per list, and each read expects a non-null body.
         */
        fun fromResponse(response: Response<FavoritesAllResponse>) =
            Success(
                recordedClasses = response.body()!!.result.recordedClasses,
                liveClassVideos = response.body()!!.result.liveClassVideos,
                tips = response.body()!!.result.tips,
            )

        fun fromException(e: Exception) = Failure(Error(e.message))
    }
}

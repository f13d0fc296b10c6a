/*
 * Models a favorites reply whose result groups favorite items into recorded classes, live class
 * videos and tips.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.FavoriteItem

data class FavoritesAllResponse(
    val result: Result
) : Response() {
    data class Result(
        val recordedClasses: List<FavoriteItem>,
        val liveClassVideos: List<FavoriteItem>,
        val tips: List<FavoriteItem>
    )
}

/*
 * Models a favorites reply carrying one flat list of favorite items under result.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.FavoriteItem

data class FavoritesResponse(
    val result: Result
) : Response() {
    data class Result(
        val favorites: List<FavoriteItem>
    )
}

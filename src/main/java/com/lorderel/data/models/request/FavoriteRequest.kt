/*
 * A request body pairing a FavoriteType and numeric id with a status flag; Gson writes type using
 * the enum's key names.
 */
package com.lorderel.data.models.request

import com.lorderel.data.models.enums.FavoriteType

data class FavoriteRequest(
    var type: FavoriteType,
    var id:Int,
    var status:Boolean
)

/*
 * A deprecated search request holding a required term and a limit that defaults to 10, both under
 * explicit Gson keys.
 */
package com.lorderel.data.models.request

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class GetFeedUsersSearchRequest(
    @SerializedName("term")
    var term:String,
    @SerializedName("limit")
    var limit:Int = 10
)

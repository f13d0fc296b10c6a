/*
 * Holds one required string that Gson writes under the key "html", unchanged.
 */
package com.lorderel.data.models.request

import com.google.gson.annotations.SerializedName

data class PostFeedCommentRequest(
    @SerializedName("html")
    var html:String
)

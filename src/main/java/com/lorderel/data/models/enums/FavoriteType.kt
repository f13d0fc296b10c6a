/*
 * Lists the kinds of content that can be favorited; Gson reads and writes each constant under its
 * lowercase snake_case key, not its Kotlin name.
 */
package com.lorderel.data.models.enums

import com.google.gson.annotations.SerializedName

enum class FavoriteType {
    @SerializedName("live_class_video")
    LIVE_CLASS_VIDEO,

    @SerializedName("recorded_class")
    RECORDED_CLASS,

    @SerializedName("tip")
    TIP
}

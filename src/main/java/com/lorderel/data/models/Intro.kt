/*
 * Holds intro and live-session text read from JSON through Gson.
 */
package com.lorderel.data.models

import com.google.gson.annotations.SerializedName

/**
 * live321 maps to the JSON key live_3_2_1.
 */
data class Intro(
    var intro: String,
    var liveIntro: String,
    var liveCountdown: String,
    var liveOutro: String,
    @SerializedName("live_3_2_1")
    var live321: String
)

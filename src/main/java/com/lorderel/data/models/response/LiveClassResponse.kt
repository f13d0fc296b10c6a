/*
 * Groups the body shapes returned by the live-class calls. Each wraps its payload in a result
 * field and extends Response, so a caller picks the nested type that matches the call and reads
 * result.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassVideo

object LiveClassResponse {
    data class Details(val result: Result) : Response() {
        data class Result(val liveClass: LiveClass)
    }

    data class Intro(val result: com.lorderel.data.models.Intro) : Response()

    data class Find(val result: Result) : Response() {
        data class Result(val liveClasses: List<LiveClass>, val total: Int)
    }

    data class HasLive(val result: Result) : Response() {
        data class Result(val hasLive: Boolean)
    }

    data class SecretValidate(val result: Result) : Response() {
        data class Result(val validate: Boolean)
    }

    data class Stream(val result: Result) : Response() {
        /**
         * Carries the stream URL together with a token for a websocket connection.
         */
        data class Result(val url: String, val websocketToken: String)
    }

    data class Video(val result: Result) : Response() {
        data class Result(val liveClassVideo: LiveClassVideo)
    }
}

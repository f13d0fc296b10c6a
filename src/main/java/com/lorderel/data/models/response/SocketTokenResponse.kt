/*
 * Carries the websocket token string inside result, next to the inherited success flag.
 */
package com.lorderel.data.models.response

data class SocketTokenResponse(val result: Result) : Response() {

    data class Result(
        val websocketToken: String
    )
}

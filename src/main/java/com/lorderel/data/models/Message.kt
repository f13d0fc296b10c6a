/*
 * Chat message model with a factory that parses socket JSON.
 */
package com.lorderel.data.models

import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable

data class Message(
    val user: User,
    var datetime: String,
    var message: String
): Serializable {

    companion object {
        /**
         * Turns the JSONObject into text, then Gson fills user, datetime and message.
         */
        fun fromSocket(gson: Gson, json: JSONObject): Message =
                gson.fromJson(json.toString(), Message::class.java)
    }
}

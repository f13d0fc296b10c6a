/*
 * Carries a status id received as JSON from a socket.
 */
package com.lorderel.data.models

import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable

data class Status(var statusId: Int) : Serializable {

    companion object {
        /**
         * Converts the JSONObject back to text and lets Gson map its keys onto Status fields.
         */
        fun fromSocket(gson: Gson, json: JSONObject) =
            gson.fromJson(json.toString(), Status::class.java)
    }
}

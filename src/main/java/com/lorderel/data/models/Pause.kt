/*
 * Models a pause read from socket JSON, with pausedAt as a UTC timestamp string and pause in
 * minutes; both time checks read the current clock.
 */
package com.lorderel.data.models

import androidx.annotation.Keep

import com.google.gson.Gson

import java.io.Serializable
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject

@Keep
data class Pause(
    val pausedAt: String?,
    var pause: Int?
) : Serializable {

    val isFinish: Boolean
        get() = pausedAt == null

    // pause is given in minutes
    fun isTimeAvailable(): Boolean {
        if (pause == null) return false
        val pausedTime = DateTime(pausedAt, DateTimeZone.UTC).toDate().time
        // Example: paused 5 minutes ago with pause 10 gives 300000 ms elapsed, which is below
        // 600000, so the result is true.
        return System.currentTimeMillis() - pausedTime < (pause ?: 0) * 60 * 1000

    }

    val restTime: Long get() {
        val pausedTime = DateTime(pausedAt, DateTimeZone.UTC).toDate().time
        // Goes negative once the pause has run out; a null pause counts as zero minutes.
        return ((pausedTime + TimeUnit.MINUTES.toMillis((pause ?: 0).toLong())) - System.currentTimeMillis())
    }

    companion object {
        fun fromSocket(gson: Gson, json: JSONObject): Pause {
            return gson.fromJson(json.toString(), Pause::class.java)
        }
    }
}

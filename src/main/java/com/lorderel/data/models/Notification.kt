/*
 * Models a notification with its read state and an optional typed payload; it is serializable for
 * passing between components.
 */
package com.lorderel.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class Notification(
    val id: String,
    val title: String,
    val text: String,
    var readAt: Any?
) : Serializable {
    var data: Data? = null

    @Keep
    data class Data(val type: String, val target: String, @SerializedName("object") val dataObject: DataObject?): Serializable

    @Keep
    data class DataObject(val post_id: Int, val comment_id: Int): Serializable
}

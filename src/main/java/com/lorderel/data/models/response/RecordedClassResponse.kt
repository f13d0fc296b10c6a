/*
 * Models the JSON bodies of the recorded-class replies. Each type wraps a Result and inherits the
 * success flag. Find and Related hold a list of classes plus a total count. Details holds one
 * class, and LiveRecord holds a url.
 */
package com.lorderel.data.models.response

import com.google.gson.annotations.SerializedName
import com.lorderel.data.models.RecordedClass

object RecordedClassResponse {

    data class Find(val result: Result) : Response() {

        data class Result(
            val recordedClasses: List<RecordedClass>,
            val total: Int
        )
    }

    data class Details(val result: Result) : Response() {
        data class Result(
            @SerializedName("class") val recordedClass: RecordedClass
        )
    }

    data class Related(val result: Result) : Response() {

        data class Result(
            val recordedClasses: List<RecordedClass>,
            val total: Int
        )
    }

    data class LiveRecord(val result: Result) : Response() {

        data class Result(val url: String)
    }
}

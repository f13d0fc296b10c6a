/*
 * Holds one set of search results as three separate lists under result: recorded classes, live
 * classes and tips.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip

data class SearchResponse(val result: Result) : Response() {

    data class Result(
        val recordedClasses: List<RecordedClass>,
        val liveClasses: List<LiveClass>,
        val tips: List<Tip>
    )
}

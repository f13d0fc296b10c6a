/*
 * Groups the tip reply bodies: Find holds a list of tips under result.data, and Details holds a
 * single tip under result.tip.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Tip

object TipsResponse {

    data class Find(val result: Result) : Response() {

        data class Result(val data: List<Tip>)
    }

    data class Details(val result: Result) : Response() {

        data class Result(val tip: Tip)
    }
}

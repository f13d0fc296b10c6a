/*
 * Pairs an integer rating with review text; nothing here limits the rating's range.
 */
package com.lorderel.data.models.request

data class ReviewRequest(
    var rating:Int,
    var review:String
)

/*
 * Serves as the base of each reply body; success starts false, so a body without the field reads
 * as unsuccessful.
 */
package com.lorderel.data.models.response

open class Response {
    var success: Boolean = false
}

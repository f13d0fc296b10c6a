/*
 * Holds a subject and a message, both required non-null strings, with no length or content checks.
 */
package com.lorderel.data.models.request

data class HelpRequest(
    var subject:String,
    var message:String
)

/*
 * Wraps one required secret string as the sole field of the request.
 */
package com.lorderel.data.models.request

data class LiveClassSecretRequest(
    var secret:String
)

/*
 * Wraps the Token from registration under result, next to the inherited success flag.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Token

data class RegisterResponse(val result: Result) : Response() {

    data class Result(val token: Token)
}

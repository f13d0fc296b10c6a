/*
 * Response body whose nested result object carries a single User.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.User

data class UserResponse(
    val result: UserResponse.Result
) : Response() {
    data class Result(
        val user: User
    )
}

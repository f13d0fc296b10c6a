/*
 * Three outcomes: success with an ID token, failure with a throwable, or cancel.
 */
package com.lorderel.data.models.result

sealed class AppleResult {
    data class Success(
        val idToken: String
    ) : AppleResult()

    data class Failure(
        val error: Throwable
    ) : AppleResult()

    object Cancel : AppleResult()
}

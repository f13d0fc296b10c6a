/*
 * Pairs a token string with its expiredAt value, both kept as plain text.
 */
package com.lorderel.data.models

data class Token(
    val token: String,
    val expiredAt: String
)

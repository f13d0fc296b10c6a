/*
 * Pairs a nullable average rating, defaulting to zero, with a review count.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Review(
    val rating: Float? = 0f,
    val count: Int
) : Serializable

/*
 * Describes a payment plan by months, trial and price; it is serializable for passing whole.
 */
package com.lorderel.data.models

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PaymentPlan(
    val id: Int,
    val months: Int,
    val trial: Int,
    val price: Float
) : Serializable

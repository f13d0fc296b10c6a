/*
 * Holds a customer's subscription, trial, saved-card, discount and available-plan state as one
 * Serializable value, with data-class equality over all fields.
 */
package com.lorderel.data.models

import java.io.Serializable

data class PaymentStatus(
    val subscribed: Boolean,
    val onTrial: Boolean,
    val endsAt: String,
    val status: String,
    val hasPaymentMethod: Boolean,
    val cardBrand: String,
    val cardLastFour: String,
    val discountPercent: Int,
    val discountMonths: Int,
    val canApplyCoupon: Boolean,
    val canUseTrial: Boolean,
    val plans: List<PaymentPlan>
) : Serializable

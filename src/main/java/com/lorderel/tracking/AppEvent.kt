/*
 * Named tracking events as compile-time string constants, so callers share one spelling per event.
 */
package com.lorderel.tracking

object AppEvent {
    const val CompleteRegistration = "CompleteRegistration"
    const val Search = "Search"
    const val AddPaymentInfo = "AddPaymentInfo"
    const val InitiateCheckout = "InitiateCheckout"
    const val Purchase = "Purchase"
    const val StartTrial = "StartTrial"
}

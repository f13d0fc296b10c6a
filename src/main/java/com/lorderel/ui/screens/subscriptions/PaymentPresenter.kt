/*
 * Declares the user actions from the payment screen that its presenter must handle.
 */
package com.lorderel.ui.screens.subscriptions

interface PaymentPresenter {
    fun onSubscription1MonthSelected()
    fun onSubscription3MonthsSelected()
    fun onPayClick()
    fun onTermsClick()
    fun onPolicyClick()
    fun onFreePlanSelected()
    fun onFullAccessSelected()
}

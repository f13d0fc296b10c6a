/*
 * Declares what a payment screen's view must do beyond BaseView: show full-access and free-trial
 * plan lists, launch a billing flow with a BillingClient and BillingFlowParams, and switch the
 * trial display on or off.
 */
package com.lorderel.ui.screens.subscriptions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.lorderel.base.BaseView
import com.lorderel.data.models.PaymentPlan

interface PaymentView: BaseView {
    fun showFullAccessPlans(plans: List<PaymentPlan>)
    fun showFreeTrialPlans(plans: List<PaymentPlan>)
    fun showSubscriptionDialog(billingClient: BillingClient, flowParams: BillingFlowParams)
    fun showTrial(withTrial: Boolean)
}

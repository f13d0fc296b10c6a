// Stand-in for the Play Billing client (the store can't be had here): only the calls the app makes, written from its callers.
// It connects, reports an empty purchase history (unpaid), answers a details query with one SkuDetails
// per id asked, and launchBillingFlow completes no purchase. Only a test's own call,
// BillingClient.deliverPurchaseForTest(purchase), hands a purchase to the app's PurchasesUpdatedListener.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val purchaseToken: String)

/** Never made: the history is always empty. */
class PurchaseHistoryRecord

class SkuDetails(val sku: String, val type: String, val price: String)

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.INAPP

        fun setSkusList(skusList: List<String>) = apply { skus = skusList }

        fun setType(type: String) = apply { this.type = type }

        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder {
        private var details: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { details = skuDetails }

        fun build() = BillingFlowParams(details)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/** The ktx form of querySkuDetailsAsync. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = suspendCoroutine { cont ->
    querySkuDetailsAsync(params) { result, list -> cont.resume(SkuDetailsResult(result, list)) }
}

/** Answers arrive on the main thread, as the store's would. */
class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = apply { }

        fun build(): BillingClient =
            BillingClient(checkNotNull(listener) { "setListener first" }).also { lastBuilt = it }
    }

    private val main = Handler(Looper.getMainLooper())
    private val ok get() = BillingResult(BillingResponseCode.OK)

    fun startConnection(listener: BillingClientStateListener) {
        // Always succeeds here. The real client can fail setup or call
        // onBillingServiceDisconnected, which this stub never does.
        main.post { listener.onBillingSetupFinished(ok) }
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        // Always empty here, where the real client returns the account's past purchases.
        main.post { listener.onPurchaseHistoryResponse(ok, mutableListOf()) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        // No store, so no real price.
        val details = params.skusList.map { SkuDetails(it, params.skuType, "$0.00") }
        // Gives details for every id, whether a store would know it or not.
        main.post { listener.onSkuDetailsResponse(ok, details.toMutableList()) }
    }

    /** The purchase screen can't be shown: the flow "starts" and no purchase follows. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = ok

    companion object {
        @Volatile
        private var lastBuilt: BillingClient? = null

        fun newBuilder(context: Context) = Builder(context)

        /** For tests only (the app never calls it): hands [purchase] to the listener of the last client built. */
        fun deliverPurchaseForTest(purchase: Purchase) {
            val client = checkNotNull(lastBuilt) { "no BillingClient built yet" }
            client.purchasesUpdatedListener.onPurchasesUpdated(client.ok, mutableListOf(purchase))
        }
    }
}

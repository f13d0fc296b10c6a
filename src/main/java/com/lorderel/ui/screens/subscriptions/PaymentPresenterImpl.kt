/*
 * Drives a subscription purchase screen through Google Play Billing and the app repository. On
 * first attach it builds and connects a BillingClient. Once setup succeeds, and on every refresh,
 * it reads the subscription purchase history: an empty history means the trial is offered. It then
 * loads the payment status and shows the plans. Plan and duration choices update currentPlan and
 * currentTariff, whose id is queried in onPayClick and handed to the view to launch the purchase;
 * a completed purchase sends its token with that id to the repository. The plan-switch handlers
 * read status, so the status load must have succeeded first.
 */
package com.lorderel.ui.screens.subscriptions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.PaymentStatus
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.result.PaymentStatusResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@InjectViewState
class PaymentPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    private val billingClientBuilder: BillingClient.Builder
) : BasePresenter<PaymentView>(), PaymentPresenter, PurchasesUpdatedListener {

    /**
     * Assigned in onFirstViewAttach; every billing call below needs that to have run first.
     */
    private lateinit var billingClient: BillingClient

    /**
     * These defaults hold until proceedSuccess sets them from the purchase history.
     */
    private var currentTariff = Tariff._1_MONTH_WITH_TRIAL
    private var currentPlan = Plan.TRIAL
    /**
     * Assigned only in proceedSuccess, after a successful status load.
     */
    private lateinit var status: PaymentStatus

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The presenter is its own purchases listener, so completed purchases arrive in
        // onPurchasesUpdated.
        billingClient = billingClientBuilder
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup starts the history query, so any other response code
                // leaves the status unloaded.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    fetchPurchasesHistory()
                }
            }
        })
    }

    override fun onTermsClick() {
        this.viewState.addScreen(Screen.TERMS)
    }

    override fun onPolicyClick() {
        this.viewState.addScreen(Screen.POLICY)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Refresh reruns the whole chain: purchase history, then status load, then the plan
        // display.
        fetchPurchasesHistory()
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Only the first purchase is reported; a null or empty list does nothing, and the response
        // code is not read.
        purchases?.firstOrNull()?.let {
            setPayment(it.purchaseToken)
        }
    }

    override fun onFullAccessSelected() {
        currentPlan = Plan.FULL
        // currentPlan was just set to FULL, so this always yields _1_MONTH and drops any earlier
        // 3-month choice.
        currentTariff = when (currentPlan) {
            Plan.TRIAL -> Tariff._1_MONTH_WITH_TRIAL
            Plan.FULL -> Tariff._1_MONTH
        }

        viewState.showFullAccessPlans(status.plans)
    }

    override fun onFreePlanSelected() {
        currentPlan = Plan.TRIAL
        currentTariff = when (currentPlan) {
            Plan.TRIAL -> Tariff._1_MONTH_WITH_TRIAL
            Plan.FULL -> Tariff._1_MONTH
        }

        viewState.showFreeTrialPlans(status.plans)
    }

    override fun onSubscription1MonthSelected() {
        // The duration keeps the current plan: TRIAL gives the trial tariff and FULL gives the
        // plain one.
        currentTariff = when (currentPlan) {
            Plan.TRIAL -> Tariff._1_MONTH_WITH_TRIAL
            Plan.FULL -> Tariff._1_MONTH
        }
    }

    override fun onSubscription3MonthsSelected() {
        currentTariff = when (currentPlan) {
            Plan.TRIAL -> Tariff._3_MONTHS_WITH_TRIAL
            Plan.FULL -> Tariff._3_MONTHS
        }
    }

    override fun onPayClick() {
        // apply returns the builder itself, which is built later inside the IO block.
        val skuDetailsParams = SkuDetailsParams.newBuilder().apply {
            setSkusList(listOf(currentTariff.id))
                .setType(BillingClient.SkuType.SUBS)
        }

        runOnBg {
            val skuDetailsResult = withContext(Dispatchers.IO) {
                // querySkuDetails suspends, so it runs on the IO dispatcher inside the background
                // coroutine.
                billingClient.querySkuDetails(skuDetailsParams.build())
            }

            // If no details come back, no dialog is shown. The view gets both the client and the
            // params so it can start the purchase flow itself.
            skuDetailsResult.skuDetailsList?.firstOrNull()?.let {
                val flowParams = BillingFlowParams.newBuilder().apply {
                    setSkuDetails(it)
                }.build()

                viewState.showSubscriptionDialog(billingClient, flowParams)
            }
        }
    }

    private fun fetchPurchasesHistory() {
        // Only whether the history is empty matters. A null list counts as empty and so offers the
        // trial; the result code is ignored.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, list ->
            fetchStatus(withTrial = list.isNullOrEmpty())
        }
    }

    private fun setPayment(token: String) {
        // The loading dialog is shown before the repository call, and letOnUI hides it before the
        // branch runs.
        runOnBg(viewState::showDialogLoading) {
            val result = repository.setPaymentAsync(currentTariff.id, token)

            // Offline and Failure show the same message and keep the screen open, while a failed
            // status load closes it.
            result.letOnUI(viewState::hideDialogLoading) { state ->
                when (state) {
                    is Result.Success -> proceedSuccessSetPayment()
                    is Result.Offline -> viewState.showErrorMessage("Something went wrong...")
                    is Result.Failure -> viewState.showErrorMessage("Something went wrong...")
                }
            }
        }
    }

    private fun proceedSuccessSetPayment() {
        // Other subscribers hear of the payment on the default EventBus before the screen closes.
        EventBus.getDefault().post(SuccessPaymentEvent())
        viewState.closeScreen()
    }

    private fun fetchStatus(withTrial: Boolean) {
        runOnBg(viewState::showDialogLoading) {
            val result = repository.paymentStatus()

            result.letOnUI(viewState::hideDialogLoading) { state ->
                when (state) {
                    is PaymentStatusResult.Success -> proceedSuccess(state.status, withTrial)
                    is PaymentStatusResult.Offline -> viewState.closeScreen("Something went wrong...")
                    is PaymentStatusResult.Failure -> viewState.closeScreen("Something went wrong...")
                }
            }
        }
    }

    /**
     * withTrial picks the starting plan: true gives TRIAL with _1_MONTH_WITH_TRIAL, false gives
     * FULL with _1_MONTH. The free-trial list is shown either way, and showTrial tells the view
     * whether to offer the trial.
     */
    private fun proceedSuccess(status: PaymentStatus, withTrial: Boolean) {
        this.status = status

        viewState.showFreeTrialPlans(status.plans)
        viewState.showTrial(withTrial)
        if (withTrial) {
            currentTariff = Tariff._1_MONTH_WITH_TRIAL
            currentPlan = Plan.TRIAL
        } else {
            currentTariff = Tariff._1_MONTH
            currentPlan = Plan.FULL
        }

        viewState.showContent()
    }

    /**
     * Each id is both the product id queried in onPayClick and the id passed to setPaymentAsync.
     */
    enum class Tariff(val id: String) {
        _1_MONTH_WITH_TRIAL("new.1month.trial"),
        _3_MONTHS_WITH_TRIAL("new.3months.trial"),
        _1_MONTH("new.1month"),
        _3_MONTHS("new.3months")
    }

    /**
     * The plan picks the tariff family, and the chosen duration picks the tariff within it.
     */
    enum class Plan {
        TRIAL, FULL
    }
}

/*
 * Runs the subscription purchase screen. Tab 0 offers the free-trial plans and any other tab
 * offers full access, while two plan buttons pick the 1-month or 3-month subscription. Each click
 * is passed to the presenter, and the activity itself updates the pay button's label and
 * background and the description texts. The presenter calls back with plan lists to fill the price
 * labels, and with a client and params to start the billing flow. Every handler reads `binding`,
 * so `onCreate` must inflate it before `setupUI` registers them.
 */
package com.lorderel.ui.screens.subscriptions

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.PaymentPlan
import com.lorderel.databinding.ActivityPaymentBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.onTabSelected
import com.lorderel.utils.extensions.show
import org.jetbrains.anko.backgroundResource
import toothpick.Toothpick

class PaymentActivity : BaseActivity(), PaymentView {

    /**
     * Assigned in `onCreate`. Reading it from any callback that runs before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivityPaymentBinding

    @InjectPresenter
    lateinit var presenter: PaymentPresenterImpl

    @ProvidePresenter
    fun providePresenter(): PaymentPresenterImpl {
        // The repository comes from the app-wide Toothpick scope. The presenter receives an
        // unbuilt `BillingClient.Builder` bound to this activity, not a ready client.
        val scope = Toothpick.openScope("Scopes#App")
        return PaymentPresenterImpl(
                scope.getInstance(LorderelRepository::class.java),
                BillingClient.newBuilder(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and `setContentView` must come before `setupUI`, because every listener it
        // registers touches views held by `binding`.
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun onRetryClick() {
        // The retry action only asks the presenter to reload. Nothing on the screen is reset here.
        presenter.onRefresh()
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnTerms.onClick {
            presenter.onTermsClick()
        }

        binding.btnPolicy.onClick {
            presenter.onPolicyClick()
        }

        binding.btnClose.onClick {
            presenter.onBackClick()
        }

        binding.btnPay.onClick {
            presenter.onPayClick()
        }

        // The label and background change before the presenter is told. For example, position 0
        // gives "Try Lorderel for Free" with the primary selector, and position 1 gives "Get Full
        // Access" with the secondary one.
        binding.tabs.onTabSelected { position ->
            if (position == 0){
                binding.btnPay.text = "Try Lorderel for Free"
                binding.btnPay.backgroundResource = R.drawable.selector_btn_primary
                presenter.onFreePlanSelected()
            } else {
                binding.btnPay.text = "Get Full Access"
                binding.btnPay.backgroundResource = R.drawable.selector_btn_secondary
                presenter.onFullAccessSelected()
            }
        }

        // The highlight swaps to this button. The description text depends on the tab selected at
        // click time, not on the plan alone.
        binding.btnOneMonth.onClick {
            presenter.onSubscription1MonthSelected()
            binding.btnOneMonth.setBackgroundResource(R.drawable.bg_gradient)
            binding.btnThreeMonths.setBackgroundResource(R.drawable.bg_gray)
            // For example, with tab 0 selected, the long text becomes
            // `subscription_trial_1_month`; with any other tab it becomes
            // `subscription_full_1_month`.
            if (binding.tabs.selectedTabPosition == 0) {
                binding.tvShortDescription.text = "Full access to all of our World Class instruction. Live classes, prerecorded classes, tips of the day, fitness and much more. All World Class, all for you, all the time. Cancel anytime. Renews monthly."
                binding.tvLongDescription.text = getString(R.string.subscription_trial_1_month)
            } else {
                binding.tvShortDescription.text = "Full access to all of our World Class instruction. Live classes, prerecorded classes, tips of the day, fitness and much more. All World Class, all for you, all the time. Cancel anytime. Renews every 3 months."
                binding.tvLongDescription.text = getString(R.string.subscription_full_1_month)
            }
        }

        // Unlike the 1-month handler, this one changes only the long description. The short
        // description keeps whatever was last set.
        binding.btnThreeMonths.onClick {
            presenter.onSubscription3MonthsSelected()
            binding.btnOneMonth.setBackgroundResource(R.drawable.bg_gray)
            binding.btnThreeMonths.setBackgroundResource(R.drawable.bg_gradient)
            if (binding.tabs.selectedTabPosition == 0) {
                binding.tvLongDescription.text = getString(R.string.subscription_trial_3_month)
            } else {
                binding.tvLongDescription.text = getString(R.string.subscription_full_3_month)
            }

        }
    }

    /**
     * Only plans with `months` of 1 or 3 reach a label, and any others are ignored. If two plans
     * share a month count, the later one overwrites the first. For example, a 3-month plan with
     * trial 7 and price 29.99 shows "7-DAY FREE\nTRIAL", "$29.99*" and "*with 3 Months\nPrepaid".
     */
    override fun showFreeTrialPlans(plans: List<PaymentPlan>) {
        plans.forEach { plan ->
            if (plan.months == 1) {
                binding.tvCountTrial.show()
                binding.tvCountTrial.text = "${plan.trial}-DAY FREE\nTRIAL"
                binding.tvCost.text = "$${plan.price}"
            }

            if (plan.months == 3) {
                binding.tvCountTrialBest.show()
                binding.tvCountTrialBest.text = "${plan.trial}-DAY FREE\nTRIAL"
                binding.tvCostBest.text = "$${plan.price}*"
                binding.tvMonthCount.text = "*with ${plan.months} Months\nPrepaid"
            }
        }
    }

    /**
     * Fills the same labels as the free-trial list, but hides both trial badges. Their text is
     * still written.
     */
    override fun showFullAccessPlans(plans: List<PaymentPlan>) {
        plans.forEach { plan ->
            if (plan.months == 1) {
                binding.tvCountTrial.hide()
                binding.tvCountTrial.text = "${plan.trial}-DAY FREE\nTRIAL"
                binding.tvCost.text = "$${plan.price}"
            }

            if (plan.months == 3) {
                binding.tvCountTrialBest.hide()
                binding.tvCountTrialBest.text = "${plan.trial}-DAY FREE\nTRIAL"
                binding.tvCostBest.text = "$${plan.price}*"
                binding.tvMonthCount.text = "*with ${plan.months} Months\nPrepaid"
            }
        }
    }

    override fun showSubscriptionDialog(billingClient: BillingClient, flowParams: BillingFlowParams) {
        // `launchBillingFlow` needs an Activity, which is why the presenter hands the client back
        // to the view instead of starting the flow itself.
        billingClient.launchBillingFlow(this, flowParams)
    }

    override fun showTrial(withTrial: Boolean) {
        // Without a trial, the screen is forced into the full-access state, the presenter is told,
        // and the tabs are hidden so the user cannot switch back.
        if (!withTrial){
            binding.tvShortDescription.text = "Full access to all of our World Class instruction. Live classes, prerecorded classes, tips of the day, fitness and much more. All World Class, all for you, all the time. Cancel anytime. Renews every 3 months."
            binding.tvLongDescription.text = getString(R.string.subscription_full_1_month)
            binding.btnPay.text = "Get Full Access"
            binding.btnPay.backgroundResource = R.drawable.selector_btn_secondary
            presenter.onFullAccessSelected()
            binding.tabs.hide()
        } else {
            binding.tabs.show()
        }
    }
}

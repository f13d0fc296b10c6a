/*
 * Records every call a presenter makes on a PaymentView as a command, forwards it to each attached
 * view, and keeps it so that views attaching later also receive it. Each override builds a
 * command, hands it to mViewCommands.beforeApply, which applies the command's strategy to the
 * stored queue, and returns early if no view is attached. Otherwise it calls the same method on
 * every view in mViews and ends with afterApply. Each inner command class captures the call's
 * arguments and replays the call through apply when the queue is delivered to a view.
 */
package com.lorderel.ui.screens.subscriptions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.PaymentPlan
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Sits between the presenter and its views: it is itself a PaymentView, so a presenter can call it
 * the same way whether zero, one or several real views are attached.
 */
class `PaymentView$$State` : MvpViewState<PaymentView>(), PaymentView {

    /**
     * The command is built and queued before the view check, so plans sent while no view is
     * attached are not lost but reach the view when it attaches.
     */
    override fun showFullAccessPlans(plans: List<PaymentPlan>) {
        val command = ShowFullAccessPlansCommand(plans)
        // beforeApply must come first; if it ran after the hasNotView check, a call made while
        // detached would never be recorded and a later view would miss it.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the same list reference the caller passed, and the command
        // holds that same reference rather than a copy.
        for (view in mViews) {
            view.showFullAccessPlans(plans)
        }

        // For AddToEndStrategy, afterApply leaves the command in the queue, so a view attached
        // afterwards is given showFullAccessPlans again with the same list.
        mViewCommands.afterApply(command)
    }

    /**
     * The string tag is the name of the method the command stands for; apply replays the call with
     * the plans captured when it was first made.
     */
    inner class ShowFullAccessPlansCommand(val plans: List<PaymentPlan>) : ViewCommand<PaymentView>("showFullAccessPlans", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showFullAccessPlans(plans)
        }
    }

    /**
     * Follows the same path as showFullAccessPlans; both plan commands stay queued, so a view
     * attaching after both calls gets full-access plans and then free-trial plans, in the order
     * they were first made.
     */
    override fun showFreeTrialPlans(plans: List<PaymentPlan>) {
        val command = ShowFreeTrialPlansCommand(plans)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showFreeTrialPlans(plans)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowFreeTrialPlansCommand(val plans: List<PaymentPlan>) : ViewCommand<PaymentView>("showFreeTrialPlans", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showFreeTrialPlans(plans)
        }
    }

    /**
     * The command keeps the BillingClient and BillingFlowParams themselves and, under
     * AddToEndStrategy, stays queued, so a view attached later is given showSubscriptionDialog
     * again with the same client and params.
     */
    override fun showSubscriptionDialog(billingClient: BillingClient, flowParams: BillingFlowParams) {
        val command = ShowSubscriptionDialogCommand(billingClient, flowParams)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSubscriptionDialog(billingClient, flowParams)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments stay referenced for as long as this command sits in the queue.
     */
    inner class ShowSubscriptionDialogCommand(val billingClient: BillingClient,
                                              val flowParams: BillingFlowParams) : ViewCommand<PaymentView>("showSubscriptionDialog", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showSubscriptionDialog(billingClient, flowParams)
        }
    }

    /**
     * Each call is appended rather than replacing the previous one: after showTrial(true) then
     * showTrial(false), a late view gets both in that order and ends on false.
     */
    override fun showTrial(withTrial: Boolean) {
        val command = ShowTrialCommand(withTrial)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showTrial(withTrial)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowTrialCommand(val withTrial: Boolean) : ViewCommand<PaymentView>("showTrial", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showTrial(withTrial)
        }
    }

    /**
     * bind goes through the same queue as the payment-specific calls, so it is replayed to each
     * view that attaches after it was called.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.bind()
        }

        mViewCommands.afterApply(command)
    }

    inner class BindCommand : ViewCommand<PaymentView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.bind()
        }
    }

    /**
     * menuRes and listener may be null and are passed through unchanged; the listener lambda is
     * captured by the command and stays referenced while the command is queued.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<PaymentView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setupUI()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand : ViewCommand<PaymentView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.setupUI()
        }
    }

    /**
     * Click callbacks are routed as commands too, so calling onBackClick here reaches every
     * attached view and is replayed to a view that attaches later.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onBackClick()
        }

        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand : ViewCommand<PaymentView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.onBackClick()
        }
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onRetryClick()
        }

        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand : ViewCommand<PaymentView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * showLoading and hideLoading are separate queued commands, not one toggled state: after
     * showLoading then hideLoading, a late view runs both in order and ends with the loader
     * hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<PaymentView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<PaymentView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The dialog loader has its own pair of commands in the same queue; a late view receives them
     * interleaved with other calls in original call order.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialogLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand : ViewCommand<PaymentView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideDialogLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideDialogLoadingCommand : ViewCommand<PaymentView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.hideDialogLoading()
        }
    }

    /**
     * Preloading follows the same show and hide pairing, with its last call deciding what a late
     * view ends up showing.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPreloading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand : ViewCommand<PaymentView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showPreloading()
        }
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hidePreloading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand : ViewCommand<PaymentView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.hidePreloading()
        }
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty are each appended, so a late
     * view replays every one of them in call order and finishes on whichever was called last.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showStart()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand : ViewCommand<PaymentView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showStart()
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand : ViewCommand<PaymentView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showContent()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<PaymentView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showError()
        }
    }

    /**
     * Kotlin overload of showError taking an Error; its command class carries a 1 suffix to differ
     * from ShowErrorCommand, while both commands use the tag "showError".
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The stored Error is non-null here, unlike the one held by ShowDialogErrorCommand.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<PaymentView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showError(error)
        }
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOffline()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand : ViewCommand<PaymentView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showOffline()
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : ViewCommand<PaymentView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showEmpty()
        }
    }

    /**
     * error may be null; a null is stored and handed to each view as is, so each view chooses what
     * to display for it.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialogError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<PaymentView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * showMessage, showInfoMessage, showErrorMessage and showAlertMessage each queue their text,
     * so a late view is shown every past message again in the order they were sent.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<PaymentView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<PaymentView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showInfoMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<PaymentView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Takes no argument, so the command carries nothing beyond its tag.
     */
    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOfflineMessage()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand : ViewCommand<PaymentView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showOfflineMessage()
        }
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAlertMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<PaymentView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * The vararg arrives as an array; the command stores that array and both the direct call and
     * apply spread it back with *, so each view receives the values one by one rather than as a
     * single array argument.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        // With OneExecutionStateStrategy, beforeApply adds the command to the queue and afterApply
        // takes it out, so while no view is attached it waits and is delivered on the next attach.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        // Reached only when a view received the call; the early return above leaves the command
        // queued for the next view to attach.
        mViewCommands.afterApply(command)
    }

    /**
     * Adding a screen runs once; a reattached view does not repeat a screen it was already told
     * to add.
     */
    inner class AddScreenCommand(val screen: Screen,
                                 val data: Array<out Any?>) : ViewCommand<PaymentView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * Unlike addScreen, this uses AddToEndStrategy, so the command stays queued after delivery and
     * a later view receives addScreenForResult again with the same requestCode.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the requestCode with the screen so a replay asks for the same result code as the first
     * call.
     */
    inner class AddScreenForResultCommand(val screen: Screen,
                                          val requestCode: Int,
                                          val data: Array<out Any?>) : ViewCommand<PaymentView>("addScreenForResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Overload without extra data; its command and ShowScreen1Command both use the tag
     * "showScreen".
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showScreen(screen)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<PaymentView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Stores the vararg array like addScreen but keeps the command queued under AddToEndStrategy,
     * so it is replayed on each later attach.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowScreen1Command(val screen: Screen,
                                   val data: Array<out Any?>) : ViewCommand<PaymentView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * A null message is stored and passed through unchanged to each view.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreen(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<PaymentView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * resultCode and message are captured together and stay queued, so a later view is asked to
     * close with the same result again.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply passes both captured values in the order the view method declares them.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?)
        : ViewCommand<PaymentView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

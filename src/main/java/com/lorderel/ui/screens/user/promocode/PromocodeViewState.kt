/*
 * Records each call on the promocode view as a command and forwards it to every view attached
 * through Moxy's MvpViewState. Every override follows one path: build the command, pass it to
 * mViewCommands.beforeApply so its strategy can queue it, return early when no view is attached,
 * otherwise call the same method on each view in mViews, then pass the command to afterApply. The
 * queue is what Moxy replays to a view that attaches later, so a call made while the screen is
 * detached still reaches it. The inner command classes hold the arguments and rerun the call
 * through apply.
 */
package com.lorderel.ui.screens.user.promocode

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state: records every view command and forwards it to the attached views.
 */
class `PromocodeView$$State` : MvpViewState<PromocodeView>(), PromocodeView {

    /**
     * beforeApply runs before the view check, so the command is queued even when nothing is
     * attached; under AddToEndStrategy it also stays queued after delivery, so a view attaching
     * later runs bind again during replay.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; returning here skips both delivery and
        // afterApply, leaving the command only in the queue.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call in turn, so with two views attached bind runs twice,
        // once on each.
        mViews.forEach { it.bind() }

        // afterApply is reached only after all attached views ran the call; AddToEndStrategy does
        // nothing at this step, so the command stays queued.
        mViewCommands.afterApply(command)
    }

    /**
     * menuRes and listener may each be null; the command keeps them as given, so a replay hands
     * the same listener instance, or null, to the new view.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setupToolbar(menuRes, listener) }

        mViewCommands.afterApply(command)
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setupUI() }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered the same way as the display calls: queued under AddToEndStrategy, so a view
     * attaching later also receives onBackClick during replay.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.onBackClick() }

        mViewCommands.afterApply(command)
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.onRetryClick() }

        mViewCommands.afterApply(command)
    }

    /**
     * Loading on and off are separate queued commands: after showLoading, hideLoading and
     * showContent, a view attaching later runs all three in that order and ends with loading
     * hidden and content shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showLoading() }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideLoading() }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued in call order alongside the other loading calls, so replay reproduces the exact
     * interleaving, e.g. showLoading, showDialogLoading, hideDialogLoading.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showDialogLoading() }

        mViewCommands.afterApply(command)
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideDialogLoading() }

        mViewCommands.afterApply(command)
    }

    /**
     * Same queue-and-forward path; no argument is captured, so each replayed call is identical.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showPreloading() }

        mViewCommands.afterApply(command)
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hidePreloading() }

        mViewCommands.afterApply(command)
    }

    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showStart() }

        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showContent() }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload and the Error one below both use the tag "showError" but distinct command
     * classes; AddToEndStrategy ignores the tag, so calls to both stay queued side by side.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showError() }

        mViewCommands.afterApply(command)
    }

    /**
     * error is non-null here; it is kept in ShowError1Command and the same object is handed to
     * each view now and on replay.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showError(error) }

        mViewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showOffline() }

        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showEmpty() }

        mViewCommands.afterApply(command)
    }

    /**
     * error may be null; a null is stored and replayed as null, so the views receive it unchanged.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showDialogError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * message is kept in the command; repeated identical messages are each queued, so a later view
     * receives every one again in order.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Same path as showMessage, with its own command class and tag, so info, error and alert
     * messages replay in their original relative order.
     */
    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showInfoMessage(message) }

        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showErrorMessage(message) }

        mViewCommands.afterApply(command)
    }

    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showOfflineMessage() }

        mViewCommands.afterApply(command)
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showAlertMessage(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation uses OneExecutionStateStrategy: if no view is attached, the early return leaves
     * the command queued and the next view to attach runs it once; otherwise afterApply removes
     * it, so later attaches do not repeat the navigation.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // data is spread back with *, so views receive the separate values rather than one nested
        // array; for addScreen(screen, "a", 7) each view gets a vararg of size 2.
        mViews.forEach { it.addScreen(screen, *data) }

        mViewCommands.afterApply(command)
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // The request code is kept with the command, so if delivery waits for a view to attach,
        // that view receives the same code.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }

        mViewCommands.afterApply(command)
    }

    /**
     * Both showScreen overloads share the tag "showScreen"; OneExecutionStateStrategy removes only
     * the command that was applied, so pending calls of both overloads can wait in the queue
     * together and run in call order.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showScreen(screen) }

        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showScreen(screen, *data) }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the navigation calls above, closing uses AddToEndStrategy: it stays queued after
     * delivery and is replayed to any view that attaches later; message may be null and is passed
     * on as is.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.closeScreen(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * resultCode and message are stored together in one command, so a replay delivers the pair
     * unchanged, e.g. code 1 with a null message.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.closeScreenWithResult(resultCode, message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command except addScreen, addScreenForResult and showScreen uses AddToEndStrategy, so
     * it is appended to the stored queue and replayed in order to every view that attaches later,
     * with nothing dropped or merged.
     */
    inner class BindCommand : ViewCommand<PromocodeView>("bind", AddToEndStrategy::class.java) {
        /**
         * apply is what the queue calls during replay; it reruns the same method the matching
         * override forwards to.
         */
        override fun apply(mvpView: PromocodeView) = mvpView.bind()
    }

    /**
     * Fields keep the arguments so each replay reapplies the same menu resource and listener.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?)
        : ViewCommand<PromocodeView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.setupToolbar(menuRes, listener)
    }

    inner class SetupUICommand : ViewCommand<PromocodeView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.setupUI()
    }

    inner class OnBackClickCommand : ViewCommand<PromocodeView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.onBackClick()
    }

    inner class OnRetryClickCommand : ViewCommand<PromocodeView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.onRetryClick()
    }

    inner class ShowLoadingCommand : ViewCommand<PromocodeView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showLoading()
    }

    inner class HideLoadingCommand : ViewCommand<PromocodeView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.hideLoading()
    }

    inner class ShowDialogLoadingCommand : ViewCommand<PromocodeView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showDialogLoading()
    }

    inner class HideDialogLoadingCommand : ViewCommand<PromocodeView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.hideDialogLoading()
    }

    inner class ShowPreloadingCommand : ViewCommand<PromocodeView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showPreloading()
    }

    inner class HidePreloadingCommand : ViewCommand<PromocodeView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.hidePreloading()
    }

    inner class ShowStartCommand : ViewCommand<PromocodeView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showStart()
    }

    inner class ShowContentCommand : ViewCommand<PromocodeView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showContent()
    }

    inner class ShowErrorCommand : ViewCommand<PromocodeView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showError()
    }

    /**
     * Separate class for the Error overload; the captured error cannot be null, matching
     * showError(error).
     */
    inner class ShowError1Command(val error: Error)
        : ViewCommand<PromocodeView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showError(error)
    }

    inner class ShowOfflineCommand : ViewCommand<PromocodeView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showOffline()
    }

    inner class ShowEmptyCommand : ViewCommand<PromocodeView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showEmpty()
    }

    /**
     * Holds a nullable Error, so replay may call showDialogError(null).
     */
    inner class ShowDialogErrorCommand(val error: Error?)
        : ViewCommand<PromocodeView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showDialogError(error)
    }

    /**
     * Each message command keeps only its string; the same value goes to every view that receives
     * it.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<PromocodeView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showMessage(message)
    }

    inner class ShowInfoMessageCommand(val message: String)
        : ViewCommand<PromocodeView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showInfoMessage(message)
    }

    inner class ShowErrorMessageCommand(val message: String)
        : ViewCommand<PromocodeView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showErrorMessage(message)
    }

    /**
     * Carries no fields, so every instance applies identically.
     */
    inner class ShowOfflineMessageCommand : ViewCommand<PromocodeView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showOfflineMessage()
    }

    inner class ShowAlertMessageCommand(val message: String)
        : ViewCommand<PromocodeView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showAlertMessage(message)
    }

    /**
     * Holds the array given at call time; delivery spreads that same array, so every attached view
     * gets matching arguments.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>)
        : ViewCommand<PromocodeView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.addScreen(screen, *data)
    }

    /**
     * Keeps screen, requestCode and data together; under OneExecutionStateStrategy it is removed
     * after its first delivery round.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>)
        : ViewCommand<PromocodeView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.addScreenForResult(screen, requestCode, *data)
    }

    inner class ShowScreenCommand(val screen: Screen)
        : ViewCommand<PromocodeView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showScreen(screen)
    }

    /**
     * Keeps the vararg array for the overload with data; apply spreads it so the view's
     * showScreen(screen, *data) gets the same elements.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>)
        : ViewCommand<PromocodeView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.showScreen(screen, *data)
    }

    /**
     * Carries a nullable message; a queued CloseScreenCommand is reapplied on every later attach,
     * as its strategy never removes it.
     */
    inner class CloseScreenCommand(val message: String?)
        : ViewCommand<PromocodeView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.closeScreen(message)
    }

    /**
     * Keeps the result code with the message so a replayed close delivers both, as the original
     * call did.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?)
        : ViewCommand<PromocodeView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PromocodeView) = mvpView.closeScreenWithResult(resultCode, message)
    }
}

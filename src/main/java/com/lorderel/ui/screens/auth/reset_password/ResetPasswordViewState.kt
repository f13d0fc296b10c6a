/*
 * Gives presenters a single ResetPasswordView that stands in for however many real views are
 * attached. Each call builds a command object that holds its arguments and hands it to the
 * mViewCommands queue through beforeApply. It then forwards the call to every view in mViews and
 * finishes with afterApply. The strategy class named in each command decides what the queue keeps:
 * AddToEndStrategy for most calls and OneExecutionStateStrategy for the three navigation calls.
 * Every override follows the same order of queue, view check, forward and afterApply, and a new
 * method must keep that order for replay to work.
 */
package com.lorderel.ui.screens.auth.reset_password

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state for ResetPasswordView: every call is recorded as a command, then forwarded to
 * the attached views, so a view that attaches later is brought up to date by replaying the
 * recorded commands, except addScreen, addScreenForResult and showScreen, which are delivered
 * only once.
 */
class `ResetPasswordView$$State` : MvpViewState<ResetPasswordView>(), ResetPasswordView {
    /**
     * Records the switch to reset mode. AddToEndStrategy appends a command on every call, so if
     * this and showSetPasswordMode are both called, a view that attaches afterwards receives both
     * in the order they were made.
     */
    override fun showResetPasswordMode() {
        val command = ShowResetPasswordModeCommand()
        // Queuing has to come before the view check, or a call made while no view is attached
        // would be lost. As written, hasNotView returns early, the command stays queued, and it
        // reaches the view once one attaches.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        // Each view attached right now gets the call directly; the queued command serves views
        // that attach later.
        mViews.forEach {
            it.showResetPasswordMode()
        }

        // afterApply runs only after live delivery. AddToEndStrategy leaves the command in the
        // queue at this step, while OneExecutionStateStrategy removes it, and that removal is what
        // keeps navigation commands from being replayed.
        mViewCommands.afterApply(command)
    }
    /**
     * Takes no arguments, so every instance replays identically. The name string is the command
     * tag, and the class given beside it is the strategy that beforeApply and afterApply consult.
     */
    inner class ShowResetPasswordModeCommand : ViewCommand<ResetPasswordView>(
            "showResetPasswordMode", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showResetPasswordMode()
        }
    }

    /**
     * Follows the same pattern as showResetPasswordMode. The two mode commands have different
     * classes and tags, but AddToEndStrategy does not replace one with the other, so both stay
     * recorded.
     */
    override fun showSetPasswordMode() {
        val command = ShowSetPasswordModeCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showSetPasswordMode()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Like the reset-mode command, this one has no fields and replays the same call every time.
     */
    inner class ShowSetPasswordModeCommand : ViewCommand<ResetPasswordView>(
            "showSetPasswordMode", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showSetPasswordMode()
        }
    }

    /**
     * bind is queued like any other call, so a view that attaches after it was called gets bind
     * again during replay, ahead of any calls recorded after it.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.bind()
        }

        mViewCommands.afterApply(command)
    }
    inner class BindCommand : ViewCommand<ResetPasswordView>(
            "bind", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.bind()
        }
    }

    /**
     * A null menuRes and a null listener are both accepted and stored as they are.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Keeps the listener lambda itself, so replay hands a newly attached view the same function
     * object the presenter passed, together with anything that lambda captured.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<ResetPasswordView>(
            "setupToolbar", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    /**
     * Recorded with AddToEndStrategy, so each call adds one more setupUI that a later view will
     * run during replay.
     */
    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setupUI()
        }

        mViewCommands.afterApply(command)
    }
    inner class SetupUICommand : ViewCommand<ResetPasswordView>(
            "setupUI", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.setupUI()
        }
    }

    /**
     * Although it reads like a click callback, onBackClick is queued like the display calls, so a
     * view that attaches after it was called receives onBackClick again on replay.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.onBackClick()
        }

        mViewCommands.afterApply(command)
    }
    inner class OnBackClickCommand : ViewCommand<ResetPasswordView>(
            "onBackClick", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.onBackClick()
        }
    }

    /**
     * Handled exactly like onBackClick: the call is queued, delivered now to attached views and
     * replayed to later ones.
     */
    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.onRetryClick()
        }

        mViewCommands.afterApply(command)
    }
    inner class OnRetryClickCommand : ViewCommand<ResetPasswordView>(
            "onRetryClick", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * showLoading and hideLoading are separate commands, and neither removes the other. After
     * showLoading then hideLoading, a new view replays both in that order and ends on hideLoading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showLoading()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowLoadingCommand : ViewCommand<ResetPasswordView>(
            "showLoading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.hideLoading()
        }

        mViewCommands.afterApply(command)
    }
    inner class HideLoadingCommand : ViewCommand<ResetPasswordView>(
            "hideLoading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The dialog pair behaves like the loading pair: each call appends its own command, so the
     * replayed sequence mirrors the full call history.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showDialogLoading()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowDialogLoadingCommand : ViewCommand<ResetPasswordView>(
            "showDialogLoading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.hideDialogLoading()
        }

        mViewCommands.afterApply(command)
    }
    inner class HideDialogLoadingCommand : ViewCommand<ResetPasswordView>(
            "hideDialogLoading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.hideDialogLoading()
        }
    }

    /**
     * The preloading pair follows the same rule, with show and hide both kept and replayed in call
     * order.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showPreloading()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowPreloadingCommand : ViewCommand<ResetPasswordView>(
            "showPreloading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showPreloading()
        }
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.hidePreloading()
        }

        mViewCommands.afterApply(command)
    }
    inner class HidePreloadingCommand : ViewCommand<ResetPasswordView>(
            "hidePreloading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.hidePreloading()
        }
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty each append a command. Nothing
     * in this class clears earlier ones, so a view that attaches after several of these calls
     * replays all of them in call order.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showStart()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowStartCommand : ViewCommand<ResetPasswordView>(
            "showStart", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showStart()
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showContent()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowContentCommand : ViewCommand<ResetPasswordView>(
            "showContent", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showContent()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showError()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowErrorCommand : ViewCommand<ResetPasswordView>(
            "showError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showError()
        }
    }

    /**
     * This overload shares the showError tag with the parameterless one, but each has its own
     * command class, and AddToEndStrategy keeps both kinds in the queue side by side.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showError(error)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The error is kept in the command and passed unchanged on every replay.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<ResetPasswordView>(
            "showError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showError(error)
        }
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showOffline()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowOfflineCommand : ViewCommand<ResetPasswordView>(
            "showOffline", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showOffline()
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showEmpty()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowEmptyCommand : ViewCommand<ResetPasswordView>(
            "showEmpty", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showEmpty()
        }
    }

    /**
     * A null error is accepted, stored as null and forwarded as null, both now and on replay.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showDialogError(error)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<ResetPasswordView>(
            "showDialogError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * The message is stored and forwarded as is; nothing here checks or changes it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowMessageCommand(val message: String) : ViewCommand<ResetPasswordView>(
            "showMessage", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * showInfoMessage, showErrorMessage and showAlertMessage follow the showMessage pattern. The
     * text is held in the command and delivered again to each view that attaches while the command
     * is still queued.
     */
    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showInfoMessage(message)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<ResetPasswordView>(
            "showInfoMessage", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showInfoMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<ResetPasswordView>(
            "showErrorMessage", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Carries no text, so each replay repeats the same bare call.
     */
    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showOfflineMessage()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowOfflineMessageCommand : ViewCommand<ResetPasswordView>(
            "showOfflineMessage", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showOfflineMessage()
        }
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showAlertMessage(message)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<ResetPasswordView>(
            "showAlertMessage", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the screen is opened once. That happens either now, for
     * the attached views, or for the first view that attaches if none is attached yet.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        // The * is required here. Without it the whole array would be passed as a single vararg
        // element, so addScreen(s, 1, null) would reach the view with one array argument instead
        // of the two values 1 and null.
        mViews.forEach {
            it.addScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * data is typed Array<*> so the stored arguments can be spread back into the vararg parameter
     * on delivery.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ResetPasswordView>(
            "addScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * requestCode is kept with the command so a call queued until a view attaches carries the same
     * code the caller passed.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // With a view attached, the command goes out once and afterApply drops it. Without a view,
        // it stays queued and is applied to the first view that attaches, after which it is
        // removed.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(command)
    }
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<ResetPasswordView>(
            "addScreenForResult", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            // The stored array is spread back with *, just as in addScreen, so the argument count
            // and order match the original call.
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Uses OneExecutionStateStrategy like addScreen, so a navigation call is not repeated when a
     * view attaches again.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showScreen(screen)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<ResetPasswordView>(
            "showScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * This overload with data has its own command class but the same showScreen tag and strategy.
     * Its data array is spread back exactly as in addScreen.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ResetPasswordView>(
            "showScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * Unlike the calls that open screens, closeScreen uses AddToEndStrategy, so it stays queued
     * and is replayed to any view that attaches later. A null message is passed on as null.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.closeScreen(message)
        }

        mViewCommands.afterApply(command)
    }
    inner class CloseScreenCommand(val message: String?) : ViewCommand<ResetPasswordView>(
            "closeScreen", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * Uses the same strategy as closeScreen. resultCode and message are stored together, so replay
     * repeats the exact pair the presenter passed.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(command)
    }
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<ResetPasswordView>(
            "closeScreenWithResult", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ResetPasswordView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

/*
 * Forwards each NotificationsView call to the attached views while also recording it as a Moxy
 * ViewCommand in mViewCommands, so a view that attaches later can be brought to the same state.
 * Every override follows one sequence: build a command, let its strategy place it in the queue
 * through beforeApply, stop there if no view is attached, otherwise call the same method on each
 * view in mViews and finish with afterApply. Each inner command class keeps one call's arguments,
 * and its apply repeats that call on a single view, which is what a replay invokes. The strategy
 * class passed to each command decides whether it stays queued after delivery or is dropped once a
 * view has run it.
 */
package com.lorderel.ui.screens.notifications

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Notification
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Proxy that records every view call as a command so views attached later can be replayed the
 * calls made while none were attached. Every command here except addScreen, addScreenForResult and
 * showScreen uses AddToEndStrategy, so the queue only grows and each call is kept in order; a
 * repeated call is stored again, not merged with the earlier one.
 */
class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {

    /**
     * Records the list and the more-flag as a command and then delivers them; with no view
     * attached the call is only queued and reaches the next view that attaches.
     */
    override fun showNotifications(notifications: List<Notification>, hasMore: Boolean) {
        // A new command object is built on every call, so two identical calls give two separate
        // queue entries rather than one.
        val command = ShowNotificationsCommand(notifications, hasMore)
        // beforeApply must run before the view check because it is what stores the command; moving
        // it below the return would lose every call made while no view is attached.
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // is what leaves a one-shot command in the queue for the next view.
        if (hasNotView()) return
        // Live delivery calls the view method directly with the same arguments the command stored,
        // so a view seeing the call now and a view seeing it on replay get identical input.
        mViews.forEach { view -> view.showNotifications(notifications, hasMore) }
        // afterApply lets the strategy act once delivery is done: AddToEndStrategy leaves the
        // queue as it is, while OneExecutionStateStrategy removes the command so it is not
        // replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Example with no view attached: showNotifications(first, true) then addNotifications(second,
     * false) queue two commands in that order; a view attaching later receives the full list
     * first, then the appended one, and ends with hasMore false.
     */
    override fun addNotifications(notifications: List<Notification>, hasMore: Boolean) {
        val command = AddNotificationsCommand(notifications, hasMore)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.addNotifications(notifications, hasMore) }
        mViewCommands.afterApply(command)
    }

    /**
     * A single notification is queued like the list calls; several calls add one command each, and
     * a replay applies them oldest first.
     */
    override fun setNotification(notification: Notification) {
        val command = SetNotificationCommand(notification)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setNotification(notification) }
        mViewCommands.afterApply(command)
    }

    // bases
    override fun bind() {
        // The BaseView methods from here on use the same record-then-deliver sequence, so bind is
        // also queued and replayed to views that attach later.
        val command = BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.bind() }
        mViewCommands.afterApply(command)
    }

    /**
     * The listener lambda is held by the command, so it stays reachable while the command is
     * queued and the same instance is handed to each view on replay; a null menuRes or listener is
     * passed through as null.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setupToolbar(menuRes, listener) }
        mViewCommands.afterApply(command)
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setupUI() }
        mViewCommands.afterApply(command)
    }

    /**
     * Click calls are recorded like everything else: an onBackClick made while no view is attached
     * reaches the next attached view, in order with the other queued commands.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.onBackClick() }
        mViewCommands.afterApply(command)
    }

    /**
     * onRetryClick follows the same rule, so each recorded retry click is one queue entry and one
     * call on replay.
     */
    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.onRetryClick() }
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide calls are separate commands and both stay queued; after showLoading then
     * hideLoading, a replay runs them in that order, with hideLoading last.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showLoading() }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.hideLoading() }
        mViewCommands.afterApply(command)
    }

    /**
     * The dialog loading pair works like the loading pair above, each call adding its own entry.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showDialogLoading() }
        mViewCommands.afterApply(command)
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.hideDialogLoading() }
        mViewCommands.afterApply(command)
    }

    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showPreloading() }
        mViewCommands.afterApply(command)
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.hidePreloading() }
        mViewCommands.afterApply(command)
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty each add their own command, so
     * a replay steps through every state call the screen received, finishing with the most recent
     * one.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showStart() }
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showContent() }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showError() }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload's command has its own class but reuses the tag showError; AddToEndStrategy
     * does not use the tag to replace entries, so both overloads are queued side by side.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showError(error) }
        mViewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showOffline() }
        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showEmpty() }
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is stored as null in the command and reaches the view as null both now and on
     * replay.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showDialogError(error) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each message call queues one command; three showMessage calls while no view is attached mean
     * the next view receives three messages in the order they were sent.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showInfoMessage(message) }
        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showErrorMessage(message) }
        mViewCommands.afterApply(command)
    }

    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showOfflineMessage() }
        mViewCommands.afterApply(command)
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showAlertMessage(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Screen-opening calls use OneExecutionStateStrategy: delivered to the attached views once and
     * then removed by afterApply, or, when no view is attached, held until the next view takes
     * them.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // The vararg array is stored as given and spread again on delivery, so the view receives
        // the same elements each time.
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.addScreen(screen, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * The request code is stored next to the screen and the data array, so a delivery delayed
     * until a view attaches still carries the code the caller chose.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.addScreenForResult(screen, requestCode, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * The two showScreen overloads have separate command classes sharing the tag showScreen; both
     * are one-shot, so neither is replayed once a view has received it.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showScreen(screen) }
        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showScreen(screen, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the screen-opening calls, closing uses AddToEndStrategy, so the command stays queued
     * after delivery.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.closeScreen(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * resultCode and message are kept together in one command, so a replay passes the same pair
     * the caller gave.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.closeScreenWithResult(resultCode, message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the same list object passed to showNotifications; nothing here copies it, so a replay
     * passes whatever that object contains at replay time.
     */
    inner class ShowNotificationsCommand internal constructor(
        val notifications: List<Notification>,
        val hasMore: Boolean
    ) : ViewCommand<NotificationsView>(
            "showNotifications",
            AddToEndStrategy::class.java
        ) {

        /**
         * apply is what a replay calls on one view; it repeats the original call with the stored
         * arguments.
         */
        override fun apply(mvpView: NotificationsView) {
            mvpView.showNotifications(notifications, hasMore)
        }
    }

    /**
     * Separate from ShowNotificationsCommand with its own tag, so a full list and the pages
     * appended after it keep their relative order in the queue.
     */
    inner class AddNotificationsCommand internal constructor(
        val notifications: List<Notification>,
        val hasMore: Boolean
    ) : ViewCommand<NotificationsView>(
            "addNotifications",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.addNotifications(notifications, hasMore)
        }
    }

    /**
     * Keeps one notification; apply hands the same object back to the view.
     */
    inner class SetNotificationCommand internal constructor(
        val notification: Notification
    ) : ViewCommand<NotificationsView>(
            "setNotification",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.setNotification(notification)
        }
    }

    /**
     * Commands for calls without arguments carry no state of their own; only the tag and strategy
     * are set, and apply just calls the method.
     */
    inner class BindCommand internal constructor() : ViewCommand<NotificationsView>(
            "bind",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.bind()
        }
    }

    /**
     * The listener is only stored and passed on; apply never invokes it, that is left to the view.
     */
    inner class SetupToolbarCommand internal constructor(
            val menuRes: Int?,
            val listener: (() -> Unit)?
        ) : ViewCommand<NotificationsView>(
            "setupToolbar",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand internal constructor() : ViewCommand<NotificationsView>(
            "setupUI",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand internal constructor() : ViewCommand<NotificationsView>(
            "onBackClick",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand internal constructor() : ViewCommand<NotificationsView>(
            "onRetryClick",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand internal constructor() : ViewCommand<NotificationsView>(
            "showLoading",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() : ViewCommand<NotificationsView>(
            "hideLoading",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand internal constructor() : ViewCommand<NotificationsView>(
            "showDialogLoading",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand internal constructor() : ViewCommand<NotificationsView>(
            "hideDialogLoading",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand internal constructor() : ViewCommand<NotificationsView>(
            "showPreloading",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand internal constructor() : ViewCommand<NotificationsView>(
            "hidePreloading",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand internal constructor() : ViewCommand<NotificationsView>(
            "showStart",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand internal constructor() : ViewCommand<NotificationsView>(
            "showContent",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand internal constructor() : ViewCommand<NotificationsView>(
            "showError",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showError()
        }
    }

    /**
     * Shares the tag showError with ShowErrorCommand and adds the Error argument, which apply
     * passes to the one-argument overload.
     */
    inner class ShowError1Command internal constructor(val error: Error) : ViewCommand<NotificationsView>(
            "showError",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand internal constructor() : ViewCommand<NotificationsView>(
            "showOffline",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand internal constructor() : ViewCommand<NotificationsView>(
            "showEmpty",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showEmpty()
        }
    }

    /**
     * The nullable error is stored as given, so a replay cannot tell a null passed on purpose from
     * any other null.
     */
    inner class ShowDialogErrorCommand internal constructor(
            val error: Error?
        ) : ViewCommand<NotificationsView>(
            "showDialogError",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * The message is kept as given and shown again on each replay of this command.
     */
    inner class ShowMessageCommand internal constructor(
            val message: String
        ) : ViewCommand<NotificationsView>(
            "showMessage",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand internal constructor(
            val message: String
        ) : ViewCommand<NotificationsView>(
            "showInfoMessage",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand internal constructor(
            val message: String
        ) : ViewCommand<NotificationsView>(
            "showErrorMessage",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand internal constructor() : ViewCommand<NotificationsView>(
            "showOfflineMessage",
            AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand internal constructor(
            val message: String
        ) : ViewCommand<NotificationsView>(
            "showAlertMessage",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * OneExecutionStateStrategy drops this command once a view has applied it, so the screen is
     * added once and not again when a later view attaches.
     */
    inner class AddScreenCommand internal constructor(
            val screen: Screen,
            val data: Array<out Any?>
        ) : ViewCommand<NotificationsView>(
            "addScreen",
            OneExecutionStateStrategy::class.java
        ) {

        /**
         * The stored array is spread back into the vararg, so the view gets the same number and
         * order of elements as the original call, nulls included.
         */
        override fun apply(mvpView: NotificationsView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * requestCode sits between screen and data to match the parameter order of addScreenForResult,
     * which apply repeats exactly.
     */
    inner class AddScreenForResultCommand internal constructor(
            val screen: Screen,
            val requestCode: Int,
            val data: Array<out Any?>
        ) : ViewCommand<NotificationsView>(
            "addScreenForResult",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * The tag showScreen is shared with ShowScreen1Command; OneExecutionStateStrategy removes each
     * command object on its own after delivery, so the shared tag does not merge them.
     */
    inner class ShowScreenCommand internal constructor(
            val screen: Screen
        ) : ViewCommand<NotificationsView>(
            "showScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Variant of the showScreen command that also carries a data array, spread back into the
     * vararg by apply.
     */
    inner class ShowScreen1Command internal constructor(
            val screen: Screen,
            val data: Array<out Any?>
        ) : ViewCommand<NotificationsView>(
            "showScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * With AddToEndStrategy this stays in the queue after a view applies it, so a view attaching
     * afterwards receives closeScreen again with the same message.
     */
    inner class CloseScreenCommand internal constructor(
            val message: String?
        ) : ViewCommand<NotificationsView>(
            "closeScreen",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: NotificationsView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * Same strategy as CloseScreenCommand, so the result close is also replayed to views attaching
     * later.
     */
    inner class CloseScreenWithResultCommand internal constructor(
            val resultCode: Int,
            val message: String?
        ) : ViewCommand<NotificationsView>(
            "closeScreenWithResult",
            AddToEndStrategy::class.java
        ) {

        /**
         * apply passes resultCode and message in the order they were stored, matching
         * closeScreenWithResult's parameters.
         */
        override fun apply(mvpView: NotificationsView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

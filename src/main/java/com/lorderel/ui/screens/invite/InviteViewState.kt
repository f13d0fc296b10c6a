/*
 * Records every call made on the Invite screen's view as a command object and passes it on to
 * whichever views are attached, so that a view attaching later can be brought up to date. Each
 * override follows the same steps: build a command holding the arguments, let mViewCommands file
 * it under the command's strategy, stop if no view is attached, call the same method on each
 * attached view, then let mViewCommands finish the command. The command classes carry the
 * arguments so that a queued call can be repeated later through apply. Display, click and closing
 * commands use AddToEndStrategy, while the screen-opening commands use OneExecutionStateStrategy.
 */
package com.lorderel.ui.screens.invite

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

// Moxy locates the view state by this exact class name.
class `InviteView$$State` : MvpViewState<InviteView>(), InviteView {
    /**
     * beforeApply runs ahead of the hasNotView check, so a call made while no view is attached is
     * still recorded and can be applied when a view attaches. The early return skips both the
     * direct call and afterApply.
     */
    override fun bind() {
        val command = BindCommand()
        // With AddToEndStrategy, beforeApply appends the command to the end of the queue, and it
        // stays there after delivery. A view attached later therefore receives bind again, along
        // with every other queued AddToEnd command, in the order the calls were made.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        // mViews can hold more than one view, and each one receives the call directly, in the
        // set's iteration order.
        mViews.forEach {
            it.bind()
        }

        // afterApply lets the strategy act once the views have been called. AddToEndStrategy
        // leaves the queue unchanged at this point.
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds no arguments. A tag-based strategy would group commands by the "bind" tag,
     * but AddToEndStrategy does not read it.
     */
    inner class BindCommand : ViewCommand<InviteView>(
            "bind",
            AddToEndStrategy::class.java
    ) {
        /**
         * Called when the queue is replayed to a newly attached view, and repeats the original
         * call on that view.
         */
        override fun apply(mvpView: InviteView) {
            mvpView.bind()
        }
    }

    /**
     * menuRes and listener are forwarded as given, null included, and the view decides what a null
     * value means.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        // The command keeps a reference to the listener lambda, and through it anything the lambda
        // captures, for as long as the command sits in the queue.
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The fields keep both arguments so that apply can pass the same pair to any view the command
     * is replayed on.
     */
    inner class SetupToolbarCommand(
            val menuRes: Int?,
            val listener: (() -> Unit)?
    ) : ViewCommand<InviteView>(
            "setupToolbar",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setupUI()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand : ViewCommand<InviteView>(
            "setupUI",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.setupUI()
        }
    }

    /**
     * onBackClick and onRetryClick go through the same queue as the display calls. Under
     * AddToEndStrategy, each recorded call is delivered again to a view that attaches later.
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

    inner class OnBackClickCommand : ViewCommand<InviteView>(
            "onBackClick",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.onBackClick()
        }
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.onRetryClick()
        }

        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand : ViewCommand<InviteView>(
            "onRetryClick",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * Show and hide calls both stay in the queue. For example, after showLoading and then
     * hideLoading, a newly attached view receives both in that order, and hideLoading is the last
     * one it gets.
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

    inner class ShowLoadingCommand : ViewCommand<InviteView>(
            "showLoading",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class HideLoadingCommand : ViewCommand<InviteView>(
            "hideLoading",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.hideLoading()
        }
    }

    /**
     * Dialog loading and preloading follow the same pairing as showLoading and hideLoading. Each
     * call is queued independently, so an unbalanced show with no matching hide is replayed as a
     * show.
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

    inner class ShowDialogLoadingCommand : ViewCommand<InviteView>(
            "showDialogLoading",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class HideDialogLoadingCommand : ViewCommand<InviteView>(
            "hideDialogLoading",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.hideDialogLoading()
        }
    }

    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showPreloading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand : ViewCommand<InviteView>(
            "showPreloading",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class HidePreloadingCommand : ViewCommand<InviteView>(
            "hidePreloading",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.hidePreloading()
        }
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty are each appended on their own,
     * with no command replacing an earlier one. A reattached view replays all of them in call
     * order, so the one issued last is the last one the view receives.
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

    inner class ShowStartCommand : ViewCommand<InviteView>(
            "showStart",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class ShowContentCommand : ViewCommand<InviteView>(
            "showContent",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class ShowErrorCommand : ViewCommand<InviteView>(
            "showError",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showError()
        }
    }

    /**
     * This overload queues ShowError1Command, a separate class from ShowErrorCommand but with the
     * same "showError" tag. Under AddToEndStrategy the shared tag has no effect, and both kinds
     * stay in the queue.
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
     * The Error object is held by reference and delivered unchanged on each replay.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<InviteView>(
            "showError",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class ShowOfflineCommand : ViewCommand<InviteView>(
            "showOffline",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class ShowEmptyCommand : ViewCommand<InviteView>(
            "showEmpty",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showEmpty()
        }
    }

    /**
     * A null error is recorded and forwarded as null, and this method does not replace it with a
     * default.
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

    inner class ShowDialogErrorCommand(
            val error: Error?
    ) : ViewCommand<InviteView>(
            "showDialogError",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * showMessage, showInfoMessage, showErrorMessage and showAlertMessage each keep their string
     * inside the command. The same text therefore reaches a view again when the queue is replayed.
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

    inner class ShowMessageCommand(
            val message: String
    ) : ViewCommand<InviteView>(
            "showMessage",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showInfoMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(
            val message: String
    ) : ViewCommand<InviteView>(
            "showInfoMessage",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class ShowErrorMessageCommand(
            val message: String
    ) : ViewCommand<InviteView>(
            "showErrorMessage",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * This command carries no text, so any wording for the offline message comes from the view
     * itself.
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

    inner class ShowOfflineMessageCommand : ViewCommand<InviteView>(
            "showOfflineMessage",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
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

    inner class ShowAlertMessageCommand(
            val message: String
    ) : ViewCommand<InviteView>(
            "showAlertMessage",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * The vararg arrives as an array and is kept in that form so it can be spread again when the
     * command is delivered.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // The array is stored as received; changes made to it after this call are visible when the
        // queued command is delivered.
        val command = AddScreenCommand(screen, data)
        // Under OneExecutionStateStrategy, beforeApply also appends the command to the end of the
        // queue, so it keeps its place relative to the AddToEnd commands issued before it.
        mViewCommands.beforeApply(command)
        // If no view is attached, the navigation command stays queued and is carried out once,
        // when the next view attaches.
        if (hasNotView()) return

        mViews.forEach {
            it.addScreen(screen, *data)
        }

        // OneExecutionStateStrategy removes the command from the queue in afterApply, so a view
        // that attaches afterwards does not open the screen a second time.
        mViewCommands.afterApply(command)
    }

    inner class AddScreenCommand(
            val screen: Screen,
            val data: Array<out Any?>
    ) : ViewCommand<InviteView>(
            "addScreen",
            OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs at most once per command, because the strategy drops the command from the queue
         * after this first delivery, whether that happens here or during replay.
         */
        override fun apply(mvpView: InviteView) {
            // A queued delivery spreads the stored array, so the view gets the same argument list
            // as on a direct call.
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * requestCode travels with the command and data is spread again, so a queued call reaches the
     * view with the same request code and argument list as a direct call.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(command)
    }

    inner class AddScreenForResultCommand(
            val screen: Screen,
            val requestCode: Int,
            val data: Array<out Any?>
    ) : ViewCommand<InviteView>(
            "addScreenForResult",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * This overload takes no data and builds ShowScreenCommand, while the vararg overload below
     * builds ShowScreen1Command. Both use the "showScreen" tag and the one-execution strategy.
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

    inner class ShowScreenCommand(
            val screen: Screen
    ) : ViewCommand<InviteView>(
            "showScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * A call that passes only a screen resolves to the overload above, since Kotlin prefers the
     * candidate without a vararg. This one is reached when data is passed.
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

    /**
     * Under the shared "showScreen" tag, a tag-based strategy would treat both showScreen commands
     * as one group; with OneExecutionStateStrategy they stay separate entries until delivered.
     */
    inner class ShowScreen1Command(
            val screen: Screen,
            val data: Array<out Any?>
    ) : ViewCommand<InviteView>(
            "showScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * closeScreen uses AddToEndStrategy, unlike the screen-opening commands. The recorded call
     * therefore remains in the queue after delivery and is applied again to any view that attaches
     * later.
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

    inner class CloseScreenCommand(
            val message: String?
    ) : ViewCommand<InviteView>(
            "closeScreen",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: InviteView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * resultCode and message are stored together, so a replay passes the same pair. For example,
     * resultCode 0 with a null message reaches the view as 0 and null.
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

    inner class CloseScreenWithResultCommand(
            val resultCode: Int,
            val message: String?
    ) : ViewCommand<InviteView>(
            "closeScreenWithResult",
            AddToEndStrategy::class.java
    ) {
        /**
         * Both values come from the fields captured when the call was first recorded, not from any
         * later state.
         */
        override fun apply(mvpView: InviteView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

/*
 * Implements ProfileView as a recording proxy. Each view call is wrapped in a command object,
 * logged in the MvpViewState command queue, and then forwarded to each view that is currently
 * attached. When no view is attached, the call is only queued, so a view that attaches later
 * receives the queued commands in order. Each public method follows the same steps: build the
 * command, call beforeApply, check for views, loop over them, then call afterApply. Each inner
 * command class holds the arguments needed to repeat the call later through apply, and the
 * strategy class given to it decides whether it stays queued after running.
 */
package com.lorderel.ui.screens.user.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.User
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Overrides the BaseView methods as well as showProfile, so presenters can call it in place of the
 * real view. mViewCommands and mViews are inherited from MvpViewState.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * Records the user in a ShowProfileCommand before anything else, so the same User object can
     * be sent again to a view that attaches later.
     */
    override fun showProfile(user: User) {
        val command = ShowProfileCommand(user)
        // beforeApply hands the command to its strategy, which puts it in the queue. This runs
        // even with no view attached, which is what lets the call survive until one attaches.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns here, skipping both delivery and afterApply, so
        // the command only waits in the queue.
        if (hasNotView()) return
        // mViews can hold more than one view, and each gets the same call with the same arguments,
        // in iteration order.
        for (view in mViews) {
            view.showProfile(user)
        }
        // afterApply lets the strategy act after delivery. With AddToEndStrategy the command stays
        // queued, so every later attach replays showProfile with this user.
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as showProfile with no arguments. Because the command is kept, a view attached
     * later has bind replayed as well.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.bind()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both the menu resource and the listener lambda may be null and are stored as they are.
     * Replay passes the very same listener instance, so it keeps whatever it captured.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Calling this again appends a second SetupUICommand rather than replacing the first, so a
     * later view gets setupUI once per call.
     */
    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupUI()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This click callback also goes through the queue, so it is recorded and delivered the same
     * way as the display calls.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.onBackClick()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded and delivered exactly like onBackClick.
     */
    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.onRetryClick()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading each add a separate command. Calling the pair twice leaves four
     * entries that replay in call order, so the state a view ends in follows the last call.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The dialog-loading pair works like showLoading and hideLoading but through distinct command
     * classes, so its entries sit in the queue alongside, not instead of, the plain loading ones.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same pattern for the preloading pair.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showPreloading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hidePreloading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty each queue their own entry.
     * None removes the others, so replay walks through every state change in sequence.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showStart()
        }
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload and showError(error) both reach a view method named showError but use
     * different command classes, ShowErrorCommand and ShowError1Command, so replay calls the
     * matching overload.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Error object is held by reference in the command for as long as the queue keeps it.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showOffline()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showEmpty()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The error may be null. The null is stored and passed to the view unchanged on both delivery
     * and replay.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showDialogError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The message string is captured as given. The message variants that follow differ only in
     * which view method receives it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showInfoMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showErrorMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showOfflineMessage()
        }
        mViewCommands.afterApply(command)
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAlertMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array, which the command keeps as data. It is spread back with * so
     * the view sees separate arguments again. Example: addScreen(s, a, b) stores [a, b] and later
     * calls addScreen(s, a, b).
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        // With OneExecutionStateStrategy, beforeApply queues the command and afterApply removes
        // it, so addScreen runs only once even if views reattach. If no view is attached, it waits
        // until one does, then runs and is dropped.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.addScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * requestCode is stored with the data. This command uses AddToEndStrategy, so unlike addScreen
     * it stays in the queue after delivery and is sent again to each view that attaches later.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload takes no extra data and uses ShowScreenCommand. The vararg form uses
     * ShowScreen1Command, though both carry the tag showScreen.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showScreen(screen)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A call with no extra arguments resolves in Kotlin to the non-vararg overload above, so this
     * one is reached only when data is supplied or spread explicitly.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The optional message is passed through untouched. Closing is queued like any other call and
     * kept after it runs.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.closeScreen(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * resultCode and the nullable message travel together in one command, so replay reproduces the
     * exact pair.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Every command here except AddScreenCommand uses AddToEndStrategy, so each call is appended to the queue and none
     * replaces an earlier one. Repeated calls such as showLoading then hideLoading are all
     * replayed in order.
     */
    inner class ShowProfileCommand(val user: User) : ViewCommand<ProfileView>("showProfile", AddToEndStrategy::class.java) {
        /**
         * apply is the replay path. The queue calls it with an attached view, and it repeats the
         * original call using the fields captured when the command was built.
         */
        override fun apply(mvpView: ProfileView) { mvpView.showProfile(user) }
    }

    inner class BindCommand : ViewCommand<ProfileView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.bind() }
    }

    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<ProfileView>("setupToolbar", AddToEndStrategy::class.java) {
        /**
         * The listener is only held and forwarded here; invoking it is left to the view.
         */
        override fun apply(mvpView: ProfileView) { mvpView.setupToolbar(menuRes, listener) }
    }

    inner class SetupUICommand : ViewCommand<ProfileView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.setupUI() }
    }

    inner class OnBackClickCommand : ViewCommand<ProfileView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.onBackClick() }
    }

    inner class OnRetryClickCommand : ViewCommand<ProfileView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.onRetryClick() }
    }

    inner class ShowLoadingCommand : ViewCommand<ProfileView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showLoading() }
    }

    inner class HideLoadingCommand : ViewCommand<ProfileView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.hideLoading() }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<ProfileView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showDialogLoading() }
    }

    inner class HideDialogLoadingCommand : ViewCommand<ProfileView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.hideDialogLoading() }
    }

    inner class ShowPreloadingCommand : ViewCommand<ProfileView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showPreloading() }
    }

    inner class HidePreloadingCommand : ViewCommand<ProfileView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.hidePreloading() }
    }

    inner class ShowStartCommand : ViewCommand<ProfileView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showStart() }
    }

    inner class ShowContentCommand : ViewCommand<ProfileView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showContent() }
    }

    inner class ShowErrorCommand : ViewCommand<ProfileView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showError() }
    }

    inner class ShowError1Command(val error: Error) : ViewCommand<ProfileView>("showError", AddToEndStrategy::class.java) {
        /**
         * Shares the tag showError with ShowErrorCommand. The tag does not merge them, since
         * AddToEndStrategy appends each incoming command without looking at it.
         */
        override fun apply(mvpView: ProfileView) { mvpView.showError(error) }
    }

    inner class ShowOfflineCommand : ViewCommand<ProfileView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showOffline() }
    }

    inner class ShowEmptyCommand : ViewCommand<ProfileView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showEmpty() }
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<ProfileView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showDialogError(error) }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<ProfileView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showMessage(message) }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<ProfileView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showInfoMessage(message) }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<ProfileView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showErrorMessage(message) }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<ProfileView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showOfflineMessage() }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<ProfileView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showAlertMessage(message) }
    }

    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ProfileView>("addScreen", OneExecutionStateStrategy::class.java) {
        /**
         * The only command using OneExecutionStateStrategy. data is an Array<out Any?>, so apply
         * must spread it with * to match the vararg signature.
         */
        override fun apply(mvpView: ProfileView) { mvpView.addScreen(screen, *data) }
    }

    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<ProfileView>("addScreenForResult", AddToEndStrategy::class.java) {
        /**
         * Kept after running, so a view that reattaches gets addScreenForResult again with the
         * same requestCode and data.
         */
        override fun apply(mvpView: ProfileView) { mvpView.addScreenForResult(screen, requestCode, *data) }
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<ProfileView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) { mvpView.showScreen(screen) }
    }

    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ProfileView>("showScreen", AddToEndStrategy::class.java) {
        /**
         * Shares the showScreen tag with ShowScreenCommand. The class alone tells the two overload
         * forms apart, and apply spreads data back into the vararg call.
         */
        override fun apply(mvpView: ProfileView) { mvpView.showScreen(screen, *data) }
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<ProfileView>("closeScreen", AddToEndStrategy::class.java) {
        /**
         * message may be null and is forwarded as stored.
         */
        override fun apply(mvpView: ProfileView) { mvpView.closeScreen(message) }
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<ProfileView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        /**
         * Replays with the resultCode and message captured when closeScreenWithResult was called.
         */
        override fun apply(mvpView: ProfileView) { mvpView.closeScreenWithResult(resultCode, message) }
    }
}

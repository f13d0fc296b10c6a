/*
 * Buffers the calls that the main presenter makes on MainView, so that none is lost while no view
 * is attached. Each method wraps its arguments in a ViewCommand and lets mViewCommands record it.
 * It then forwards the call to every attached view and lets the strategy trim the queue. When a
 * view attaches later, MvpViewState replays the queued commands to it in order. The inner command
 * classes each pair one call with a tag and a strategy. AddToEndStrategy keeps every call, while
 * OneExecutionStateStrategy drops a command once a view has run it.
 */
package com.lorderel.ui.screens.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.User
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * View state for MainView: each call is recorded as a ViewCommand and replayed to views that
 * attach later, except addScreen, addScreenForResult and showScreen, which are delivered once.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * Every method follows these same steps, in this order. beforeApply queues the command first,
     * so the call is kept even when no view is attached. The early return on hasNotView skips
     * afterApply, which leaves one-execution commands queued until a view actually receives them.
     */
    override fun showProfile(user: User) {
        val command = ShowProfileCommand(user)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // Each attached view gets the call; with two views attached, showProfile runs twice, once
        // on each.
        for (view in mViews) {
            view.showProfile(user)
        }
        // afterApply runs only after all views have the call; under AddToEndStrategy it removes
        // nothing, so views that attach later also get this profile.
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Int overload records a ShowTitle1Command, so a replay calls showTitle with the stored
     * Int and reaches this overload, not the String one.
     */
    override fun showTitle(title: Int) {
        val command = ShowTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Calls are only ever appended: after setupNavigation(false) and then setupNavigation(true), a
     * newly attached view runs both, in that order.
     */
    override fun setupNavigation(hasLive: Boolean) {
        val command = SetupNavigationCommand(hasLive)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupNavigation(hasLive)
        }
        mViewCommands.afterApply(command)
    }

    override fun startLive(hasLive: Boolean) {
        val command = StartLiveCommand(hasLive)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.startLive(hasLive)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTurnNotifications(isChecked: Boolean) {
        val command = SetTurnNotificationsCommand(isChecked)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTurnNotifications(isChecked)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAlertTurnNotifications() {
        val command = ShowAlertTurnNotificationsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAlertTurnNotifications()
        }
        mViewCommands.afterApply(command)
    }

    override fun enableBottomNavigationIcon(itemId: Int) {
        val command = EnableBottomNavigationIconCommand(itemId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.enableBottomNavigationIcon(itemId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This method and those after it, down to closeScreenWithResult, are the calls MainView gets
     * from BaseView. They use the same record, forward and afterApply steps.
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
     * The command keeps the listener lambda, so the queue holds a reference to it and hands it
     * again to each view that attaches later; a null menuRes or listener is passed on as null.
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

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupUI()
        }
        mViewCommands.afterApply(command)
    }

    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.onBackClick()
        }
        mViewCommands.afterApply(command)
    }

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
     * Loading calls are queued too: after showLoading and then hideLoading, a view that attaches
     * later runs both, showLoading first.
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

    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showStart()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * State calls such as showStart, showContent and showEmpty are appended and never replace
     * earlier ones, so the queue can hold several of them, and a late view replays them all in
     * sequence.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(command)
    }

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
     * Records a ShowError1Command holding the Error, so a replay reaches this overload; the
     * no-argument showError above records a ShowErrorCommand.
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
     * error may be null; the command stores the null and passes it to each view unchanged.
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
     * Message calls are kept as well, so a message shown once is shown again to each view that
     * attaches afterwards.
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
     * data arrives as an array; the command stores it and spreads it back into the vararg on
     * replay, so addScreen(screen, 5, null) reaches a later view with the same two extra
     * arguments, in the same positions.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.addScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With no view attached, the early return leaves this command queued. The next view to attach
     * runs it once, and the command is then removed, so a second view does not get it.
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
     * The two showScreen overloads record different command classes, ShowScreenCommand and
     * ShowScreen1Command, so each replays to its own overload.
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
     * closeScreen uses AddToEndStrategy, so unlike the screen-opening calls above it stays queued
     * and also reaches views that attach afterwards.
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
     * resultCode and a possibly null message are stored together, and each later view receives
     * them unchanged.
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
     * Each command class keeps the call's arguments and issues the call again in apply. The string
     * is the command's tag, and the class argument names the strategy that decides whether the
     * command stays queued.
     */
    inner class ShowProfileCommand(val user: User) : ViewCommand<MainView>("showProfile", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showProfile(user) }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<MainView>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showTitle(title) }
    }

    /**
     * Shares the tag showTitle with ShowTitleCommand; AddToEndStrategy appends without checking
     * tags, so both kinds are kept side by side.
     */
    inner class ShowTitle1Command(val title: Int) : ViewCommand<MainView>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showTitle(title) }
    }

    inner class SetupNavigationCommand(val hasLive: Boolean) : ViewCommand<MainView>("setupNavigation", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.setupNavigation(hasLive) }
    }

    inner class StartLiveCommand(val hasLive: Boolean) : ViewCommand<MainView>("startLive", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.startLive(hasLive) }
    }

    inner class SetTurnNotificationsCommand(val isChecked: Boolean) : ViewCommand<MainView>("setTurnNotifications", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.setTurnNotifications(isChecked) }
    }

    inner class ShowAlertTurnNotificationsCommand : ViewCommand<MainView>("showAlertTurnNotifications", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showAlertTurnNotifications() }
    }

    inner class EnableBottomNavigationIconCommand(val itemId: Int) : ViewCommand<MainView>("enableBottomNavigationIcon", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.enableBottomNavigationIcon(itemId) }
    }

    inner class BindCommand : ViewCommand<MainView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.bind() }
    }

    /**
     * Both fields are nullable and are replayed as stored, null included.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<MainView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.setupToolbar(menuRes, listener) }
    }

    inner class SetupUICommand : ViewCommand<MainView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.setupUI() }
    }

    inner class OnBackClickCommand : ViewCommand<MainView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.onBackClick() }
    }

    inner class OnRetryClickCommand : ViewCommand<MainView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.onRetryClick() }
    }

    inner class ShowLoadingCommand : ViewCommand<MainView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showLoading() }
    }

    inner class HideLoadingCommand : ViewCommand<MainView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.hideLoading() }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<MainView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showDialogLoading() }
    }

    inner class HideDialogLoadingCommand : ViewCommand<MainView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.hideDialogLoading() }
    }

    inner class ShowPreloadingCommand : ViewCommand<MainView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showPreloading() }
    }

    inner class HidePreloadingCommand : ViewCommand<MainView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.hidePreloading() }
    }

    inner class ShowStartCommand : ViewCommand<MainView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showStart() }
    }

    inner class ShowContentCommand : ViewCommand<MainView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showContent() }
    }

    inner class ShowErrorCommand : ViewCommand<MainView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showError() }
    }

    /**
     * Uses the same showError tag as ShowErrorCommand; since both use AddToEndStrategy, the queue
     * keeps the two kinds side by side.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<MainView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showError(error) }
    }

    inner class ShowOfflineCommand : ViewCommand<MainView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showOffline() }
    }

    inner class ShowEmptyCommand : ViewCommand<MainView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showEmpty() }
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<MainView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showDialogError(error) }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<MainView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showMessage(message) }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<MainView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showInfoMessage(message) }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<MainView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showErrorMessage(message) }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<MainView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showOfflineMessage() }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<MainView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showAlertMessage(message) }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so once a view has run it,
     * views that attach later do not open the screen again.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<MainView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.addScreen(screen, *data) }
    }

    /**
     * The requestCode is stored with the screen, so a delayed delivery uses the same code as the
     * original call.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<MainView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.addScreenForResult(screen, requestCode, *data) }
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<MainView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showScreen(screen) }
    }

    /**
     * Holds the vararg array as given and spreads it on apply; a call made with no extra arguments
     * stores an empty array.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<MainView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showScreen(screen, *data) }
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<MainView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.closeScreen(message) }
    }

    /**
     * Uses AddToEndStrategy like closeScreen, so this result is replayed to every later view along
     * with its code and message.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<MainView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.closeScreenWithResult(resultCode, message) }
    }
}

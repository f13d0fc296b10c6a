/*
 * Records each FilterView call made by the presenter as a command object and forwards it to the
 * attached views, so that a view which detaches and later reattaches can be brought back to the
 * same state. Each override builds one inner command, passes it to the command queue through
 * beforeApply, and stops if no view is attached. Otherwise it forwards the call to every attached
 * view and then calls afterApply. The strategy class given to each command decides what the queue
 * keeps: AddToEndStrategy leaves the command queued for later replay, while
 * OneExecutionStateStrategy drops it once it has been delivered.
 */
package com.lorderel.ui.screens.filter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.FilterDances
import com.lorderel.data.models.FilterSubjects
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Acts as the view on the presenter side. mViews and mViewCommands come from MvpViewState: the
 * first holds the attached views, and the second holds the queued commands that are replayed to a
 * view when it attaches.
 */
class `FilterView$$State` : MvpViewState<FilterView>(), FilterView {
    override fun showFilter(filter: FilterSubjects) {
        ShowFilterCommand(filter).apply {
            // The command is queued before the view check, so a call made while no view is
            // attached is not lost: it waits in mViewCommands and is replayed when a view
            // attaches.
            mViewCommands.beforeApply(this)
            // With no attached view the method returns here, skipping both delivery and
            // afterApply, so the command simply stays in the queue as beforeApply left it.
            if (hasNotView()) return
            // Each attached view gets the call directly with the same argument the command holds;
            // the command object's own apply is used only on replay.
            mViews.forEach { it.showFilter(filter) }
            // afterApply runs only after live delivery; for AddToEndStrategy it leaves the queue
            // unchanged, so the same filter is shown again to any view that attaches later.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Follows the same queue-then-deliver order as showFilter, carrying a FilterDances value
     * instead; its command is also kept for replay.
     */
    override fun showFilterDances(filter: FilterDances) {
        ShowFilterDancesCommand(filter).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showFilterDances(filter) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * bind and setupUI take no arguments, so their commands carry no data, yet they are still
     * queued and replayed like display calls.
     */
    override fun bind() {
        BindCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.bind() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Both arguments are nullable and stored unchanged in the command, so a null menu resource or
     * null listener is replayed as null; the listener lambda stays referenced by the queued
     * command while it is queued.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        SetupToolbarCommand(menuRes, listener).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setupToolbar(menuRes, listener) }
            mViewCommands.afterApply(this)
        }
    }

    override fun setupUI() {
        SetupUICommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setupUI() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Click callbacks go through the same queue as display calls, with AddToEndStrategy, so they
     * are recorded in order like any other command.
     */
    override fun onBackClick() {
        OnBackClickCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.onBackClick() }
            mViewCommands.afterApply(this)
        }
    }

    override fun onRetryClick() {
        OnRetryClickCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.onRetryClick() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading are queued as separate commands. With AddToEndStrategy both
     * remain in call order, so a view that reattaches after a show followed by a hide replays the
     * show, then the hide, and ends in the state requested last.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showLoading() }
            mViewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.hideLoading() }
            mViewCommands.afterApply(this)
        }
    }

    override fun showDialogLoading() {
        ShowDialogLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showDialogLoading() }
            mViewCommands.afterApply(this)
        }
    }

    override fun hideDialogLoading() {
        HideDialogLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.hideDialogLoading() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Preloading has its own show and hide pair, queued independently of the loading and
     * dialog-loading pairs, so each pair's last call decides its own state on replay.
     */
    override fun showPreloading() {
        ShowPreloadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showPreloading() }
            mViewCommands.afterApply(this)
        }
    }

    override fun hidePreloading() {
        HidePreloadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.hidePreloading() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The state calls showStart, showContent, showError, showOffline and showEmpty each add one
     * command; none removes an earlier one, so replay runs them all in the order they were made.
     */
    override fun showStart() {
        ShowStartCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showStart() }
            mViewCommands.afterApply(this)
        }
    }

    override fun showContent() {
        ShowContentCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showContent() }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowErrorCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showError() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Overload of showError with an Error argument. It has its own command class,
     * ShowError1Command, so that replay calls this one-argument overload rather than the empty
     * one.
     */
    override fun showError(error: Error) {
        ShowError1Command(error).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showError(error) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showOffline() {
        ShowOfflineCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showOffline() }
            mViewCommands.afterApply(this)
        }
    }

    override fun showEmpty() {
        ShowEmptyCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showEmpty() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A null error is accepted, stored in the command and forwarded unchanged to each view.
     */
    override fun showDialogError(error: Error?) {
        ShowDialogErrorCommand(error).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showDialogError(error) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the other message methods, this one uses OneExecutionStateStrategy. After live
     * delivery afterApply removes it, so a view that attaches later does not see it again. If no
     * view is attached it stays queued until one attaches.
     */
    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showMessage(message) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showInfoMessage(message: String) {
        ShowInfoMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showInfoMessage(message) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showErrorMessage(message: String) {
        ShowErrorMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showErrorMessage(message) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Takes no message text, unlike the other message methods, and is queued with
     * AddToEndStrategy.
     */
    override fun showOfflineMessage() {
        ShowOfflineMessageCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showOfflineMessage() }
            mViewCommands.afterApply(this)
        }
    }

    override fun showAlertMessage(message: String) {
        ShowAlertMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showAlertMessage(message) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The vararg arrives as an array. The command keeps that array, and the call below spreads it
     * back with *data so each view receives the same separate arguments. This command uses
     * OneExecutionStateStrategy, so it is dropped once delivered.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        AddScreenCommand(screen, data).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.addScreen(screen, *data) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Stores the request code with the screen and arguments. This command uses AddToEndStrategy,
     * so, unlike addScreen, it stays queued after delivery.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        AddScreenForResultCommand(screen, requestCode, data).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A call written with only a screen resolves to this overload under Kotlin's overload rules,
     * not to the vararg one below.
     */
    override fun showScreen(screen: Screen) {
        ShowScreenCommand(screen).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showScreen(screen) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Routed through ShowScreen1Command so that replay keeps the extra arguments and calls the
     * vararg overload again.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        ShowScreen1Command(screen, data).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showScreen(screen, *data) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The nullable message is captured as is; closeScreenWithResult does the same and also stores
     * the integer result code for replay.
     */
    override fun closeScreen(message: String?) {
        CloseScreenCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.closeScreen(message) }
            mViewCommands.afterApply(this)
        }
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        CloseScreenWithResultCommand(resultCode, message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.closeScreenWithResult(resultCode, message) }
            mViewCommands.afterApply(this)
        }
    }


    /**
     * Each inner command holds the arguments of one call. Its apply is what the queue invokes when
     * replaying to a view, and the first constructor argument is the tag the framework gives the
     * command.
     */
    inner class ShowFilterCommand(val filter: FilterSubjects) :
        ViewCommand<FilterView>("showFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showFilter(filter)
        }
    }

    inner class ShowFilterDancesCommand(val filter: FilterDances) :
        ViewCommand<FilterView>("showFilterDances", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showFilterDances(filter)
        }
    }

    inner class BindCommand: ViewCommand<FilterView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.bind()
        }
    }

    /**
     * Holds the listener lambda itself, so replay passes the very same function object to the view
     * that attaches.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?): ViewCommand<FilterView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand: ViewCommand<FilterView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand: ViewCommand<FilterView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand: ViewCommand<FilterView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand: ViewCommand<FilterView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand: ViewCommand<FilterView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand: ViewCommand<FilterView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand: ViewCommand<FilterView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand: ViewCommand<FilterView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand: ViewCommand<FilterView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand : ViewCommand<FilterView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand: ViewCommand<FilterView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand: ViewCommand<FilterView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showError()
        }
    }

    /**
     * Uses the tag showError, the same as ShowErrorCommand, though it replays the overload that
     * takes an Error.
     */
    inner class ShowError1Command(val error: Error): ViewCommand<FilterView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand: ViewCommand<FilterView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand: ViewCommand<FilterView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showEmpty()
        }
    }

    inner class ShowDialogErrorCommand(val error: Error?): ViewCommand<FilterView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * The OneExecutionStateStrategy here is what makes showMessage run once: the command is
     * removed from the queue after it has been applied.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<FilterView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String): ViewCommand<FilterView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String): ViewCommand<FilterView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand: ViewCommand<FilterView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String): ViewCommand<FilterView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * apply spreads the stored array back into the vararg call, so replay passes the same number
     * of arguments as the first call; an empty array gives a call with the screen alone.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>): ViewCommand<FilterView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.addScreen(screen, *data)
        }
    }

    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>): ViewCommand<FilterView>("addScreenForResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    inner class ShowScreenCommand(val screen: Screen): ViewCommand<FilterView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Keeps the vararg array the way AddScreenCommand does and spreads it into the two-parameter
     * showScreen on replay.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>): ViewCommand<FilterView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.showScreen(screen, *data)
        }
    }

    inner class CloseScreenCommand(val message: String?): ViewCommand<FilterView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.closeScreen(message)
        }
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?): ViewCommand<FilterView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

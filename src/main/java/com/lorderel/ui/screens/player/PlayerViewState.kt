/*
 * Mirrors PlayerView, including the BaseView methods it inherits, as a Moxy view state. Each
 * method wraps its arguments in an inner command object, records it, then delivers the call to
 * every attached view. Each command's apply method makes the same call again when Moxy replays the
 * recorded queue to a view that attaches later. All methods share mViews and mViewCommands from
 * MvpViewState and follow the same order: beforeApply, the no-view check, delivery, then
 * afterApply. The screen-opening commands use OneExecutionStateStrategy, so they reach a view once
 * rather than on every attach.
 */
package com.lorderel.ui.screens.player

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Forwards every PlayerView call to all attached views and records it as a command. Moxy replays
 * the recorded commands to each view that attaches, so a view created after a call still ends up
 * in the same state. Every command here except addScreen, addScreenForResult and showScreen uses
 * AddToEndStrategy, so none of them is ever dropped or replaced. A long session builds a queue
 * that grows with each of those calls, and all of it is replayed in order on each attach.
 */
class `PlayerView$$State`: MvpViewState<PlayerView>(), PlayerView {

    /**
     * Records the title and the possibly null subtitle. Every call adds another entry, so a view
     * that attaches after several updates receives each title in order and ends on the last one.
     */
    override fun showInfo(title: String, subtitle: String?) {
        val command = ShowInfoCommand(title, subtitle)
        // Recording comes before the view check so the call is kept even when no view is attached.
        // If this step moved below the return, calls made while the screen is detached would be
        // lost and never replayed.
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. The command then waits in the queue,
        // reaches the next view through replay, and afterApply is skipped for now.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly here. The command object is only used later, when
        // the queue is replayed.
        for (view in mViews) {
            view.showInfo(title, subtitle)
        }

        // afterApply runs only after every attached view has received the call. For
        // AddToEndStrategy it leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * A null flag is passed on unchanged, both now and on replay, so the view has to handle an
     * unknown favorite state.
     */
    override fun setFavorite(isFavorite: Boolean?) {
        val command = SetFavoriteCommand(isFavorite)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFavorite(isFavorite)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each stream address is queued. A view that attaches after two calls gets showStream with the
     * first url and then with the second, in that order.
     */
    override fun showStream(url: String) {
        val command = ShowStreamCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showStream(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Chat messages queue one entry per message. After messages A, B and C, a newly attached view
     * receives all three in arrival order, and the replay queue grows with every message.
     */
    override fun showChatMessage(message: String) {
        val command = ShowChatMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showChatMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one showInfo call so the same values can be delivered again on
     * replay. The string passed to ViewCommand is the command's tag.
     */
    inner class ShowInfoCommand(val title: String, val subtitle: String?):
        ViewCommand<PlayerView>("showInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showInfo(title, subtitle)
        }
    }

    /**
     * Keeps the nullable flag exactly as passed, so replay repeats a null as null.
     */
    inner class SetFavoriteCommand(val isFavorite: Boolean?):
        ViewCommand<PlayerView>("setFavorite", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.setFavorite(isFavorite)
        }
    }

    /**
     * Keeps one url per call. Replaying several of these runs them in the order they were
     * recorded.
     */
    inner class ShowStreamCommand(val url: String):
        ViewCommand<PlayerView>("showStream", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showStream(url)
        }
    }

    /**
     * Each message gets its own command instance, so identical texts sent twice replay twice.
     */
    inner class ShowChatMessageCommand(val message: String):
        ViewCommand<PlayerView>("showChatMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showChatMessage(message)
        }
    }

    /**
     * Inherited from BaseView and queued like the player calls, so each newly attached view also
     * receives bind when the queue replays.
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

    /**
     * The command stores the listener lambda as the same object, so replay hands every later view
     * the listener captured at the first call. A null menuRes or listener is passed on as null.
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

    /**
     * Queued like every other call, so setupUI runs again on each view that attaches and replays
     * the queue.
     */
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

    /**
     * Click callbacks are recorded as well, so a view that attaches later receives onBackClick
     * during replay.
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

    /**
     * Recorded and replayed in the same way as onBackClick.
     */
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

    /**
     * Show and hide calls are both kept. After showLoading then hideLoading, a new view replays
     * both and ends with loading hidden. If only showLoading was called, the new view ends up
     * showing loading.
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

    /**
     * Pairs with hideDialogLoading. Replay runs both in call order, so the last one made decides
     * whether the dialog is visible.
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

    /**
     * Pairs with hidePreloading the same way the loading calls pair up.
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

    /**
     * showStart, showContent, both showError overloads, showOffline and showEmpty are all kept in
     * order, so the last one decides what a new view shows. For example, showLoading, showError()
     * and then showContent leaves content on screen.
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

    /**
     * Overload taking an Error. Its command class is named ShowError1Command so it does not clash
     * with the no-argument ShowErrorCommand.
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

    /**
     * error may be null and is passed on as is, both now and on replay.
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

    /**
     * Messages are replayed too. One sent while no view was attached appears when the next view
     * attaches, and every earlier message appears again on each later attach.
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

    /**
     * Same queueing as showMessage: each call is a separate entry and replays in order.
     */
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

    /**
     * Takes no text, so every replay makes the identical call.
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

    /**
     * Vararg data arrives as an array. The command keeps that array and spreads it again on
     * delivery.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        // With OneExecutionStateStrategy this entry stays queued only until a view has received
        // it. If no view is attached, the screen opens on the next attach instead of being lost.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        // For OneExecutionStateStrategy, afterApply takes the command back out of the queue, so
        // later attaches do not open the screen again.
        mViewCommands.afterApply(command)
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // The request code is stored with the screen, so a queued call carries the same code the
        // presenter used first.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        // Same one-time queueing as addScreen: the entry stays queued only until one view has
        // received it.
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
     * Both showScreen overloads use the tag "showScreen" but separate command classes,
     * ShowScreenCommand and ShowScreen1Command.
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

    /**
     * data is handed to the command as the vararg array and spread again for each attached view.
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

    /**
     * Unlike the screen-opening calls, closing uses AddToEndStrategy, so the close stays in the
     * queue and is delivered again to each view that attaches afterwards.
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

    /**
     * resultCode and the possibly null message are stored together and delivered as a pair on
     * every replay.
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
     * Has no arguments, so every replay makes the identical call.
     */
    inner class BindCommand:
        ViewCommand<PlayerView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.bind()
        }
    }

    /**
     * Keeps the menu resource and listener exactly as passed, nulls included.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?):
        ViewCommand<PlayerView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand:
        ViewCommand<PlayerView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand:
        ViewCommand<PlayerView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand:
        ViewCommand<PlayerView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand:
        ViewCommand<PlayerView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand:
        ViewCommand<PlayerView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand:
        ViewCommand<PlayerView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand:
        ViewCommand<PlayerView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand:
        ViewCommand<PlayerView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand:
        ViewCommand<PlayerView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand:
        ViewCommand<PlayerView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand:
        ViewCommand<PlayerView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand:
        ViewCommand<PlayerView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showError()
        }
    }

    /**
     * Uses the same tag as ShowErrorCommand. Under AddToEndStrategy each call keeps its own entry,
     * so the shared tag merges nothing.
     */
    inner class ShowError1Command(val error: Error):
        ViewCommand<PlayerView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand:
        ViewCommand<PlayerView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand:
        ViewCommand<PlayerView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showEmpty()
        }
    }

    /**
     * A null error is stored and replayed as null.
     */
    inner class ShowDialogErrorCommand(val error: Error?):
        ViewCommand<PlayerView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showDialogError(error)
        }
    }

    inner class ShowMessageCommand(val message: String):
        ViewCommand<PlayerView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String):
        ViewCommand<PlayerView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String):
        ViewCommand<PlayerView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand:
        ViewCommand<PlayerView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String):
        ViewCommand<PlayerView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * The array is stored as received. Anything the caller changes in it later shows up when the
     * queued command is delivered.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>):
        ViewCommand<PlayerView>("addScreen", OneExecutionStateStrategy::class.java) {
        /**
         * The stored array is spread back into varargs, so the view receives the same number and
         * order of extra arguments the presenter passed. For example, addScreen(screen, a, b)
         * arrives with exactly a and b.
         */
        override fun apply(mvpView: PlayerView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * Holds the screen, request code and data until one view has received the call.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>):
        ViewCommand<PlayerView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Carries only the screen. The vararg overload has its own class below.
     */
    inner class ShowScreenCommand(val screen: Screen):
        ViewCommand<PlayerView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Uses the same tag as ShowScreenCommand. OneExecutionStateStrategy removes each instance
     * after delivery, whichever overload created it.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>):
        ViewCommand<PlayerView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * A null message is stored and replayed as null.
     */
    inner class CloseScreenCommand(val message: String?):
        ViewCommand<PlayerView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * Replays the same resultCode and message to every view that attaches later.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?):
        ViewCommand<PlayerView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

/*
 * Implements LiveClassView on Moxy's MvpViewState, so a presenter can call any view method whether
 * or not a view is attached. Every method follows one path: it wraps its arguments in a
 * ViewCommand tagged with the method name, passes it to mViewCommands.beforeApply, returns early
 * if hasNotView() is true, or else calls the same method directly on each view in mViews and then
 * calls afterApply. The command queue in mViewCommands is the state shared by all methods, and
 * each command's strategy class decides whether afterApply removes it from the queue. Every method
 * must call beforeApply before the view check and afterApply only after delivery.
 */
package com.lorderel.ui.screens.live.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Buffers every view call as a command so a view that attaches later is brought up to date by
 * replaying them, except addScreen, addScreenForResult and showScreen, which are delivered only
 * once; each method below builds its command, records it, then forwards the call to every
 * attached view.
 */
class `LiveClassView$$State`: LiveClassView, MvpViewState<LiveClassView>() {

    /**
     * The title is captured when showTitle is called and every entry is kept, so showTitle("A")
     * then showTitle("B") with no view queues both, and a view attaching later receives "A" and
     * then "B", ending on "B".
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<LiveClassView>("showTitle", AddToEndStrategy::class.java) {
        /**
         * The queue runs apply when it replays the command to a view that attaches later; the live
         * path in showTitle below calls the views directly instead.
         */
        override fun apply(mvpView: LiveClassView) {
            mvpView.showTitle(title)
        }
    }
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Queuing before the view check is what records a call made while no view is attached;
        // moving this below the early return would drop every such call.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a command that is meant to run once stays in
        // the queue until a view attaches and receives it.
        if (hasNotView()) {
            return
        }

        // Each attached view receives its own call, so with two views attached showTitle runs
        // twice, once on each.
        for (view in mViews) {
            view.showTitle(title)
        }

        // afterApply hands the delivered command back to its strategy; AddToEndStrategy leaves it
        // in place, so each call adds one more entry that later views will replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the LiveClass reference for as long as it stays queued, and
     * AddToEndStrategy never removes it after delivery.
     */
    inner class ShowLiveClassCommand(val liveClass: LiveClass): ViewCommand<LiveClassView>("showLiveClass", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showLiveClass(liveClass)
        }
    }
    override fun showLiveClass(liveClass: LiveClass) {
        val command = ShowLiveClassCommand(liveClass)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLiveClass(liveClass)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each setVideo call is kept, so a view that attaches later gets every queued video in call
     * order and ends on the last one.
     */
    inner class SetVideoCommand(val video: LiveClassVideo): ViewCommand<LiveClassView>("setVideo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.setVideo(video)
        }
    }
    override fun setVideo(video: LiveClassVideo) {
        val command = SetVideoCommand(video)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setVideo(video)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * BindCommand carries no arguments, but each bind call still adds an entry: three bind calls
     * before a view attaches mean bind runs three times on that view.
     */
    inner class BindCommand(): ViewCommand<LiveClassView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.bind()
        }
    }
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
     * The listener lambda is stored by reference, so a replay hands the later view the same
     * function object along with whatever it captured; a null menuRes or null listener is passed
     * through unchanged.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?): ViewCommand<LiveClassView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }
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
     * setupUI is queued like bind, once per call, and replays in the same order relative to bind
     * as the calls were made.
     */
    inner class SetupUICommand(): ViewCommand<LiveClassView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.setupUI()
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

    /**
     * onBackClick is routed through the queue as well, so a call made while no view is attached
     * reaches the next view when it attaches, and it reaches every later view too.
     */
    inner class OnBackClickCommand(): ViewCommand<LiveClassView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.onBackClick()
        }
    }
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
     * onRetryClick follows the same queued path as onBackClick above.
     */
    inner class OnRetryClickCommand(): ViewCommand<LiveClassView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.onRetryClick()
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

    /**
     * showLoading and hideLoading both stay queued, and replay runs them in call order:
     * showLoading, hideLoading, showLoading leaves a newly attached view in the loading state.
     */
    inner class ShowLoadingCommand(): ViewCommand<LiveClassView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showLoading()
        }
    }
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

    inner class HideLoadingCommand(): ViewCommand<LiveClassView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.hideLoading()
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

    /**
     * The dialog loading pair is queued like the plain loading pair, so a newly attached view ends
     * in whichever of the two was called last.
     */
    inner class ShowDialogLoadingCommand(): ViewCommand<LiveClassView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showDialogLoading()
        }
    }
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

    inner class HideDialogLoadingCommand(): ViewCommand<LiveClassView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.hideDialogLoading()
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

    /**
     * Preloading show and hide calls are also kept in full, not just the last one, so every toggle
     * made so far is replayed.
     */
    inner class ShowPreloadingCommand(): ViewCommand<LiveClassView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showPreloading()
        }
    }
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

    inner class HidePreloadingCommand(): ViewCommand<LiveClassView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.hidePreloading()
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

    /**
     * showStart, showContent, showError, showOffline and showEmpty are separate entries, so a
     * later view replays each of them in the order they were called and ends on the most recent
     * one.
     */
    inner class ShowStartCommand(): ViewCommand<LiveClassView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showStart()
        }
    }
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

    inner class ShowContentCommand(): ViewCommand<LiveClassView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showContent()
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

    inner class ShowErrorCommand(): ViewCommand<LiveClassView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showError()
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

    /**
     * This command shares the "showError" tag with ShowErrorCommand, but AddToEndStrategy appends
     * without looking at tags, so both overloads can sit in the queue side by side and each
     * replays with its own arguments.
     */
    inner class ShowError1Command(val error: Error): ViewCommand<LiveClassView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showError(error)
        }
    }
    /**
     * Kotlin overloads pick this method when an Error is passed; the no-argument showError above
     * builds the other command class.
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

    inner class ShowOfflineCommand(): ViewCommand<LiveClassView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showOffline()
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

    inner class ShowEmptyCommand(): ViewCommand<LiveClassView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showEmpty()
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

    /**
     * The error is nullable, and a null is stored as it is and handed to each view as null.
     */
    inner class ShowDialogErrorCommand(val error: Error?): ViewCommand<LiveClassView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showDialogError(error)
        }
    }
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
     * Message text is replayed as well, so a message shown once is shown again to each view that
     * attaches afterwards.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<LiveClassView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showMessage(message)
        }
    }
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

    inner class ShowInfoMessageCommand(val message: String): ViewCommand<LiveClassView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showInfoMessage(message)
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

    inner class ShowErrorMessageCommand(val message: String): ViewCommand<LiveClassView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showErrorMessage(message)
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

    /**
     * showOfflineMessage takes no text and is queued once per call like the other message
     * commands.
     */
    inner class ShowOfflineMessageCommand(): ViewCommand<LiveClassView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showOfflineMessage()
        }
    }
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

    inner class ShowAlertMessageCommand(val message: String): ViewCommand<LiveClassView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showAlertMessage(message)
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

    /**
     * OneExecutionStateStrategy appends on beforeApply and removes the entry on afterApply. The
     * vararg reaches the command as an array, and apply spreads it back with * so the view gets
     * the same argument list; a call with no extra data stores an empty array.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>): ViewCommand<LiveClassView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.addScreen(screen, *data)
        }
    }
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // data here is the vararg array itself, passed to the command without being spread.
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        // For this one-shot command afterApply removes the entry, so a view that attaches later
        // does not get it; if the early return ran instead, the entry stays queued and the next
        // view to attach receives it once.
        mViewCommands.afterApply(command)
    }

    /**
     * requestCode is stored alongside the screen so a screen opened for a result on a queued
     * delivery uses the code the caller passed.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>): ViewCommand<LiveClassView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }

        // Only after every attached view has opened the screen is the entry removed, which keeps a
        // result request from being delivered twice to views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * addScreen, addScreenForResult and showScreen commands append too, but each leaves the queue
     * once delivered, so reattaching does not replay those screen changes.
     */
    inner class ShowScreenCommand(val screen: Screen): ViewCommand<LiveClassView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showScreen(screen)
        }
    }
    /**
     * Kotlin resolves showScreen(screen) with no data to this overload rather than the vararg one
     * below, because it prefers the candidate without a vararg.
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
     * The second showScreen overload needs its own command class, but it uses the same
     * "showScreen" tag and the same one-shot strategy as ShowScreenCommand.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>): ViewCommand<LiveClassView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.showScreen(screen, *data)
        }
    }
    /**
     * This overload runs when data values follow the screen; it stores them as an array and
     * spreads them back when delivering.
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

        // The entry leaves the queue here, as with addScreen.
        mViewCommands.afterApply(command)
    }

    /**
     * closeScreen uses AddToEndStrategy, unlike the commands that open screens, so it stays queued
     * and replays to a view that attaches later; a null message is passed through.
     */
    inner class CloseScreenCommand(val message: String?): ViewCommand<LiveClassView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.closeScreen(message)
        }
    }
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
     * resultCode and message are stored together, so a replay delivers the same pair that the
     * caller passed.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?): ViewCommand<LiveClassView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LiveClassView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        // AddToEndStrategy keeps this entry after delivery, so the close request remains in the
        // queue like the display commands above.
        mViewCommands.afterApply(command)
    }
}

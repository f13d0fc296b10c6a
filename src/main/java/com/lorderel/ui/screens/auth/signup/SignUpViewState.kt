/*
 * Buffers the calls a presenter makes on the sign-up view so they are kept while no view is
 * attached. Each override wraps its arguments in an inner command and hands it to
 * mViewCommands.beforeApply. It then forwards the call to every attached view and finally calls
 * afterApply with that same command instance. Commands built on AddToEndStrategy stay queued after
 * delivery and are replayed in call order to each view that attaches later. The screen-opening
 * commands use OneExecutionStateStrategy and leave the queue once a view has received them. Every
 * method relies on this queue-then-forward-then-afterApply order.
 */
package com.lorderel.ui.screens.auth.signup

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Records each view call as a command before forwarding it, so a view that attaches later is
 * replayed the calls it missed, except addScreen, addScreenForResult and showScreen, which are
 * delivered only once.
 */
class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {

    /**
     * As in every override here, the command is queued before the view check. A call made with no
     * view attached is therefore still recorded and can be played to a view that attaches later.
     */
    override fun bind() {
        val currentState = BindCommand()
        mViewCommands.beforeApply(currentState)

        // With no view attached, this return skips afterApply. A one-shot command therefore stays
        // queued until a view receives it. Nothing is lost for AddToEndStrategy commands, because
        // that strategy does nothing in afterApply.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the call, and mViews may hold more than one view.
        for (view in mViews) {
            view.bind()
        }

        // Must be the same instance given to beforeApply, so the strategy can act on that exact
        // queue entry.
        mViewCommands.afterApply(currentState)
    }

    /**
     * The listener lambda is stored in the command and stays referenced while the command sits in
     * the queue. A view that attaches later is given the same listener object.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val currentState = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setupUI() {
        val currentState = SetupUICommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setupUI()
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Click handlers pass through the same queue as display calls. A back click recorded while
     * detached is replayed to the next view that attaches.
     */
    override fun onBackClick() {
        val currentState = OnBackClickCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onBackClick()
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Queued under AddToEndStrategy like onBackClick, so each recorded retry click is replayed to
     * every view that attaches later.
     */
    override fun onRetryClick() {
        val currentState = OnRetryClickCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onRetryClick()
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Replay keeps call order. If showLoading and then hideLoading are called while detached, both
     * are queued and replayed in that order, so hideLoading runs last on the new view.
     */
    override fun showLoading() {
        val currentState = ShowLoadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun hideLoading() {
        val currentState = HideLoadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * The dialog-loading pair behaves like showLoading and hideLoading: both calls are queued and
     * replayed in the order they were made.
     */
    override fun showDialogLoading() {
        val currentState = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showDialogLoading()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun hideDialogLoading() {
        val currentState = HideDialogLoadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideDialogLoading()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showPreloading() {
        val currentState = ShowPreloadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPreloading()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun hidePreloading() {
        val currentState = HidePreloadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hidePreloading()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showStart() {
        val currentState = ShowStartCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showStart()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showContent() {
        val currentState = ShowContentCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showError() {
        val currentState = ShowErrorCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Shares the showError tag with the no-argument overload. AddToEndStrategy appends whatever
     * the tag, so calls to both overloads queue side by side in call order.
     */
    override fun showError(error: Error) {
        val currentState = ShowError1Command(error)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showOffline() {
        val currentState = ShowOfflineCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showOffline()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showEmpty() {
        val currentState = ShowEmptyCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * A null error is stored and replayed as null; this class passes it through without checks.
     */
    override fun showDialogError(error: Error?) {
        val currentState = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showDialogError(error)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Each call adds its own command. Three showMessage calls made while detached replay as three
     * separate calls when a view attaches, in the order they were made.
     */
    override fun showMessage(message: String) {
        val currentState = ShowMessageCommand(message)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showInfoMessage(message: String) {
        val currentState = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoMessage(message)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showErrorMessage(message: String) {
        val currentState = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showOfflineMessage() {
        val currentState = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showOfflineMessage()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showAlertMessage(message: String) {
        val currentState = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAlertMessage(message)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * The vararg arrives here as an array and is stored as is. The loop spreads it for each view,
     * and Kotlin's spread operator hands each view its own copy of the array.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val currentState = AddScreenCommand(screen, data)
        // OneExecutionStateStrategy drops this command in afterApply once it has been delivered. A
        // screen added once is therefore not added again when another view attaches.
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Example: called with requestCode 7 while detached, the command waits in the queue. The first
     * view to attach receives addScreenForResult with 7, and the command is then removed.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val currentState = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * One-shot like the add-screen calls. It shares the showScreen tag with the vararg overload
     * below.
     */
    override fun showScreen(screen: Screen) {
        val currentState = ShowScreenCommand(screen)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showScreen(screen)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Same single-delivery rule as the overload above, with the data array kept alongside the
     * screen.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val currentState = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showScreen(screen, *data)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Unlike the screen openers above, closing uses AddToEndStrategy. A close stays queued after
     * delivery and is replayed to each view that attaches later.
     */
    override fun closeScreen(message: String?) {
        val currentState = CloseScreenCommand(message)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.closeScreen(message)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * The result code and message are stored together in one command, so replay passes the pair
     * unchanged.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val currentState = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Takes no arguments, so replay only repeats the call itself. AddToEndStrategy places it at
     * the end of the queue regardless of its tag.
     */
    inner class BindCommand : ViewCommand<SignUpView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.bind()
        }
    }

    /**
     * Its fields fix the arguments as they were at call time, so a replay repeats the original
     * call.
     */
    inner class SetupToolbarCommand : ViewCommand<SignUpView> {
        val menuRes: Int?
        val listener: (() -> Unit)?

        constructor(menuRes: Int?, listener: (() -> Unit)?) : super("setupToolbar", AddToEndStrategy::class.java) {
            this.menuRes = menuRes
            this.listener = listener
        }

        /**
         * Replay calls the real view directly rather than this state class, so a replayed command
         * is not queued a second time.
         */
        override fun apply(mvpView: SignUpView) {
            mvpView.setupToolbar(this.menuRes, this.listener)
        }
    }

    inner class SetupUICommand : ViewCommand<SignUpView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand : ViewCommand<SignUpView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand : ViewCommand<SignUpView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<SignUpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<SignUpView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<SignUpView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<SignUpView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand : ViewCommand<SignUpView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand : ViewCommand<SignUpView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand : ViewCommand<SignUpView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand : ViewCommand<SignUpView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand : ViewCommand<SignUpView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showError()
        }
    }

    /**
     * Registered under the same showError tag as ShowErrorCommand; it differs only in carrying the
     * Error.
     */
    inner class ShowError1Command : ViewCommand<SignUpView> {
        val error: Error

        constructor(error: Error) : super("showError", AddToEndStrategy::class.java) {
            this.error = error
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showError(this.error)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<SignUpView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<SignUpView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showEmpty()
        }
    }

    /**
     * The error is nullable here, unlike in ShowError1Command, and apply forwards null unchanged.
     */
    inner class ShowDialogErrorCommand : ViewCommand<SignUpView> {
        val error: Error?

        constructor(error: Error?) : super("showDialogError", AddToEndStrategy::class.java) {
            this.error = error
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showDialogError(this.error)
        }
    }

    /**
     * Stores the message so each queued showMessage replays with the text it was called with.
     */
    inner class ShowMessageCommand : ViewCommand<SignUpView> {
        val message: String

        constructor(message: String) : super("showMessage", AddToEndStrategy::class.java) {
            this.message = message
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showMessage(this.message)
        }
    }

    inner class ShowInfoMessageCommand : ViewCommand<SignUpView> {
        val message: String

        constructor(message: String) : super("showInfoMessage", AddToEndStrategy::class.java) {
            this.message = message
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showInfoMessage(this.message)
        }
    }

    /**
     * Follows the same pattern as the other message commands: one stored string, forwarded on
     * apply.
     */
    inner class ShowErrorMessageCommand : ViewCommand<SignUpView> {
        val message: String

        constructor(message: String) : super("showErrorMessage", AddToEndStrategy::class.java) {
            this.message = message
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showErrorMessage(this.message)
        }
    }

    /**
     * Carries no text, unlike the other message commands, so every replay is identical.
     */
    inner class ShowOfflineMessageCommand : ViewCommand<SignUpView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showOfflineMessage()
        }
    }

    /**
     * Stores the alert text; under AddToEndStrategy it is replayed to every later view, not just
     * the first.
     */
    inner class ShowAlertMessageCommand : ViewCommand<SignUpView> {
        val message: String

        constructor(message: String) : super("showAlertMessage", AddToEndStrategy::class.java) {
            this.message = message
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showAlertMessage(this.message)
        }
    }

    /**
     * Holds the vararg array so apply can spread it again on delivery.
     */
    inner class AddScreenCommand : ViewCommand<SignUpView> {
        val screen: Screen
        val data: Array<out Any?>

        /**
         * The array is not copied, so if the caller changes it before delivery, the delivered call
         * sees the new contents.
         */
        constructor(screen: Screen, data: Array<out Any?>) : super("addScreen", OneExecutionStateStrategy::class.java) {
            this.screen = screen
            this.data = data
        }

        /**
         * Spreads the stored array back into varargs, so the view gets the arguments in the same
         * order as the original call.
         */
        override fun apply(mvpView: SignUpView) {
            mvpView.addScreen(this.screen, *this.data)
        }
    }

    /**
     * The request code is stored with the screen so the queued call asks for a result with the
     * same code.
     */
    inner class AddScreenForResultCommand : ViewCommand<SignUpView> {
        val screen: Screen
        val requestCode: Int
        val data: Array<out Any?>

        constructor(screen: Screen, requestCode: Int, data: Array<out Any?>) : super("addScreenForResult", OneExecutionStateStrategy::class.java) {
            this.screen = screen
            this.requestCode = requestCode
            this.data = data
        }

        /**
         * Passes requestCode between screen and data, matching the parameter order of
         * addScreenForResult.
         */
        override fun apply(mvpView: SignUpView) {
            mvpView.addScreenForResult(this.screen, this.requestCode, *this.data)
        }
    }

    /**
     * Uses OneExecutionStateStrategy like the other screen openers, so it is delivered once and
     * then dropped from the queue.
     */
    inner class ShowScreenCommand : ViewCommand<SignUpView> {
        val screen: Screen

        constructor(screen: Screen) : super("showScreen", OneExecutionStateStrategy::class.java) {
            this.screen = screen
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showScreen(this.screen)
        }
    }

    /**
     * Has the same tag and strategy as ShowScreenCommand but also carries the vararg array. As
     * with AddScreenCommand, the array is held by reference.
     */
    inner class ShowScreen1Command : ViewCommand<SignUpView> {
        val screen: Screen
        val data: Array<out Any?>

        constructor(screen: Screen, data: Array<out Any?>) : super("showScreen", OneExecutionStateStrategy::class.java) {
            this.screen = screen
            this.data = data
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.showScreen(this.screen, *this.data)
        }
    }

    /**
     * Uses AddToEndStrategy, so a queued close is kept after its first delivery and replayed to
     * views that attach later.
     */
    inner class CloseScreenCommand : ViewCommand<SignUpView> {
        val message: String?

        constructor(message: String?) : super("closeScreen", AddToEndStrategy::class.java) {
            this.message = message
        }

        override fun apply(mvpView: SignUpView) {
            mvpView.closeScreen(this.message)
        }
    }

    inner class CloseScreenWithResultCommand : ViewCommand<SignUpView> {
        val resultCode: Int
        val message: String?

        constructor(resultCode: Int, message: String?) : super("closeScreenWithResult", AddToEndStrategy::class.java) {
            this.resultCode = resultCode
            this.message = message
        }

        /**
         * Replays with the stored resultCode and message, so a view attaching later gets the same
         * pair.
         */
        override fun apply(mvpView: SignUpView) {
            mvpView.closeScreenWithResult(this.resultCode, this.message)
        }
    }
}

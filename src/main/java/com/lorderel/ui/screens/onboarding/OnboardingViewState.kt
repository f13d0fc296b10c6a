/*
 * Buffers calls on the onboarding view so a presenter can issue them whether or not a view is
 * attached. Each override wraps its arguments in a matching inner command, queues it through
 * mViewCommands, forwards the call to every view in mViews, then reports completion with
 * afterApply. The MvpViewState base replays the queue in call order when a view attaches, calling
 * each command's apply. The strategy class given to each command decides what stays queued:
 * AddToEndStrategy keeps every entry, while OneExecutionStateStrategy drops a command once it has
 * been applied.
 */
package com.lorderel.ui.screens.onboarding

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * View state for OnboardingView. Each method records a command in mViewCommands before touching
 * any view, so a view attached later still receives it on replay, except for addScreen,
 * addScreenForResult and showScreen, which are delivered only once.
 */
class `OnboardingView$$State` : MvpViewState<OnboardingView>(), OnboardingView {
    /**
     * The call is queued first and forwarded second, so the url reaches views attached now and
     * views that attach after this call.
     */
    override fun showIntro(url: String) {
        val viewCommand = ShowIntroCommand(url)
        // Queuing has to come before the hasNotView check. Placed below the early return, it would
        // lose any call made while no view is attached. AddToEndStrategy simply appends the
        // command.
        mViewCommands.beforeApply(viewCommand)

        // With no attached view the method stops here. The command stays queued for replay and
        // afterApply is skipped. The replay runs afterApply itself once it has applied the
        // command.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call directly. With two views in mViews, showIntro runs
        // twice, once per view, with the same url.
        for (view in mViews) {
            view.showIntro(url)
        }

        // Runs only after all views have been called. AddToEndStrategy leaves the command queued
        // here, so a view that attaches later still gets showIntro(url) on replay.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the url so a replay passes exactly the value from the original call. AddToEndStrategy
     * does not use the string tag to replace or merge earlier entries.
     */
    inner class ShowIntroCommand(val url: String) : ViewCommand<OnboardingView>("showIntro", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showIntro(url)
        }
    }

    /**
     * Uses the same queue-then-forward steps as showIntro. Each view that attaches later has bind
     * replayed in its original position among the other queued commands.
     */
    override fun bind() {
        val viewCommand = BindCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.bind()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class BindCommand : ViewCommand<OnboardingView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.bind()
        }
    }

    /**
     * menuRes and listener are both nullable and are forwarded as given, null included. Nothing
     * here checks or substitutes them.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val viewCommand = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The command stores the listener lambda itself. Whatever that lambda captures stays reachable
     * as long as the command remains queued, and AddToEndStrategy does not shorten that time.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<OnboardingView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    /**
     * Queued like bind, so a replay calls setupUI again on every newly attached view, in its
     * original order relative to bind and setupToolbar.
     */
    override fun setupUI() {
        val viewCommand = SetupUICommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setupUI()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetupUICommand : ViewCommand<OnboardingView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.setupUI()
        }
    }

    /**
     * This click callback is recorded too. A view attached after the call has onBackClick invoked
     * again during replay, not only the views present at the time.
     */
    override fun onBackClick() {
        val viewCommand = OnBackClickCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onBackClick()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OnBackClickCommand : ViewCommand<OnboardingView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.onBackClick()
        }
    }

    /**
     * Like onBackClick, this call is kept with AddToEndStrategy and replayed to later views along
     * with every other queued command.
     */
    override fun onRetryClick() {
        val viewCommand = OnRetryClickCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onRetryClick()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OnRetryClickCommand : ViewCommand<OnboardingView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * Loading state is not collapsed, because each showLoading and hideLoading call adds its own
     * queue entry. Example: calling showLoading, hideLoading, showLoading while detached leaves
     * three entries. A view that attaches afterwards runs all three in order and ends on
     * showLoading.
     */
    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowLoadingCommand : ViewCommand<OnboardingView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showLoading()
        }
    }

    /**
     * Mirrors showLoading. Which of the pair a new view ends on depends only on which one was
     * queued last.
     */
    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HideLoadingCommand : ViewCommand<OnboardingView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The dialog loader is queued as entries separate from showLoading and hideLoading. Hiding one
     * loader does not remove the other loader's queued calls.
     */
    override fun showDialogLoading() {
        val viewCommand = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialogLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowDialogLoadingCommand : ViewCommand<OnboardingView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val viewCommand = HideDialogLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideDialogLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HideDialogLoadingCommand : ViewCommand<OnboardingView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.hideDialogLoading()
        }
    }

    /**
     * Another show/hide pair with its own commands. As with loading, replay applies every queued
     * showPreloading and hidePreloading in call order.
     */
    override fun showPreloading() {
        val viewCommand = ShowPreloadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPreloading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowPreloadingCommand : ViewCommand<OnboardingView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showPreloading()
        }
    }

    override fun hidePreloading() {
        val viewCommand = HidePreloadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hidePreloading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HidePreloadingCommand : ViewCommand<OnboardingView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.hidePreloading()
        }
    }

    /**
     * There are no arguments to store. The command only records that showStart was called and
     * where it falls in the queue.
     */
    override fun showStart() {
        val viewCommand = ShowStartCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showStart()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowStartCommand : ViewCommand<OnboardingView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showStart()
        }
    }

    /**
     * Example: if showLoading and then showContent are queued while detached, a view that attaches
     * later receives showLoading first and showContent second.
     */
    override fun showContent() {
        val viewCommand = ShowContentCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowContentCommand : ViewCommand<OnboardingView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showContent()
        }
    }

    /**
     * This no-argument overload is separate from showError(error) and gets its own command class.
     */
    override fun showError() {
        val viewCommand = ShowErrorCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowErrorCommand : ViewCommand<OnboardingView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showError()
        }
    }

    /**
     * The overload taking an Error is wrapped in ShowError1Command. The numeral only keeps that
     * class name apart from the no-argument overload's command.
     */
    override fun showError(error: Error) {
        val viewCommand = ShowError1Command(error)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the tag showError with ShowErrorCommand, yet both are kept because AddToEndStrategy
     * appends without comparing tags. Its apply calls the Error overload because it passes error.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<OnboardingView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showError(error)
        }
    }

    /**
     * Queued and replayed like the other state commands. Nothing removes an earlier showContent or
     * showError when showOffline arrives.
     */
    override fun showOffline() {
        val viewCommand = ShowOfflineCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOffline()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowOfflineCommand : ViewCommand<OnboardingView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showOffline()
        }
    }

    override fun showEmpty() {
        val viewCommand = ShowEmptyCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowEmptyCommand : ViewCommand<OnboardingView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showEmpty()
        }
    }

    /**
     * error may be null. The null is stored in the command and passed unchanged to each view, both
     * now and on replay.
     */
    override fun showDialogError(error: Error?) {
        val viewCommand = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialogError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<OnboardingView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * The message string is kept with the command, so a replayed showMessage shows the same text
     * again on a view attached later.
     */
    override fun showMessage(message: String) {
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<OnboardingView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Same pattern as showMessage but with its own command and tag. Its replays are ordered with
     * the showMessage calls, not merged into them.
     */
    override fun showInfoMessage(message: String) {
        val viewCommand = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<OnboardingView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showInfoMessage(message)
        }
    }

    /**
     * Kept for replay with its message, in the same way as showInfoMessage.
     */
    override fun showErrorMessage(message: String) {
        val viewCommand = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<OnboardingView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Unlike showMessage, there is no text to carry; the command only records the call.
     */
    override fun showOfflineMessage() {
        val viewCommand = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOfflineMessage()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowOfflineMessageCommand : ViewCommand<OnboardingView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showOfflineMessage()
        }
    }

    /**
     * Queued like showMessage, keeping message for replay.
     */
    override fun showAlertMessage(message: String) {
        val viewCommand = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAlertMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<OnboardingView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * Queued under OneExecutionStateStrategy. With a view attached, the call is applied to each
     * view and then removed by afterApply. With no view, it waits in the queue and is removed
     * right after its first replay. Example: called while detached, followed by two attaches in
     * turn, only the first attach opens the screen.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val viewCommand = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            // The spread operator expands the stored array back into separate vararg arguments.
            // Without it, the view would receive one argument holding the whole array.
            view.addScreen(screen, *data)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * data keeps the array reference rather than a copy, so later writes to that array by the
     * caller change what a queued delivery passes on.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<OnboardingView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            // Spread again on replay, so the view gets the same argument list as on a live call.
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * requestCode is stored with the command, so a queued delivery opens the screen with the same
     * code and its result comes back under that code.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // screen, requestCode and data are captured before the view check, so a call made while
        // detached still reaches the first view that attaches.
        val viewCommand = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            // Each attached view receives the call, and with several views attached each opens the
            // screen with the same requestCode.
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Also uses OneExecutionStateStrategy, so after one delivery the entry is removed and later
     * attaches do not reopen the screen.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<OnboardingView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Single-argument overload; unlike the vararg showScreen, it stores nothing beyond screen.
     */
    override fun showScreen(screen: Screen) {
        val viewCommand = ShowScreenCommand(screen)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showScreen(screen)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the tag showScreen, the same as ShowScreen1Command. OneExecutionStateStrategy removes
     * only the applied command instance, so queued entries of both kinds are each delivered once.
     */
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<OnboardingView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * data may be empty. A call with no extra arguments stores an empty array, and the view
     * receives screen with an empty vararg.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val viewCommand = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showScreen(screen, *data)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Like ShowScreenCommand, it is dropped from the queue right after its first apply.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<OnboardingView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * Kept under AddToEndStrategy, unlike the navigation calls above, so the close stays queued
     * and is replayed to each view attached afterwards. message may be null and is passed on as
     * is.
     */
    override fun closeScreen(message: String?) {
        val viewCommand = CloseScreenCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreen(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<OnboardingView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * resultCode and message are both stored, so a replayed close reports the same result as the
     * live one. Like closeScreen, it stays queued after delivery.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val viewCommand = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<OnboardingView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

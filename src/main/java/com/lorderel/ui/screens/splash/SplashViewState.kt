/*
 * Each SplashView call made on this object becomes a command that stores its arguments. The
 * command is registered with mViewCommands through beforeApply, sent to every view in mViews, and
 * only then passed to afterApply. When no view is attached, the loop and afterApply are both
 * skipped, so the command just waits in the queue. Replay to a newly attached view goes through
 * each command's apply, which repeats the original call on that one view with the stored
 * arguments. mViews and mViewCommands come from MvpViewState and are shared by every method here.
 * Because beforeApply runs first, the queue records each command in call order even when no view
 * is there to receive it.
 */
package com.lorderel.ui.screens.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state for SplashView. Presenter calls go through here so they reach every attached
 * view and are queued for replay to views that attach later, except addScreen, addScreenForResult
 * and showScreen, which are delivered only once.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    /**
     * hasNotView is true when mViews is null or empty; in that case onBackClick is only queued,
     * and it reaches a view when one attaches and the queue is replayed.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.onBackClick()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * With AddToEndStrategy the command stays queued after delivery too, so each view that
     * attaches later gets setupUI again on replay, once per earlier call.
     */
    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.setupUI()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The vararg array is kept inside the command and spread again on delivery, so the view gets
     * the same arguments in the same order.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // When the caller passes no extra arguments, data is an empty array, and both the direct
        // call and any replay pass no extra arguments.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        // afterApply sits inside the if block, so when no view is attached this one-shot command
        // is not removed, and it opens the screen on the first view that attaches.
        if (!hasNotView()) {
            for (view in mViews) {
                view.addScreenForResult(screen, requestCode, *data)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null error is queued and delivered like any other value; no check is made here.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showDialogError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each call adds its own ShowInfoMessageCommand, so showing the same text twice queues two
     * commands and a later view receives the message twice.
     */
    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showInfoMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This single-argument overload and the vararg overload of showScreen use separate command
     * classes, though both carry the tag showScreen.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showScreen(screen)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showStart()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null menuRes or listener is stored and forwarded as null, both on this call and on replay.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.setupToolbar(menuRes, listener)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Worked case: showLoading then hideLoading with no view attached queues both, and a view
     * attaching later receives showLoading first and hideLoading second, ending in the hidden
     * state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showContent()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * onRetryClick is forwarded to views like the display calls, and with AddToEndStrategy it is
     * also replayed to any view attached later.
     */
    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.onRetryClick()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * hideDialogLoading only forwards the call; pairing it with showDialogLoading is left to the
     * caller, and the queue replays both in the order they were made.
     */
    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.hideDialogLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowScreen1Command is used so this overload does not reuse ShowScreenCommand, whose apply
     * has no data to pass; the vararg is stored and spread the same way as in addScreenForResult.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showScreen(screen, *data)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.hidePreloading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * bind has no arguments, so the queue cannot tell repeated bind calls apart; each one is kept
     * and replayed as a separate command.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.bind()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showEmpty()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showOffline()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * With two views attached, both receive addScreen in the loop before afterApply removes the
     * command, so one call reaches each current view once.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.addScreen(screen, *data)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showPreloading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * resultCode and message are fixed when the command is built; a null message is passed through
     * as null.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.closeScreenWithResult(resultCode, message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showDialogLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showOfflineMessage()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showAlertMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showMessage, showInfoMessage, showAlertMessage and showErrorMessage each have their own
     * command class and tag, and all four append to the same queue, so their relative order is
     * kept on replay.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload and showError() share the tag showError; AddToEndStrategy does not look at the
     * tag, so calls to either one are all kept and replayed in order.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * closeScreen is replayed on attach like the display calls, because it uses AddToEndStrategy
     * rather than the one-shot strategy used by addScreen, addScreenForResult and showScreen.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.closeScreen(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showErrorMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The no-argument form gets its own ShowErrorCommand rather than ShowError1Command, so replay
     * calls the matching overload.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every command except addScreen, addScreenForResult and showScreen uses AddToEndStrategy.
     * Each such call is added to the end of the queue, and earlier commands are not removed, so
     * replay repeats their full history in order.
     */
    inner class OnBackClickCommand : ViewCommand<SplashView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onBackClick()
        }
    }

    /**
     * apply is what the queue calls on replay; it repeats the interface call on the one view
     * passed in, not on every view in mViews.
     */
    inner class SetupUICommand : ViewCommand<SplashView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.setupUI()
        }
    }

    /**
     * The requestCode and data are captured when the call is made. A queued delivery passes these
     * same values rather than current ones.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<SplashView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * error is a val fixed at construction, so replay delivers the value given to the original
     * call even if the presenter later shows a different error.
     */
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<SplashView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showDialogError(error)
        }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<SplashView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showInfoMessage(message)
        }
    }

    /**
     * The tag string is the method name, not the class name, so this command and
     * ShowScreen1Command both report showScreen.
     */
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<SplashView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showScreen(screen)
        }
    }

    inner class ShowStartCommand : ViewCommand<SplashView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showStart()
        }
    }

    /**
     * Storing listener as a val keeps the lambda, and anything it captures, reachable for as long
     * as this command is in the queue.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<SplashView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<SplashView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showLoading()
        }
    }

    inner class ShowContentCommand : ViewCommand<SplashView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showContent()
        }
    }

    inner class OnRetryClickCommand : ViewCommand<SplashView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onRetryClick()
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<SplashView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.hideDialogLoading()
        }
    }

    /**
     * Uses OneExecutionStateStrategy like ShowScreenCommand, so both showScreen overloads are
     * removed from the queue once delivered.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<SplashView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showScreen(screen, *data)
        }
    }

    inner class HidePreloadingCommand : ViewCommand<SplashView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.hidePreloading()
        }
    }

    inner class BindCommand : ViewCommand<SplashView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.bind()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<SplashView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showEmpty()
        }
    }

    inner class ShowOfflineCommand : ViewCommand<SplashView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showOffline()
        }
    }

    /**
     * OneExecutionStateStrategy adds this command to the end on beforeApply and drops it on
     * afterApply, so it sits in the queue only while no view has received it.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<SplashView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.addScreen(screen, *data)
        }
    }

    inner class ShowPreloadingCommand : ViewCommand<SplashView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showPreloading()
        }
    }

    /**
     * resultCode is a plain Int with no range check; any value, including a negative one, is
     * delivered as given.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<SplashView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }

    /**
     * A later view receives showDialogLoading with no matching hideDialogLoading unless that call
     * was also queued after it.
     */
    inner class ShowDialogLoadingCommand : ViewCommand<SplashView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showDialogLoading()
        }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<SplashView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<SplashView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showAlertMessage(message)
        }
    }

    inner class HideLoadingCommand : ViewCommand<SplashView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<SplashView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Holds a non-null Error, unlike ShowDialogErrorCommand, whose error may be null.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<SplashView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showError(error)
        }
    }

    /**
     * message may be null and is forwarded unchanged to closeScreen.
     */
    inner class CloseScreenCommand(val message: String?) : ViewCommand<SplashView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.closeScreen(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<SplashView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * apply takes the view as a parameter, so the same queued instance can be applied to each view
     * that attaches in turn.
     */
    inner class ShowErrorCommand : ViewCommand<SplashView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showError()
        }
    }
}

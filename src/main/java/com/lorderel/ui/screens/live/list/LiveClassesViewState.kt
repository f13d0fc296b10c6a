/*
 * Turns each LiveClassesView call a presenter makes into a command object, then passes it on to
 * attached views now or replays it to views that attach later. Every override runs the same
 * sequence: build the command, let its strategy place it in the queue through beforeApply, return
 * early if no view is attached, call the method on each view in mViews, then let the strategy
 * finish through afterApply. Commands using AddToEndStrategy are never removed, so they replay on
 * every attach. Commands using OneExecutionStateStrategy are dropped once delivered. Each inner
 * command class stores the call's arguments and repeats the call in apply when the queue is
 * replayed.
 */
package com.lorderel.ui.screens.live.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state for LiveClassesView. Each call is wrapped in a ViewCommand and recorded before
 * it is delivered, so a view attached later receives the calls still held, in the same order.
 */
class `LiveClassesView$$State` : MvpViewState<LiveClassesView>(), LiveClassesView{

    /**
     * Replaces the shown list, and every later addLiveClasses builds on it. Example:
     * showLiveClasses(page1, true), addLiveClasses(page2, true), addLiveClasses(page3, false)
     * leaves three commands queued. A recreated view gets all three in that order, rebuilds the
     * three pages, and ends with hasMore false.
     */
    override fun showLiveClasses(liveClasses: List<LiveClass>, hasMore : Boolean) {
        val command = ShowLiveClassesCommand(liveClasses, hasMore)
        // beforeApply must run before the view check because it stores the command. Without this
        // order, a call made while no view is attached would be lost instead of replayed on the
        // next attach.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped, so the command
        // waits in the queue.
        if (hasNotView())
            return

        // mViews can hold more than one view, and each one receives the same list object and flag.
        mViews.forEach{ it.showLiveClasses(liveClasses, hasMore)}

        // For AddToEndStrategy afterApply leaves the queue unchanged, so this command is kept for
        // later attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the list object itself, not a copy, together with the flag, so apply can repeat the
     * exact call on a view that attaches later.
     */
    inner class ShowLiveClassesCommand(val liveClasses: List<LiveClass>, val hasMore : Boolean) :
        ViewCommand<LiveClassesView>("showLiveClasses", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showLiveClasses(liveClasses, hasMore)
        }
    }

    /**
     * Appends a page. Replay order matters here, since each replayed append extends the list set
     * by the showLiveClasses queued before it.
     */
    override fun addLiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        val command = AddLiveClassesCommand(liveClasses, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.addLiveClasses(liveClasses, hasMore)}

        mViewCommands.afterApply(command)
    }

    inner class AddLiveClassesCommand(val liveClasses: List<LiveClass>, val hasMore: Boolean) :
        ViewCommand<LiveClassesView>("addLiveClasses", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.addLiveClasses(liveClasses, hasMore)
        }
    }

    /**
     * The private code dialog is recorded with OneExecutionStateStrategy. It is delivered once and
     * is not shown again when a view reattaches.
     */
    override fun showDialogPrivateCode(liveClass: LiveClass, code: String, isValid: Boolean){
        // If no view is attached, the early return keeps the command queued. The dialog then
        // appears once on the next attach, and afterApply removes it after that delivery.
        val command = ShowDialogPrivateCodeCommand(liveClass, code, isValid)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showDialogPrivateCode(liveClass, code, isValid)}

        mViewCommands.afterApply(command)
    }

    /**
     * The code string and validity flag are stored with the LiveClass, so a delayed delivery shows
     * the same values the presenter passed.
     */
    inner class ShowDialogPrivateCodeCommand(val liveClass: LiveClass, val code: String, val isValid: Boolean) :
        ViewCommand<LiveClassesView>("showDialogPrivateCode", OneExecutionStateStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showDialogPrivateCode(liveClass,code,isValid)
        }
    }

    /**
     * Queued with AddToEndStrategy, so each newly attached view also receives this call in its
     * original place among the other queued commands.
     */
    override fun disableIsPaymentStatusShown() {
        val command = DisableIsPaymentStatusShownCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.disableIsPaymentStatusShown()}

        mViewCommands.afterApply(command)
    }

    inner class DisableIsPaymentStatusShownCommand :
        ViewCommand<LiveClassesView>("disableIsPaymentStatusShown", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.disableIsPaymentStatusShown()
        }
    }

    /**
     * bind and the setup calls below are queued like data calls. A view recreated after bind and
     * setupUI were sent receives both again, in the order they were first made, ahead of commands
     * queued after them.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.bind()}

        mViewCommands.afterApply(command)
    }

    inner class BindCommand : ViewCommand<LiveClassesView>("bind", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.bind()
        }
    }

    /**
     * The listener lambda stays referenced by the queued command, because AddToEndStrategy never
     * removes it.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.setupToolbar(menuRes, listener)}

        mViewCommands.afterApply(command)
    }

    /**
     * menuRes and listener may both be null, and they are passed through unchanged on replay.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) :
        ViewCommand<LiveClassesView>("setupToolbar", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.setupUI()}

        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand : ViewCommand<LiveClassesView>("setupUI", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.setupUI()
        }
    }

    /**
     * Even click handlers go through the queue, so each recorded onBackClick or onRetryClick is
     * repeated on every view that attaches later.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.onBackClick()}

        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand : ViewCommand<LiveClassesView>("onBackClick", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.onBackClick()
        }
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.onRetryClick()}

        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand : ViewCommand<LiveClassesView>("onRetryClick", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * showLoading and hideLoading are queued as separate commands. A view attaching after a
     * finished load therefore gets loading shown and then hidden, rather than only the final
     * state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showLoading()}

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<LiveClassesView>("showLoading", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.hideLoading()}

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<LiveClassesView>("hideLoading", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The dialog loader follows the same pattern: both calls stay queued and replay as a show
     * followed by a hide.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showDialogLoading()}

        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand : ViewCommand<LiveClassesView>("showDialogLoading", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.hideDialogLoading()}

        mViewCommands.afterApply(command)
    }

    inner class HideDialogLoadingCommand : ViewCommand<LiveClassesView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.hideDialogLoading()
        }
    }

    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showPreloading()}

        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand : ViewCommand<LiveClassesView>("showPreloading", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showPreloading()
        }
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.hidePreloading()}

        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand : ViewCommand<LiveClassesView>("hidePreloading", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.hidePreloading()
        }
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty all append without removing
     * earlier ones, so the last one replayed decides what a new view ends on. Example:
     * showLoading, showError, showContent queued leaves the new view showing content.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showStart()}

        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand : ViewCommand<LiveClassesView>("showStart", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showStart()
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showContent()}

        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand : ViewCommand<LiveClassesView>("showContent", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showContent()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showError()}

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<LiveClassesView>("showError", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showError()
        }
    }

    /**
     * This overload uses the same tag string, "showError", as the one without arguments. Only the
     * command class ShowError1Command tells them apart, and its apply calls the overload that
     * takes the error.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showError(error)}

        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val error: Error) :
        ViewCommand<LiveClassesView>("showError", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showError(error)
        }
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showOffline()}

        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand : ViewCommand<LiveClassesView>("showOffline", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showOffline()
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showEmpty()}

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : ViewCommand<LiveClassesView>("showEmpty", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showEmpty()
        }
    }

    /**
     * Error dialogs are queued until a view attaches and shown once.
     */
    override fun showDialogError(error: Error?) {
        // error may be null; it is stored as given and forwarded unchanged.
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showDialogError(error)}

        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(val error: Error?) :
        ViewCommand<LiveClassesView>("showDialogError", OneExecutionStateStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * All the message calls that follow use AddToEndStrategy, so each recorded message is shown
     * again, one per call, on every later attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showMessage(message)}

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<LiveClassesView>("showMessage", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showInfoMessage(message)}

        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val message: String) :
        ViewCommand<LiveClassesView>("showInfoMessage", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showInfoMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showErrorMessage(message)}

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<LiveClassesView>("showErrorMessage", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showErrorMessage(message)
        }
    }

    override fun showOfflineMessage(){
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showOfflineMessage()}

        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand :
        ViewCommand<LiveClassesView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showOfflineMessage()
        }
    }

    override fun showAlertMessage(message: String){
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showAlertMessage(message)}

        mViewCommands.afterApply(command)
    }

    inner class ShowAlertMessageCommand(val message: String) :
        ViewCommand<LiveClassesView>("showAlertMessage", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * Navigation calls use OneExecutionStateStrategy. A screen requested while no view is attached
     * opens once when a view attaches, and it is not reopened on later attaches.
     */
    override fun addScreen(screen : Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen,data)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        // The stored vararg array is spread back into separate arguments, so each view receives
        // the argument list the presenter passed.
        mViews.forEach{ it.addScreen(screen,*data)}

        mViewCommands.afterApply(command)
    }

    /**
     * data keeps the vararg array as received, and apply spreads it again on replay.
     */
    inner class AddScreenCommand(val screen : Screen, val data : Array<out Any?>) :
        ViewCommand<LiveClassesView>("addScreen", OneExecutionStateStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.addScreen(screen,*data)
        }
    }

    /**
     * requestCode is stored with the screen, so a delayed delivery still carries the code the
     * result will come back under.
     */
    override fun addScreenForResult(screen : Screen, requestCode : Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen,requestCode,data)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.addScreenForResult(screen,requestCode,*data)}

        mViewCommands.afterApply(command)
    }

    inner class AddScreenForResultCommand(val screen : Screen, val requestCode: Int, val data : Array<out Any?>) :
        ViewCommand<LiveClassesView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.addScreenForResult(screen,requestCode,*data)
        }
    }

    override fun showScreen(screen : Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showScreen(screen)}
        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen : Screen) :
        ViewCommand<LiveClassesView>("showScreen", OneExecutionStateStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * This overload differs from the one above only by the data vararg. Both commands share the
     * "showScreen" tag and the one-execution strategy.
     */
    override fun showScreen(screen : Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen,data)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.showScreen(screen,*data)}
        mViewCommands.afterApply(command)
    }

    inner class ShowScreen1Command(val screen : Screen, val data : Array<out Any?>) :
        ViewCommand<LiveClassesView>("showScreen", OneExecutionStateStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.showScreen(screen,*data)
        }
    }

    /**
     * Unlike the navigation calls above, closeScreen uses AddToEndStrategy. Its command stays
     * queued and is applied again to each view that attaches later.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.closeScreen(message)}

        mViewCommands.afterApply(command)
    }

    inner class CloseScreenCommand(val message: String?) :
        ViewCommand<LiveClassesView>("closeScreen", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * resultCode and message are stored together so a replay passes the same pair. As with
     * closeScreen, the command is not removed after delivery.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach{ it.closeScreenWithResult(resultCode, message)}

        mViewCommands.afterApply(command)
    }

    /**
     * message may be null and is passed through unchanged.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) :
        ViewCommand<LiveClassesView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override  fun apply(mvpView: LiveClassesView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

/*
 * Implements HelpView by turning each call into a command object and passing it through the
 * command queue and view set inherited from MvpViewState. Each method takes the same four steps:
 * build the command from its arguments, hand it to mViewCommands.beforeApply, stop if no view is
 * attached, and otherwise call the same method on every view in mViews before handing the command
 * to afterApply. The inner command classes keep the arguments as vals and repeat the call in
 * apply, which is how replay reaches views attached later. The strategy class named in each
 * command decides whether afterApply keeps or removes it.
 */
package com.lorderel.ui.screens.help

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Every call is recorded as a command before it reaches any view, so a view attached later gets
 * the same sequence replayed in order, except addScreen, addScreenForResult and showScreen, which
 * are delivered only once. With AddToEndStrategy, used by the other commands, nothing is ever
 * dropped, so the queue grows for as long as this state lives.
 */
class `HelpView$$State`: MvpViewState<HelpView>(), HelpView {
    override fun bind() {
        val viewCommand = BindCommand()
        // Recording comes before the view check, so the call is kept in the queue even when no
        // view is attached and can still reach one that attaches later.
        mViewCommands.beforeApply(viewCommand)
        // With no view there is no one to deliver to now; returning here also skips afterApply,
        // which makes no difference for this command but keeps one-shot commands queued.
        if (hasNotView()) return
        // Live delivery calls the views directly; the command object is used only when the queue
        // is replayed.
        mViews.forEach { it.bind() }
        // AddToEndStrategy leaves the queue unchanged at this step, so each bind call stays queued
        // and a newly attached view is bound once per earlier call.
        mViewCommands.afterApply(viewCommand)
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        // menuRes and listener are stored as given, null included, and the queued command keeps a
        // reference to the listener for as long as it stays in the queue.
        val viewCommand = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.setupToolbar(menuRes, listener) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setupUI() {
        val viewCommand = SetupUICommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.setupUI() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun onBackClick() {
        // Recorded like any other command: two calls made before a view attaches mean that newly
        // attached view receives onBackClick twice.
        val viewCommand = OnBackClickCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.onBackClick() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun onRetryClick() {
        // Same as onBackClick: each call adds one queued entry that newly attached views receive.
        val viewCommand = OnRetryClickCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.onRetryClick() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showLoading() {
        // Example: showLoading then hideLoading leaves two entries, and a view attached afterwards
        // runs them in that order, ending with loading hidden; three showLoading calls in a row
        // leave three entries.
        val viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showLoading() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.hideLoading() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showDialogLoading() {
        // showDialogLoading and hideDialogLoading are separate commands too, so replay runs every
        // show and hide in the order they were called.
        val viewCommand = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showDialogLoading() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun hideDialogLoading() {
        val viewCommand = HideDialogLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.hideDialogLoading() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showPreloading() {
        val viewCommand = ShowPreloadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showPreloading() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun hidePreloading() {
        val viewCommand = HidePreloadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.hidePreloading() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showStart() {
        // The state commands showStart, showContent, showError, showOffline and showEmpty do not
        // replace one another; a later view replays every one in call order, and the last one it
        // runs is the last one called.
        val viewCommand = ShowStartCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showStart() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showContent() {
        val viewCommand = ShowContentCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showContent() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showError() {
        val viewCommand = ShowErrorCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showError() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showError(error: Error) {
        // This overload gets its own command class, so replay calls showError(error) and not the
        // no-argument showError.
        val viewCommand = ShowError1Command(error)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showOffline() {
        val viewCommand = ShowOfflineCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showOffline() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showEmpty() {
        val viewCommand = ShowEmptyCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showEmpty() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showDialogError(error: Error?) {
        // A null error is stored and passed on as null; nothing here checks it.
        val viewCommand = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showDialogError(error) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showMessage(message: String) {
        // Each message is kept in its own entry, so every message sent so far is shown again, in
        // order, to a view that attaches later.
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showInfoMessage(message: String) {
        val viewCommand = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showInfoMessage(message) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorMessage(message: String) {
        val viewCommand = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showErrorMessage(message) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showOfflineMessage() {
        val viewCommand = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showOfflineMessage() }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showAlertMessage(message: String) {
        val viewCommand = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showAlertMessage(message) }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each call adds a screen once for every attached view. It is not replayed on a later attach
     * because the command is removed once delivered.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val viewCommand = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(viewCommand)
        // Returning before afterApply leaves this one-shot command queued; the first view to
        // attach then receives it during replay, after which it is removed.
        if (hasNotView()) return
        // The stored array is spread with * so the view gets its elements as separate vararg
        // arguments; passing data alone would hand over one argument holding the array.
        mViews.forEach { it.addScreen(screen, *data) }
        // OneExecutionStateStrategy removes the command here, after every attached view has
        // received it.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * requestCode is stored unchanged in the command, so a queued delivery sends the same code.
     */
    override fun addScreenForResult(
        screen: Screen,
        requestCode: Int,
        vararg data: Any?
    ) {
        val viewCommand = AddScreenForResultCommand(
            screen,
            requestCode,
            data
        )
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        // Example: addScreenForResult(s, 7) with no view attached waits in the queue, the next
        // view to attach receives addScreenForResult(s, 7), and the entry is then dropped; with a
        // view attached it is delivered and dropped at once.
        mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showScreen(screen: Screen) {
        // No data array is stored for this overload; the vararg overload below uses its own
        // command class.
        val viewCommand = ShowScreenCommand(screen)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showScreen(screen) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        val viewCommand = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.showScreen(screen, *data) }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Close commands are replayed too. A view attached after closeScreen receives it again.
     */
    override fun closeScreen(message: String?) {
        // A null message is stored and delivered as null.
        val viewCommand = CloseScreenCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.closeScreen(message) }
        mViewCommands.afterApply(viewCommand)
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        // resultCode and message stay paired in one command, so replay delivers the same pair;
        // each call adds another entry.
        val viewCommand = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        mViews.forEach { it.closeScreenWithResult(resultCode, message) }
        mViewCommands.afterApply(viewCommand)
    }



    /**
     * apply runs only during replay, with the attaching view as mvpView; live calls in the methods
     * above bypass it. The string argument is the command's tag.
     */
    inner class BindCommand: ViewCommand<HelpView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.bind()
        }
    }

    /**
     * Because the fields are vals set at call time, replay passes exactly the arguments of the
     * original call.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?): ViewCommand<HelpView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand: ViewCommand<HelpView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand: ViewCommand<HelpView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand: ViewCommand<HelpView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand: ViewCommand<HelpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand: ViewCommand<HelpView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand: ViewCommand<HelpView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand: ViewCommand<HelpView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand: ViewCommand<HelpView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand: ViewCommand<HelpView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand: ViewCommand<HelpView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand: ViewCommand<HelpView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand: ViewCommand<HelpView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showError()
        }
    }

    /**
     * Its tag repeats ShowErrorCommand's, yet AddToEndStrategy appends each call as its own entry,
     * so neither kind replaces the other.
     */
    inner class ShowError1Command(val error: Error): ViewCommand<HelpView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand: ViewCommand<HelpView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand: ViewCommand<HelpView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showEmpty()
        }
    }

    /**
     * error stays nullable here and is handed to the view exactly as stored.
     */
    inner class ShowDialogErrorCommand(val error: Error?): ViewCommand<HelpView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showDialogError(error)
        }
    }

    inner class ShowMessageCommand(val message: String): ViewCommand<HelpView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String): ViewCommand<HelpView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String): ViewCommand<HelpView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Carries no arguments, so every queued instance replays the same showOfflineMessage call.
     */
    inner class ShowOfflineMessageCommand: ViewCommand<HelpView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String): ViewCommand<HelpView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * The vararg arrives as an array and is kept as that array. Changes made to its elements after
     * the call show up when the queued command is delivered.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>): ViewCommand<HelpView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            // Spread again so replay hands the view the same argument shape as the live call.
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * Once applied to an attaching view this command is removed, so a second view attaching later
     * never sees it.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>): ViewCommand<HelpView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    inner class ShowScreenCommand(val screen: Screen): ViewCommand<HelpView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Shares the showScreen tag with ShowScreenCommand; both are one-shot, so each is delivered
     * once and removed.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>): ViewCommand<HelpView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.showScreen(screen, *data)
        }
    }

    inner class CloseScreenCommand(val message: String?): ViewCommand<HelpView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * Kept after delivery like the other AddToEndStrategy commands, so each newly attached view
     * receives closeScreenWithResult with the stored code and message.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?): ViewCommand<HelpView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HelpView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }


}

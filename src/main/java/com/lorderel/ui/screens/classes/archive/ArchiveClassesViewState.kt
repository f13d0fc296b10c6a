/*
 * Records each call made on the archive-classes view as a command object and forwards it to every
 * attached view, so that a view attaching later can be brought to the same state. Each public
 * method follows one pattern: build a command, register it with mViewCommands through beforeApply,
 * stop if no view is attached, call the same method on each view in mViews, then call afterApply.
 * The command's strategy decides what stays queued: AddToEndStrategy keeps the command for replay,
 * while OneExecutionStateStrategy drops it once it has run on a view.
 */
package com.lorderel.ui.screens.classes.archive

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Extends MvpViewState, which holds the command queue mViewCommands and the attached views mViews,
 * and also implements ArchiveClassesView, so callers use it in place of the view. When a view
 * attaches, the queued commands are applied to it in the order they were added, so commands
 * already delivered under AddToEndStrategy reach the new view a second time.
 */
class `ArchiveClassesView$$State` : MvpViewState<ArchiveClassesView>(), ArchiveClassesView {

    /**
     * A new first page does not remove earlier list commands from the queue; after
     * showArchiveClasses, addArchiveClasses and addArchiveClasses again, a reattached view
     * receives all three calls in that order and rebuilds the same list from them.
     */
    override fun showArchiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        var currentViewCommand = ShowArchiveClassesCommand(liveClasses, hasMore)
        // beforeApply runs ahead of the attached-view check so the command enters the queue even
        // when no view is present; a view that attaches afterwards still receives it.
        mViewCommands.beforeApply(currentViewCommand)

        // hasNotView is true when no view is attached. Returning here also skips afterApply, which
        // matters for one-shot commands: they stay queued until a view attaches and runs them.
        if (hasNotView()) return

        // Each attached view gets the call directly with the same list and flag; with two views
        // attached, both are updated.
        for (currentView in mViews) {
            currentView.showArchiveClasses(liveClasses, hasMore)
        }

        // afterApply lets the strategy act once the call was delivered; AddToEndStrategy leaves
        // the queue as it is here, so this command remains for replay.
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Holds the page and the flag so the same arguments can be handed to a view that attaches
     * later; apply only forwards them.
     */
    inner class ShowArchiveClassesCommand(val liveClasses: List<LiveClass>, val hasMore: Boolean) : ViewCommand<ArchiveClassesView>("showArchiveClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showArchiveClasses(liveClasses, hasMore)
        }
    }

    /**
     * Appends a further page. The hasMore flag travels with each page, so on replay the flag of
     * the last appended page is the last one the view receives.
     */
    override fun addArchiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        var currentViewCommand = AddArchiveClassesCommand(liveClasses, hasMore)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.addArchiveClasses(liveClasses, hasMore)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Queued under AddToEndStrategy, so every appended page stays in the queue behind the first
     * page and is replayed after it in call order.
     */
    inner class AddArchiveClassesCommand(val liveClasses: List<LiveClass>, val hasMore: Boolean) : ViewCommand<ArchiveClassesView>("addArchiveClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.addArchiveClasses(liveClasses, hasMore)
        }
    }

    /**
     * Passes the class, the code string and the validity flag unchanged to each view; nothing here
     * checks the code, isValid is whatever the caller computed.
     */
    override fun showDialogPrivateCode(liveClass: LiveClass, code: String, isValid: Boolean) {
        var currentViewCommand = ShowDialogPrivateCodeCommand(liveClass, code, isValid)
        mViewCommands.beforeApply(currentViewCommand)

        // If no view is attached, the dialog command waits in the queue, is shown by the first
        // view that attaches, and is removed after that.
        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showDialogPrivateCode(liveClass, code, isValid)
        }

        // Here afterApply takes the dialog command out of the queue; this step only runs after at
        // least one view got the call.
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Runs once, so a reattached view does not show this dialog again.
     */
    inner class ShowDialogPrivateCodeCommand(val liveClass: LiveClass, val code: String, val isValid: Boolean) : ViewCommand<ArchiveClassesView>("showDialogPrivateCode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showDialogPrivateCode(liveClass, code, isValid)
        }
    }

    /**
     * bind, setupToolbar and setupUI are queued under AddToEndStrategy, so each attaching view
     * gets its setup calls replayed; calling one of them twice adds two entries, both replayed in
     * call order.
     */
    override fun bind() {
        var currentViewCommand = BindCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.bind()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class BindCommand : ViewCommand<ArchiveClassesView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.bind()
        }
    }

    /**
     * Both menuRes and listener may be null and are forwarded exactly as given, now and on replay.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        var currentViewCommand = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * The listener lambda lives inside the queued command, so a view attaching later receives the
     * same listener object the first view got.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<ArchiveClassesView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    override fun setupUI() {
        var currentViewCommand = SetupUICommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.setupUI()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class SetupUICommand : ViewCommand<ArchiveClassesView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.setupUI()
        }
    }

    /**
     * Back clicks are delivered once; a view that attaches later does not get the back action again.
     */
    override fun onBackClick() {
        var currentViewCommand = OnBackClickCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.onBackClick()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * If onBackClick is called with no view attached, the command waits in the queue and the next
     * view to attach runs it once before it is removed.
     */
    inner class OnBackClickCommand : ViewCommand<ArchiveClassesView>("onBackClick", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.onBackClick()
        }
    }

    /**
     * Unlike onBackClick, this uses AddToEndStrategy, so each retry stays queued; after three
     * retries a newly attached view receives three onRetryClick calls in a row.
     */
    override fun onRetryClick() {
        var currentViewCommand = OnRetryClickCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.onRetryClick()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class OnRetryClickCommand : ViewCommand<ArchiveClassesView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * showLoading and hideLoading each add an entry and neither removes the other; a view
     * attaching after showLoading then hideLoading receives both, in that order, so hideLoading is
     * the last one applied.
     */
    override fun showLoading() {
        var currentViewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showLoading()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowLoadingCommand : ViewCommand<ArchiveClassesView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        var currentViewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.hideLoading()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class HideLoadingCommand : ViewCommand<ArchiveClassesView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The dialog-loading pair behaves the same way: both entries are kept and replayed in call
     * order, so whichever of the two was called last is the last a new view sees.
     */
    override fun showDialogLoading() {
        var currentViewCommand = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showDialogLoading()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowDialogLoadingCommand : ViewCommand<ArchiveClassesView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        var currentViewCommand = HideDialogLoadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.hideDialogLoading()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class HideDialogLoadingCommand : ViewCommand<ArchiveClassesView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.hideDialogLoading()
        }
    }

    /**
     * Preloading calls follow the same rule; a replay walks through every show and hide made so
     * far, ending with the most recent.
     */
    override fun showPreloading() {
        var currentViewCommand = ShowPreloadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showPreloading()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowPreloadingCommand : ViewCommand<ArchiveClassesView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showPreloading()
        }
    }

    override fun hidePreloading() {
        var currentViewCommand = HidePreloadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.hidePreloading()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class HidePreloadingCommand : ViewCommand<ArchiveClassesView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.hidePreloading()
        }
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty only queue and forward; none
     * clears the others, so a reattached view replays the full sequence of state switches and ends
     * on the most recent one.
     */
    override fun showStart() {
        var currentViewCommand = ShowStartCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showStart()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowStartCommand : ViewCommand<ArchiveClassesView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showStart()
        }
    }

    override fun showContent() {
        var currentViewCommand = ShowContentCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showContent()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowContentCommand : ViewCommand<ArchiveClassesView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showContent()
        }
    }

    /**
     * Overload without arguments; it shares the tag showError with the overload that takes an
     * Error.
     */
    override fun showError() {
        var currentViewCommand = ShowErrorCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showError()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowErrorCommand : ViewCommand<ArchiveClassesView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showError()
        }
    }

    /**
     * Overload taking an Error; its command class is ShowError1Command, kept apart from
     * ShowErrorCommand by name while both carry the tag showError.
     */
    override fun showError(error: Error) {
        var currentViewCommand = ShowError1Command(error)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showError(error)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Stores the Error so the replayed call passes the same value to the new view.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<ArchiveClassesView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showError(error)
        }
    }

    override fun showOffline() {
        var currentViewCommand = ShowOfflineCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showOffline()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowOfflineCommand : ViewCommand<ArchiveClassesView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showOffline()
        }
    }

    override fun showEmpty() {
        var currentViewCommand = ShowEmptyCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showEmpty()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowEmptyCommand : ViewCommand<ArchiveClassesView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showEmpty()
        }
    }

    /**
     * error is nullable and passed through as given, both now and on replay; a null here reaches
     * the view as null.
     */
    override fun showDialogError(error: Error?) {
        var currentViewCommand = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showDialogError(error)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<ArchiveClassesView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * showMessage, showInfoMessage, showErrorMessage, showOfflineMessage and showAlertMessage all
     * use AddToEndStrategy, so every message sent so far is sent again to a view that attaches
     * later, in the order they were first sent.
     */
    override fun showMessage(message: String) {
        var currentViewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showMessage(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * The text is stored in the command so replay repeats it word for word.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ArchiveClassesView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        var currentViewCommand = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showInfoMessage(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<ArchiveClassesView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showInfoMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        var currentViewCommand = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showErrorMessage(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<ArchiveClassesView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showErrorMessage(message)
        }
    }

    override fun showOfflineMessage() {
        var currentViewCommand = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showOfflineMessage()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowOfflineMessageCommand : ViewCommand<ArchiveClassesView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showOfflineMessage()
        }
    }

    override fun showAlertMessage(message: String) {
        var currentViewCommand = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showAlertMessage(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<ArchiveClassesView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * Navigation uses OneExecutionStateStrategy, so the screen is added once; called with no view
     * attached, the command waits in the queue and the next attaching view runs it.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // The vararg parameter is an Array<out Any?> inside this method; it is stored as that
        // array, so addScreen(screen, id, title) keeps the two data values together for a delayed
        // run.
        var currentViewCommand = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            // The * spread turns the stored array back into separate vararg arguments; without it
            // the whole array would be passed as one single data element.
            currentView.addScreen(screen, *data)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Keeps data as an array so apply can spread it again with the same number and order of
     * values.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ArchiveClassesView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * Unlike addScreen, this is queued under AddToEndStrategy, so the command with its requestCode
     * stays in the queue and is applied again to a view that attaches later.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        var currentViewCommand = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            // The spread here matches the one in AddScreenCommand: requestCode stays a separate
            // argument and only data is expanded into the vararg.
            currentView.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<ArchiveClassesView>("addScreenForResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Two showScreen overloads exist; showScreen(screen) with no extra arguments resolves to this
     * one and not to the vararg form, because Kotlin prefers the candidate without a vararg.
     */
    override fun showScreen(screen: Screen) {
        var currentViewCommand = ShowScreenCommand(screen)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showScreen(screen)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<ArchiveClassesView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * The vararg form; its command is ShowScreen1Command, which carries the same showScreen tag as
     * ShowScreenCommand.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        var currentViewCommand = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.showScreen(screen, *data)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * data is spread again in apply, exactly as in AddScreenCommand, so the view receives the
     * original separate values.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ArchiveClassesView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * Closing is delivered once; a view that attaches later is not closed again.
     */
    override fun closeScreen(message: String?) {
        // message may be null and is forwarded unchanged to each view.
        var currentViewCommand = CloseScreenCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.closeScreen(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * If closeScreen runs while no view is attached, the close waits in the queue; the first view
     * to attach is closed with the stored message, then the command is dropped.
     */
    inner class CloseScreenCommand(val message: String?) : ViewCommand<ArchiveClassesView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * Queued under AddToEndStrategy, so unlike closeScreen it is not removed after delivery; a
     * view attaching later receives the same resultCode and message again.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        var currentViewCommand = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (currentView in mViews) {
            currentView.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Stores resultCode and the nullable message so a replay passes both exactly as first given.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int,val message: String?) : ViewCommand<ArchiveClassesView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ArchiveClassesView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }

}

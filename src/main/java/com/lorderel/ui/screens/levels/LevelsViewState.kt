/*
 * Implements LevelsView as a recorder between a presenter and the real views. Each interface
 * method wraps its arguments in a ViewCommand and hands it to the shared mViewCommands list. It
 * then forwards the call straight to each attached view. Every method takes the same steps in the
 * same order: beforeApply, the hasNotView check, the loop over mViews, then afterApply. The
 * strategy class given to each command decides what stays in mViewCommands, and that list is what
 * gets applied, through each command's apply, to a view that attaches later. All commands here use
 * AddToEndStrategy except the four screen-opening ones, which use OneExecutionStateStrategy.
 */
package com.lorderel.ui.screens.levels

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Level
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state for LevelsView. Every call is recorded as a command and then forwarded to every
 * attached view, so a view that attaches later is replayed the recorded history in order, except
 * addScreen, addScreenForResult and showScreen, which are delivered only once.
 */
class `LevelsView$$State`: MvpViewState<LevelsView>(), LevelsView {

    /**
     * Holds the title so that apply can repeat the exact call later. Under AddToEndStrategy every
     * showTitle call is appended, so calling it with "A" and then "B" leaves both in the list, and
     * a reattaching view is given A and then B.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<LevelsView>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Every override below repeats this pattern, and its order of steps is what keeps the recorded
     * history and the live views in step.
     */
    override fun showTitle(title: String) {
        val type = ShowTitleCommand(title)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still kept and reaches the next view on attach; moving this below the check would
        // drop such calls.
        mViewCommands.beforeApply(type)

        // With no view attached the method stops here and afterApply is skipped; for an appended
        // command that changes nothing, while a one-shot command stays queued.
        if (hasNotView()) return

        // Views get the call directly rather than through apply, and every view in mViews gets it;
        // with two views attached, both are updated.
        for(view in mViews) {
            view.showTitle(title)
        }

        // Reached only after every attached view has had the call, so this is the point where a
        // strategy may drop a command that has already been delivered.
        mViewCommands.afterApply(type)
    }

    /**
     * The command stores the list it was given; three showLevels calls record three commands, and
     * a reattaching view is given each list in turn, ending with the last one.
     */
    inner class ShowLevelsCommand(val levels: List<Level>): ViewCommand<LevelsView>("showLevels", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showLevels(levels)
        }
    }

    override fun showLevels(levels: List<Level>) {
        val type = ShowLevelsCommand(levels)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showLevels(levels)
        }

        mViewCommands.afterApply(type)
    }

    /**
     * bind takes no arguments, so the command carries nothing; each bind call still adds one more
     * entry, and every entry runs again on replay.
     */
    inner class BindCommand: ViewCommand<LevelsView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.bind()
        }
    }

    override fun bind() {
        val type = BindCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.bind()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * Either argument may be null and is stored as given; the listener lambda stays held by the
     * recorded command, and the same lambda is handed to any view that attaches later.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?): ViewCommand<LevelsView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val type = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(type)
    }

    inner class SetupUICommand: ViewCommand<LevelsView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.setupUI()
        }
    }

    override fun setupUI() {
        val type = SetupUICommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.setupUI()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * Recorded with AddToEndStrategy like the display commands, so a view that attaches after a
     * back click also receives onBackClick during replay.
     */
    inner class OnBackClickCommand: ViewCommand<LevelsView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.onBackClick()
        }
    }

    override fun onBackClick() {
        val type = OnBackClickCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.onBackClick()
        }

        mViewCommands.afterApply(type)
    }


    /**
     * Each onRetryClick call is likewise appended, so replay repeats every retry call made before
     * the view attached.
     */
    inner class OnRetryClickCommand: ViewCommand<LevelsView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.onRetryClick()
        }
    }

    override fun onRetryClick() {
        val type = OnRetryClickCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.onRetryClick()
        }

        mViewCommands.afterApply(type)
    }


    /**
     * showLoading and hideLoading are separate commands that both append; show, hide, show records
     * three entries, and replay runs them in that order, so the view ends in the state set by the
     * last of them.
     */
    inner class ShowLoadingCommand: ViewCommand<LevelsView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showLoading()
        }
    }

    override fun showLoading() {
        val type = ShowLoadingCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(type)
    }

    inner class HideLoadingCommand: ViewCommand<LevelsView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.hideLoading()
        }
    }

    override fun hideLoading() {
        val type = HideLoadingCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * The dialog loader follows the same rule as the inline one: its show and hide calls are
     * replayed in call order, so the last recorded call wins.
     */
    inner class ShowDialogLoadingCommand: ViewCommand<LevelsView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showDialogLoading()
        }
    }

    override fun showDialogLoading() {
        val type = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showDialogLoading()
        }

        mViewCommands.afterApply(type)
    }

    inner class HideDialogLoadingCommand: ViewCommand<LevelsView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.hideDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val type = HideDialogLoadingCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.hideDialogLoading()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * The preloading pair is appended the same way, so show and hide calls made while detached
     * reach the next view in the order they were made.
     */
    inner class ShowPreloadingCommand: ViewCommand<LevelsView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showPreloading()
        }
    }

    override fun showPreloading() {
        val type = ShowPreloadingCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showPreloading()
        }

        mViewCommands.afterApply(type)
    }


    inner class HidePreloadingCommand: ViewCommand<LevelsView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.hidePreloading()
        }
    }

    override fun hidePreloading() {
        val type = HidePreloadingCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.hidePreloading()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty each append, so after replay
     * the view ends in the state of whichever of them was called last.
     */
    inner class ShowStartCommand: ViewCommand<LevelsView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showStart()
        }
    }

    override fun showStart() {
        val type = ShowStartCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.showStart()
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowContentCommand: ViewCommand<LevelsView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showContent()
        }
    }

    override fun showContent() {
        val type = ShowContentCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowErrorCommand: ViewCommand<LevelsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showError()
        }
    }

    override fun showError() {
        val type = ShowErrorCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * Carries the same tag, showError, as ShowErrorCommand; AddToEndStrategy appends every command
     * whatever its tag, so calls to both overloads are kept and replayed in call order.
     */
    inner class ShowError1Command(val error: Error): ViewCommand<LevelsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showError(error)
        }
    }

    override fun showError(error: Error) {
        val type = ShowError1Command(error)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowOfflineCommand: ViewCommand<LevelsView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showOffline()
        }
    }

    override fun showOffline() {
        val type = ShowOfflineCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.showOffline()
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowEmptyCommand: ViewCommand<LevelsView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showEmpty()
        }
    }

    override fun showEmpty() {
        val type = ShowEmptyCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(type)
    }

    /**
     * A null error is stored and passed on unchanged to the view, both now and on replay.
     */
    inner class ShowDialogErrorCommand(val error: Error?): ViewCommand<LevelsView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showDialogError(error)
        }
    }

    override fun showDialogError(error: Error?) {
        val type = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showDialogError(error)
        }

        mViewCommands.afterApply(type)
    }


    /**
     * Message commands append too, so every message sent is delivered again to a view that
     * attaches later; three showMessage calls replay as three messages.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<LevelsView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val type = ShowMessageCommand(message)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(type)
    }

    /**
     * Info, error, offline and alert messages are recorded the same way, each call becoming its
     * own entry.
     */
    inner class ShowInfoMessageCommand(val message: String): ViewCommand<LevelsView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showInfoMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        val type = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showInfoMessage(message)
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowErrorMessageCommand(val message: String): ViewCommand<LevelsView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showErrorMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val type = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowOfflineMessageCommand: ViewCommand<LevelsView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showOfflineMessage()
        }
    }

    override fun showOfflineMessage() {
        val type = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showOfflineMessage()
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowAlertMessageCommand(val message: String): ViewCommand<LevelsView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showAlertMessage(message)
        }
    }

    override fun showAlertMessage(message: String) {
        val type = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showAlertMessage(message)
        }

        mViewCommands.afterApply(type)
    }

    /**
     * The vararg arrives as an array and is kept as one; apply spreads it back with *, so
     * addScreen(screen, 5, "a") stores [5, "a"] and the view receives 5 and "a" as two arguments.
     * Without the spread, the view would receive one argument, the array itself.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>): ViewCommand<LevelsView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * Also spreads data when forwarding to live views, so both live and queued deliveries pass the
     * same argument list.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val type = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.addScreen(screen, *data)
        }

        // Under OneExecutionStateStrategy this removes the command once the views have received
        // it, so it is never replayed; when the method returned early above, the command stays in
        // the list until a view attaches.
        mViewCommands.afterApply(type)
    }

    /**
     * requestCode is kept with the command, so a queued delivery starts the screen for a result
     * with the same code.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>): ViewCommand<LevelsView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Under OneExecutionStateStrategy, navigation calls made while no view is attached are run on
     * attach, but any already delivered are not run again.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val type = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(type)
    }

    inner class ShowScreenCommand(val screen: Screen): ViewCommand<LevelsView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showScreen(screen)
        }
    }

    override fun showScreen(screen: Screen) {
        val type = ShowScreenCommand(screen)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showScreen(screen)
        }

        mViewCommands.afterApply(type)
    }

    /**
     * showScreen is overloaded, with and without data; both commands use the tag showScreen and
     * are told apart by their class, and this one spreads its stored array back into the call.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>): ViewCommand<LevelsView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.showScreen(screen, *data)
        }
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        val type = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.showScreen(screen, *data)
        }

        mViewCommands.afterApply(type)
    }

    /**
     * Uses AddToEndStrategy rather than the one-shot strategy of the screen-opening commands, so a
     * view that attaches later also receives every recorded closeScreen call. The message may be
     * null and is passed on as given.
     */
    inner class CloseScreenCommand(val message: String?): ViewCommand<LevelsView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.closeScreen(message)
        }
    }

    override fun closeScreen(message: String?) {
        val type = CloseScreenCommand(message)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for(view in mViews) {
            view.closeScreen(message)
        }

        mViewCommands.afterApply(type)
    }

    /**
     * Stores both the result code and the possibly null message, so a replayed close carries the
     * same values as the original call.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?): ViewCommand<LevelsView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LevelsView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }

    /**
     * As in every method here, a call made while no view is attached is still recorded by
     * beforeApply and reaches the view when it attaches.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val type = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(type)

        if (hasNotView()) return

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(type)
    }
}

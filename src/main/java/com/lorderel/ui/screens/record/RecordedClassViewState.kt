/*
 * Stands between callers of RecordedClassView and every view attached in mViews, turning each
 * interface call into a ViewCommand object that can be replayed. Each method runs the same three
 * steps: hand the command to mViewCommands, call the matching method on every attached view, then
 * report the command as applied. The strategy class fixed in each inner command's constructor
 * decides what stays in the list after those steps. The inner command classes hold the call's
 * arguments and repeat the call in apply when the list is replayed to a view. Vararg navigation
 * calls keep their extra arguments as an array and spread it back out on both paths.
 */
package com.lorderel.ui.screens.record

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state for RecordedClassView. Each method builds a command and records it in
 * mViewCommands before reaching any view, so a view that attaches later still receives it.
 * Navigation commands use OneExecutionStateStrategy and are removed once a view has received them.
 * Every other command uses AddToEndStrategy, so no call replaces an earlier one: all are kept and
 * replayed in the order they were made.
 */
class `RecordedClassView$$State` : MvpViewState<RecordedClassView>(), RecordedClassView {

    /**
     * Show recorded class command
     */
    override fun showRecordedClass(recordedClass: RecordedClass) {
        // The same command instance goes to beforeApply and afterApply, so the strategy can act on
        // the exact entry it recorded.
        val command =ShowRecordedClassCommand(recordedClass)
        // beforeApply comes before the view check so the command is stored even when nothing is
        // attached; under AddToEndStrategy it is appended to the end of the list.
        mViewCommands.beforeApply(command)
        // Without a view the method returns here and afterApply is skipped; for this AddToEnd
        // command that makes no difference, since the entry stays either way.
        if (hasNotView()) return
        // Every view in mViews gets the call directly; with two views attached, both show the
        // class before afterApply runs.
        for (controller in mViews) {
            controller.showRecordedClass(recordedClass)
        }
        // afterApply is called once per method call, after all views, not once per view.
        mViewCommands.afterApply(command)
    }

    /**
     * Show related recorded classes command
     */
    override fun showRelatedRecordedClasses(recordedClasses: List<RecordedClass>) {
        // The command keeps the very list object the caller passed; nothing here copies it.
        val command =ShowRelatedRecordedClassesCommand(recordedClasses)
        // Each call appends a new entry: two calls made before any view attaches are both replayed
        // in call order, so the later list is shown last.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showRelatedRecordedClasses(recordedClasses)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Set favorite command
     */
    override fun setFavorite(isFavorite: Boolean) {
        // Worked example: setFavorite(true) then setFavorite(false) with no view attached records
        // two commands; a view attaching afterwards receives true and then false, ending on false.
        // The earlier value is never dropped from the list.
        val command =SetFavoriteCommand(isFavorite)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.setFavorite(isFavorite)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Bind command
     */
    override fun bind() {
        // Every bind call stays recorded, so after two calls a view attaching later has bind
        // applied twice, once per recorded command.
        val command =BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.bind()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Setup setupToolbar command
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        // Both arguments may be null and are stored and forwarded unchanged, now and on replay;
        // the command holds the listener lambda for as long as it stays in the list.
        val command =SetupToolbarCommand(menuRes,listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.setupToolbar(menuRes,listener)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Setup setupUI command
     */
    override fun setupUI() {
        // Like bind, setupUI is kept after delivery and applied again to each view that attaches
        // later.
        val command =SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.setupUI()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show onBackClick command
     */
    override fun onBackClick() {
        // Recorded with AddToEndStrategy rather than the one-shot strategy of the navigation
        // calls, so onBackClick stays in the list after delivery and is replayed to each later
        // view.
        val command =OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.onBackClick()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show onRetryClick command
     */
    override fun onRetryClick() {
        // Follows the same keep-and-replay rule as onBackClick: each recorded retry is applied
        // again when a view attaches.
        val command =OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.onRetryClick()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show loading command
     */
    override fun showLoading() {
        // showLoading does not replace an earlier hideLoading, nor the reverse; both stay in the
        // list.
        val command =ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showLoading()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Hide loading command
     */
    override fun hideLoading() {
        // Worked example: showLoading then hideLoading leaves both commands recorded; a view
        // attaching later runs show first and hide second, so it ends with loading hidden. The
        // order of the calls alone decides the replayed result.
        val command =HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show dialog loading command
     */
    override fun showDialogLoading() {
        // Pairs with hideDialogLoading the same way showLoading pairs with hideLoading: both are
        // kept and replayed in call order.
        val command =ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hide dialog loading command
     */
    override fun hideDialogLoading() {
        val command =HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.hideDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show preloading command
     */
    override fun showPreloading() {
        // Preloading has its own show and hide commands with their own tags, separate from the
        // loading and dialog loading pairs.
        val command =ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showPreloading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hide preloading command
     */
    override fun hidePreloading() {
        val command =HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.hidePreloading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show start command
     */
    override fun showStart() {
        // showStart, showContent, showError, showOffline and showEmpty each add an entry; a later
        // view replays every one of them in order, so the last state call made is the last one it
        // receives.
        val command =ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showStart()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show content command
     */
    override fun showContent() {
        val command =ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showContent()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show error command
     */
    override fun showError() {
        // This overload and the one taking an Error both use the tag showError but build different
        // command classes, so each replays with its own arguments.
        val command =ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show error command
     */
    override fun showError(error: Error) {
        // The Error is stored in ShowError1Command so a replay passes the same object back to
        // showError(error).
        val command =ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show offline command
     */
    override fun showOffline() {
        val command =ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showOffline()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show empty command
     */
    override fun showEmpty() {
        val command =ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showEmpty()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show dialog error command
     */
    override fun showDialogError(error: Error?) {
        // error is nullable; a null value is stored and forwarded as null to every view and on
        // replay.
        val command =ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showDialogError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show message command
     */
    override fun showMessage(message: String) {
        // Messages are kept like state commands: a view attaching later receives each recorded
        // message again, in the order they were sent.
        val command =ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show info message command
     */
    override fun showInfoMessage(message: String) {
        val command =ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showInfoMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show error message command
     */
    override fun showErrorMessage(message: String) {
        // Info, error and alert messages each have their own command class and tag, but all share
        // the same keep-and-replay rule.
        val command =ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showErrorMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show offline message command
     */
    override fun showOfflineMessage() {
        // The offline message takes no argument, so its command carries nothing but the tag.
        val command =ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showOfflineMessage()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show alert message command
     */
    override fun showAlertMessage(message: String) {
        val command =ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showAlertMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /****

        Navigation Commands

    */

    /**
     * Add Screen command
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // The vararg arrives as an array; the command keeps that array, and the loop spreads it
        // with * so each view receives the same separate arguments rather than one array argument.
        val command =AddScreenCommand(screen,data)
        // Under OneExecutionStateStrategy beforeApply also appends the command, so a navigation
        // requested while no view is attached is held until one attaches.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.addScreen(screen,*data)
        }
        // Here afterApply removes this command from the list, so a view attaching after delivery
        // does not navigate again.
        mViewCommands.afterApply(command)
    }

    /**
     * Add Screen For Result command
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // requestCode is stored alongside the screen and data and forwarded unchanged; the data
        // array is spread just as in addScreen.
        val command =AddScreenForResultCommand(screen,requestCode,data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.addScreenForResult(screen,requestCode,*data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show Screen command
     */
    override fun showScreen(screen: Screen) {
        // Shares the tag showScreen with the vararg overload, but each call builds its own command
        // and only that instance is removed after delivery.
        val command =ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showScreen(screen)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show Screen with data command
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        // With no data arguments the stored array is empty and the view still receives the vararg
        // overload, not showScreen(screen).
        val command =ShowScreen1Command(screen,data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.showScreen(screen,*data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Close Screen command
     */
    override fun closeScreen(message: String?) {
        // Closing is queued until a view receives it once, so a view attaching later receives
        // closeScreen only if it was not yet delivered.
        val command =CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.closeScreen(message)
        }
        // The command is removed only after every attached view has been told to close.
        mViewCommands.afterApply(command)
    }

    /**
     * Close Screen with result command
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        // Same one-shot delivery as closeScreen; resultCode and the nullable message are stored
        // together and passed unchanged.
        val command =CloseScreenWithResultCommand(resultCode,message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in mViews) {
            controller.closeScreenWithResult(resultCode,message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowRecordedClassCommand
     */
    inner class ShowRecordedClassCommand (val recordedClass: RecordedClass) : ViewCommand<RecordedClassView>("showRecordedClass", AddToEndStrategy::class.java) {
        /**
         * apply runs when the list is replayed to a view, repeating the original call with the
         * stored recordedClass.
         */
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showRecordedClass(recordedClass)
        }
    }


    /**
     * ShowRelatedRecordedClassesCommand
     */
    inner class ShowRelatedRecordedClassesCommand (val recordedClasses: List<RecordedClass>) : ViewCommand<RecordedClassView>("showRelatedRecordedClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Replays the stored list object as it stands at replay time.
            mvpView.showRelatedRecordedClasses(recordedClasses)
        }
    }


    /**
     * setFavorite
     */
    inner class SetFavoriteCommand (val isFavorite: Boolean) : ViewCommand<RecordedClassView>("setFavorite", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Each recorded SetFavoriteCommand replays its own value, so replay order decides the
            // final flag.
            mvpView.setFavorite(isFavorite)
        }
    }


    /**
     * BindCommand
     */
    inner class BindCommand : ViewCommand<RecordedClassView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // No arguments are stored; replay just calls bind again.
            mvpView.bind()
        }
    }

    /**
     * SetupToolbarCommand
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<RecordedClassView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // A null menuRes or listener is replayed as null.
            mvpView.setupToolbar(menuRes,listener)
        }
    }

    /**
     * SetupUICommand
     */
    inner class SetupUICommand : ViewCommand<RecordedClassView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.setupUI()
        }
    }
    /**
     * OnBackClickCommand
     */
    inner class OnBackClickCommand : ViewCommand<RecordedClassView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Replays the back click on whichever view is passed to apply, not only the one
            // attached when the click was recorded.
            mvpView.onBackClick()
        }
    }
    /**
     * OnRetryClickCommand
     */
    inner class OnRetryClickCommand : ViewCommand<RecordedClassView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.onRetryClick()
        }
    }
    /**
     * ShowLoadingCommand
     */
    inner class ShowLoadingCommand : ViewCommand<RecordedClassView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showLoading()
        }
    }
    /**
     * HideLoadingCommand
     */
    inner class HideLoadingCommand : ViewCommand<RecordedClassView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Replaying show and hide commands in recorded order is what restores the final
            // loading state.
            mvpView.hideLoading()
        }
    }
    /**
     * ShowDialogLoadingCommand
     */
    inner class ShowDialogLoadingCommand : ViewCommand<RecordedClassView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showDialogLoading()
        }
    }
    /**
     * HideDialogLoadingCommand
     */
    inner class HideDialogLoadingCommand : ViewCommand<RecordedClassView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.hideDialogLoading()
        }
    }
    /**
     * ShowPreloadingCommand
     */
    inner class ShowPreloadingCommand : ViewCommand<RecordedClassView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showPreloading()
        }
    }
    /**
     * HidePreloadingCommand
     */
    inner class HidePreloadingCommand : ViewCommand<RecordedClassView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.hidePreloading()
        }
    }
    /**
     * ShowStartCommand
     */
    inner class ShowStartCommand : ViewCommand<RecordedClassView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showStart()
        }
    }
    /**
     * ShowContentCommand
     */
    inner class ShowContentCommand : ViewCommand<RecordedClassView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showContent()
        }
    }
    /**
     * ShowErrorCommand
     */
    inner class ShowErrorCommand : ViewCommand<RecordedClassView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Calls the no-argument overload, unlike ShowError1Command, which shares its tag.
            mvpView.showError()
        }
    }
    /**
     * ShowError1Command
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<RecordedClassView>("showError", AddToEndStrategy::class.java) {
        /**
         * Shares the tag "showError" with ShowErrorCommand but passes the stored error.
         */
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showError(error)
        }
    }
    /**
     * ShowOfflineCommand
     */
    inner class ShowOfflineCommand : ViewCommand<RecordedClassView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showOffline()
        }
    }
    /**
     * ShowEmptyCommand
     */
    inner class ShowEmptyCommand : ViewCommand<RecordedClassView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showEmpty()
        }
    }
    /**
     * ShowDialogErrorCommand
     */
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<RecordedClassView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // The stored error may be null and is passed through as is.
            mvpView.showDialogError(error)
        }
    }
    /**
     * ShowMessageCommand
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<RecordedClassView>("showMessage", AddToEndStrategy::class.java) {
        /**
         * The message is passed through unchanged.
         */
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showMessage(message)
        }
    }
    /**
     * ShowInfoMessageCommand
     */
    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<RecordedClassView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showInfoMessage(message)
        }
    }
    /**
     * ShowErrorMessageCommand
     */
    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<RecordedClassView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showErrorMessage(message)
        }
    }
    /**
     * ShowOfflineMessageCommand
     */
    inner class ShowOfflineMessageCommand : ViewCommand<RecordedClassView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showOfflineMessage()
        }
    }
    /**
     * ShowAlertMessageCommand
     */
    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<RecordedClassView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showAlertMessage(message)
        }
    }
    /**
     * AddScreenCommand
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<RecordedClassView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // The stored array is spread back into vararg form; an empty array means addScreen
            // receives no extra data.
            mvpView.addScreen(screen,*data)
        }
    }
    /**
     * AddScreenForResultCommand
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<RecordedClassView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Argument order is kept: screen, requestCode, then the spread data.
            mvpView.addScreenForResult(screen,requestCode,*data)
        }
    }
    /**
     * ShowScreenCommand
     */
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<RecordedClassView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Calls the one-argument overload; ShowScreen1Command, despite the same tag, calls the
            // vararg one.
            mvpView.showScreen(screen)
        }
    }
    /**
     * ShowScreen1Command
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<RecordedClassView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            mvpView.showScreen(screen,*data)
        }
    }
    /**
     * CloseScreenCommand
     */
    inner class CloseScreenCommand(val message: String?) : ViewCommand<RecordedClassView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // message may be null and is forwarded unchanged to the view being closed.
            mvpView.closeScreen(message)
        }
    }
    /**
     * CloseScreenWithResultCommand
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<RecordedClassView>("closeScreenWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecordedClassView) {
            // Replays resultCode and message exactly as stored; nothing here checks the result
            // code.
            mvpView.closeScreenWithResult(resultCode,message)
        }
    }
}

/*
 * Sits between a presenter and its FavoritesAllView instances: the presenter calls it through the
 * same interface, and each method wraps its arguments in an inner command object before passing
 * the call on. Every method uses the same order: build the command, hand it to
 * mViewCommands.beforeApply, return if no view is attached, call the same method on each view in
 * mViews, then call afterApply. The command queue mViewCommands and the view set mViews come from
 * MvpViewState and are shared by all methods. The strategy class named in each command decides
 * whether that command stays in the queue after delivery.
 */
package com.lorderel.ui.screens.favorites.all

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view state for FavoritesAllView. Each call is recorded as a command in mViewCommands and
 * then forwarded to every attached view, so a view that attaches later can have the recorded calls
 * replayed to it through each command's apply. addScreen, addScreenForResult and showScreen are
 * the exception: they are delivered only once.
 */
class `FavoritesAllView$$State`: MvpViewState<FavoritesAllView>(), FavoritesAllView {

    /**
     * The command is queued before the view check, so a call made while no view is attached is not
     * lost. Under AddToEndStrategy it stays in the queue and is handed to the next view that
     * attaches.
     */
    override fun showRecordedClasses(items: List<FavoriteItem>?) {
        // The command stores the items reference as given, null included, so a replay passes the
        // same list object that this call received.
        val command = ShowRecordedClassesCommand(items)
        mViewCommands.beforeApply(command)

        // This return also skips afterApply. For AddToEndStrategy that changes nothing, because
        // that strategy keeps the command whether or not afterApply runs.
        if (hasNotView()) return
        for (view in mViews) {
            view.showRecordedClasses(items)
        }
        // afterApply runs only after every attached view has been called, and it lets the strategy
        // keep or drop the command. AddToEndStrategy keeps it, so each call adds one more entry:
        // calling showRecordedClasses twice with list A means a later view receives
        // showRecordedClasses(A) twice, in call order.
        mViewCommands.afterApply(command)
    }

    override fun showLiveClasses(items: List<FavoriteItem>?) {
        // The live-class list has its own command class, so a replay calls showLiveClasses and not
        // one of the other list methods.
        val command = ShowLiveClassesCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showLiveClasses(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTips(items: List<FavoriteItem>?) {
        // The three list methods are independent commands. A replay restores all three sections in
        // the order they were first shown, mixed in with any hide calls made between them.
        val command = ShowTipsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showTips(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideClasses() {
        // Hide commands carry no arguments, but AddToEndStrategy keeps them too, so a replay runs
        // the show and hide calls in their original order.
        val command = HideClassesCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.hideClasses()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLiveClassVideos() {
        val command = HideLiveClassVideosCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.hideLiveClassVideos()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideTips() {
        // Example: showTips(list) followed by hideTips() replays to a new view as showTips(list)
        // and then hideTips(), so the view ends with the tips hidden.
        val command = HideTipsCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.hideTips()
        }
        mViewCommands.afterApply(command)
    }
    //region ==================== BaseView ====================

    override fun bind() {
        // The BaseView methods follow the same record-then-forward order as the favorites methods
        // above, and all of them except addScreen, addScreenForResult and showScreen use
        // AddToEndStrategy.
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.bind()
        }
        mViewCommands.afterApply(command)
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        // The command holds the listener lambda for as long as it stays in the queue, so a replay
        // installs the same callback, or null, on a newly attached view.
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }
        mViewCommands.afterApply(command)
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setupUI()
        }
        mViewCommands.afterApply(command)
    }

    override fun onBackClick() {
        // Click handlers are also routed through the state as commands, so each onBackClick call
        // is recorded and, under AddToEndStrategy, is called again on replay.
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.onBackClick()
        }
        mViewCommands.afterApply(command)
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.onRetryClick()
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        // Show and hide for loading are separate commands. A replay walks them in order, so
        // showLoading followed by hideLoading ends with hideLoading on a newly attached view.
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.hideDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun showPreloading() {
        // Preloading has its own show and hide pair, separate from showLoading and
        // showDialogLoading. On replay, a hide call only follows the show calls of its own pair.
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showPreloading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.hidePreloading()
        }
        mViewCommands.afterApply(command)
    }

    override fun showStart() {
        // showStart, showContent, showError, showOffline and showEmpty are each recorded on their
        // own. A later call does not remove an earlier one, so a replay calls them all in
        // sequence, ending with the most recent.
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showStart()
        }
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Error) {
        // The Error overload uses ShowError1Command, a different class from ShowErrorCommand, so
        // the replayed call reaches the matching overload. Both commands carry the tag showError.
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showOffline()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showEmpty()
        }
        mViewCommands.afterApply(command)
    }

    override fun showDialogError(error: Error?) {
        // error may be null, and it is stored and forwarded unchanged, both now and on replay.
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showDialogError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String) {
        // Each message string is captured in its command. Under AddToEndStrategy, every
        // showInfoMessage call made so far is replayed in order to a view that attaches later.
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showInfoMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showErrorMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showOfflineMessage() {
        // showOfflineMessage has no argument, so every recorded entry replays as the same call.
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showOfflineMessage()
        }
        mViewCommands.afterApply(command)
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showAlertMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun addScreen(screen: Screen, vararg data: Any?) {
        // The vararg arrives here as an array and is stored in the command. It is spread back into
        // separate arguments both here and on a delivery that waits for a view to attach, so views
        // always receive the same argument list as the original call.
        val command = AddScreenCommand(screen, data)
        // AddScreenCommand uses OneExecutionStateStrategy: beforeApply queues it, and afterApply
        // removes that same instance once the attached views have been called.
        mViewCommands.beforeApply(command)

        // With no view attached, this return skips afterApply, so the navigation command stays
        // queued. The next attaching view performs it once, and the replay's own afterApply then
        // removes it, so a second attach does not repeat it.
        if (hasNotView()) return
        for (view in mViews) {
            view.addScreen(screen, *data)
        }
        // Example: addScreen(s) with one view attached reaches that view once and is removed here.
        // With no view attached, it waits in the queue until a view attaches.
        mViewCommands.afterApply(command)
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // requestCode and the data array are both captured in the command, so a queued delivery
        // passes exactly the same values.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            // The spread turns the stored array back into separate arguments, so requestCode is
            // followed by the same data values as in the original call.
            view.addScreenForResult(screen, requestCode, *data)
        }
        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showScreen(screen)
        }
        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        // This overload stores its data in ShowScreen1Command, while the one-argument showScreen
        // uses ShowScreenCommand. Both are one-shot commands under OneExecutionStateStrategy.
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    override fun closeScreen(message: String?) {
        // closeScreen is queued with AddToEndStrategy, unlike the navigation calls above, so it
        // stays in the queue after it has been delivered. message may be null.
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.closeScreen(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        // The command captures resultCode and message together, so a replay passes the same pair.
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }
        mViewCommands.afterApply(command)
    }

    //endregion

    inner class ShowRecordedClassesCommand(val items: List<FavoriteItem>?) : ViewCommand<FavoritesAllView>("showRecordedClasses", AddToEndStrategy::class.java) {
        /**
         * The queue calls apply during a replay, and apply only repeats the original call with the
         * stored arguments. The tag string and the strategy class are set in the class header
         * passed to ViewCommand.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showRecordedClasses(items)
        }
    }

    inner class ShowLiveClassesCommand(val items: List<FavoriteItem>?) : ViewCommand<FavoritesAllView>("showLiveClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showLiveClasses(items)
        }
    }

    inner class ShowTipsCommand(val items: List<FavoriteItem>?) : ViewCommand<FavoritesAllView>("showTips", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showTips(items)
        }
    }

    inner class HideClassesCommand : ViewCommand<FavoritesAllView>("hideClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.hideClasses()
        }
    }

    inner class HideLiveClassVideosCommand : ViewCommand<FavoritesAllView>("hideLiveClassVideos", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.hideLiveClassVideos()
        }
    }

    inner class HideTipsCommand : ViewCommand<FavoritesAllView>("hideTips", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.hideTips()
        }
    }
    //region ==================== BaseView ====================

    inner class BindCommand : ViewCommand<FavoritesAllView>("bind", AddToEndStrategy::class.java) {
        /**
         * Even a command with no arguments is stored as its own instance, so each bind call is a
         * separate queue entry.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.bind()
        }
    }

    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<FavoritesAllView>("setupToolbar", AddToEndStrategy::class.java) {
        /**
         * menuRes and listener are both nullable and are passed back exactly as they were stored.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand : ViewCommand<FavoritesAllView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand : ViewCommand<FavoritesAllView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand : ViewCommand<FavoritesAllView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<FavoritesAllView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<FavoritesAllView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<FavoritesAllView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<FavoritesAllView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand : ViewCommand<FavoritesAllView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand : ViewCommand<FavoritesAllView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand : ViewCommand<FavoritesAllView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand : ViewCommand<FavoritesAllView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand : ViewCommand<FavoritesAllView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showError()
        }
    }

    inner class ShowError1Command(val error: Error) : ViewCommand<FavoritesAllView>("showError", AddToEndStrategy::class.java) {
        /**
         * This command has the same tag as ShowErrorCommand. AddToEndStrategy appends every
         * command whatever its tag, so both overloads can be in the queue side by side.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<FavoritesAllView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<FavoritesAllView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showEmpty()
        }
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<FavoritesAllView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * A message command keeps its string, and a replay shows the message again.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<FavoritesAllView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<FavoritesAllView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<FavoritesAllView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<FavoritesAllView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<FavoritesAllView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showAlertMessage(message)
        }
    }

    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FavoritesAllView>("addScreen", OneExecutionStateStrategy::class.java) {
        /**
         * The stored data array is spread back into varargs. An empty array produces a call with
         * only the screen argument.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.addScreen(screen, *data)
        }
    }

    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<FavoritesAllView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        /**
         * requestCode comes from the command field, so a delayed delivery uses the value from the
         * original call and not a later one.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<FavoritesAllView>("showScreen", OneExecutionStateStrategy::class.java) {
        /**
         * Only the screen is stored here, so a replay calls the one-argument overload.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showScreen(screen)
        }
    }

    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FavoritesAllView>("showScreen", OneExecutionStateStrategy::class.java) {
        /**
         * ShowScreenCommand shares the showScreen tag. OneExecutionStateStrategy removes each
         * command by instance after delivery, so the shared tag does not merge the two.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.showScreen(screen, *data)
        }
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<FavoritesAllView>("closeScreen", AddToEndStrategy::class.java) {
        /**
         * Replays closeScreen with the stored message, which may be null.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.closeScreen(message)
        }
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<FavoritesAllView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        /**
         * Passes resultCode before message, in the same order as the interface method.
         */
        override fun apply(mvpView: FavoritesAllView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }

    //endregion
}

/*
 * Stands between its callers and CategoryView: each call is turned into a ViewCommand whose apply
 * method repeats the same call on a real view. Commands are kept in mViewCommands, and mViews
 * holds the views currently attached; both are inherited from MvpViewState. Each command names a
 * strategy class that decides whether it stays in the kept list after delivery. A call made while
 * no view is attached still records its command, which lets a later view catch up.
 */
package com.lorderel.ui.screens.category

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Records every call to CategoryView as a command, so a view attached later, or one re-attached
 * after recreation, gets the same calls replayed in order, except addScreen, addScreenForResult
 * and showScreen, which are delivered only once. Every method follows the same shape.
 * The command is built and passed to beforeApply first. It is then delivered to each attached
 * view, and afterApply runs last.
 */
class `CategoryView$$State` : MvpViewState<CategoryView>(), CategoryView {
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Recording comes before the attached-view check, so a call made while nothing is attached
        // is still kept and reaches the next view that attaches.
        mViewCommands.beforeApply(command)

        // hasNotView is true when mViews is null or empty. Returning here skips afterApply, which
        // is the step OneExecutionStateStrategy uses to remove a command, so a one-time call stays
        // queued until some view has received it.
        if (hasNotView()) return

        // Several views can be attached to one state. Each gets the call directly here, not
        // through the command's apply.
        for (view in mViews) {
            view.showTitle(title)
        }

        // Under AddToEndStrategy this step leaves the recorded command in place, so showTitle is
        // replayed to every view that attaches later.
        mViewCommands.afterApply(command)
    }

    override fun showItems(items: List<RecordedClass>, hasMore: Boolean) {
        // Worked order: showLoading, hideLoading, showItems(first page, true), addItems(second
        // page, false) are all kept. A view that attaches afterwards receives those four calls in
        // that order and ends with both pages and hasMore false.
        val command = ShowItemsCommand(items, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showItems(items, hasMore)
        }

        mViewCommands.afterApply(command)
    }

    override fun addItems(items: List<RecordedClass>, hasMore: Boolean) {
        // Each addItems call becomes its own command, so a replay rebuilds the list page by page,
        // not from one combined list.
        val command = AddItemsCommand(items, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.addItems(items, hasMore)
        }

        mViewCommands.afterApply(command)
    }

    override fun bind() {
        // bind and setupUI are recorded like any other call, so a view created after them has them
        // replayed as well, in the order they were first made.
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.bind()
        }

        mViewCommands.afterApply(command)
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        // The listener lambda is stored in the command, and a replayed setupToolbar gets that same
        // instance, acting on whatever it captured at the first call. A null menuRes or listener
        // is stored and passed on as null.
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
        // onBackClick is recorded under AddToEndStrategy too, so every earlier back call is
        // replayed to a view that attaches later, not only the latest one.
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
        // Show and hide calls are kept in call order. A replay that ends on hideLoading leaves
        // loading hidden, while one with only showLoading recorded leaves the new view showing it.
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
        // Dialog loading has its own show and hide commands, so hideLoading does not cancel a
        // recorded showDialogLoading. Each pair replays on its own.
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
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showStart()
        }

        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        // showStart, showContent, showError, showOffline and showEmpty are all kept, and the last
        // of them to be recorded is also the last one replayed.
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        // This overload takes no argument and builds ShowErrorCommand. The overload below builds
        // ShowError1Command.
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Error) {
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
        // A null error is accepted, stored in the command and passed unchanged to each view.
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showDialogError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // Messages are appended and kept, so a view that attaches later receives every earlier
        // message again, in the order sent.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String) {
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
        // The vararg arrives as an array and is stored whole. The spread below passes its elements
        // as separate arguments, so the view sees the same argument list the caller used.
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        // With no view attached, this return leaves the command queued by
        // OneExecutionStateStrategy. The first view to attach opens the screen once, and the
        // command is then removed, so a second attach does not open it again.
        if (hasNotView()) return

        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // The request code is held together with the screen. A queued delivery opens the screen
        // with the same code, so a result returned to the view still matches it.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            // The same request code goes to each attached view, so with two views attached both
            // open the screen under that code.
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen) {
        // The no-data showScreen builds ShowScreenCommand, and the vararg overload below builds
        // ShowScreen1Command. Both are one-time commands.
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showScreen(screen)
        }

        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            // Spreading keeps data as separate arguments. Without the spread, the whole array
            // would reach the view as a single argument.
            view.showScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }

    override fun closeScreen(message: String?) {
        // closeScreen is kept under AddToEndStrategy, not the one-time strategy used for opening
        // screens, so a view that attaches after it receives it on every replay.
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.closeScreen(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        // Both values are stored together, so a replay closes with the same result code and
        // message pair.
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag and strategy are passed to ViewCommand. AddToEndStrategy appends each new command
     * and never drops older ones, so after two showTitle calls both stay kept and a replay ends on
     * the second title.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<CategoryView>("showTitle", AddToEndStrategy::class.java) {
        /**
         * apply is what replay calls on a newly attached view; it repeats the original call with
         * the stored title.
         */
        override fun apply(mvpView: CategoryView) {
            mvpView.showTitle(title)
        }
    }

    /**
     * The command keeps the list reference it was given, with no copy made here, so the replay
     * passes whatever that list holds at replay time.
     */
    inner class ShowItemsCommand(val items: List<RecordedClass>, val hasMore: Boolean) : ViewCommand<CategoryView>("showItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showItems(items, hasMore)
        }
    }

    /**
     * Shares AddToEndStrategy with ShowItemsCommand, which keeps every appended page in call order
     * behind the showItems that came before it.
     */
    inner class AddItemsCommand(val items: List<RecordedClass>, val hasMore: Boolean) : ViewCommand<CategoryView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.addItems(items, hasMore)
        }
    }

    inner class BindCommand : ViewCommand<CategoryView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.bind()
        }
    }

    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<CategoryView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand : ViewCommand<CategoryView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand : ViewCommand<CategoryView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand : ViewCommand<CategoryView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<CategoryView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<CategoryView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<CategoryView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<CategoryView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand : ViewCommand<CategoryView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand : ViewCommand<CategoryView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand : ViewCommand<CategoryView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand : ViewCommand<CategoryView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand : ViewCommand<CategoryView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showError()
        }
    }

    /**
     * Uses the same tag as ShowErrorCommand. AddToEndStrategy appends without looking at tags, so
     * both overloads stay recorded and replay in their original order.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<CategoryView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<CategoryView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<CategoryView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showEmpty()
        }
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<CategoryView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showDialogError(error)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<CategoryView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<CategoryView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<CategoryView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<CategoryView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<CategoryView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command on beforeApply and removes it on afterApply, so
     * the command lives only until one delivery has happened.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<CategoryView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * The request code is stored next to the screen and data, so a queued call keeps the result
     * pairing of the first call.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<CategoryView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Holds just the screen, and apply calls the one-argument overload, so the replay reaches the
     * same showScreen the caller used.
     */
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<CategoryView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Shares the showScreen tag with ShowScreenCommand. Removal by OneExecutionStateStrategy
     * targets this command instance, so the two overloads do not cancel each other.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<CategoryView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.showScreen(screen, *data)
        }
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<CategoryView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * A null message is stored and passed through as null, next to the result code it came with.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<CategoryView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CategoryView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

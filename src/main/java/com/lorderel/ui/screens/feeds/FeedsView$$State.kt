/*
 * Records each FeedsView call made by the presenter as a command object and delivers it to the
 * attached views, so a view's state can be rebuilt by replaying those commands. Every method
 * follows the same order: build the command with the call's arguments, pass it to
 * mViewCommands.beforeApply, return early when no view is attached, otherwise call the same method
 * on each view in mViews, then call afterApply. The inner command classes hold those arguments and
 * repeat the call through apply when the queue is replayed. Commands under AddToEndStrategy stay
 * queued in call order, while those under OneExecutionStateStrategy leave the queue after one
 * delivery.
 */
package com.lorderel.ui.screens.feeds

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Stands between the presenter and any attached views: every call is recorded as a command first,
 * then forwarded to the views present, so a view that attaches later receives the recorded
 * commands, except addScreen, addScreenForResult and showScreen, which are delivered only once.
 */
class `FeedsView$$State` : MvpViewState<FeedsView>(), FeedsView {

    /**
     * The feeds list reference is stored in the command as given, and every showFeeds and addFeeds
     * call stays queued, so a later view replays them in call order; e.g. showFeeds(20 items,
     * true) then addFeeds(20 items, false) gives a new view both pages in turn and ends with
     * hasMore false.
     */
    override fun showFeeds(feeds: List<Feed>, hasMore: Boolean) {
        val command = ShowFeedsCommand(feeds, hasMore)
        // beforeApply runs before the view check so the command is recorded even when no view is
        // attached; under AddToEndStrategy it is appended to the end of the queue.
        mViewCommands.beforeApply(command)
        // With no view attached, delivery waits until a view attaches and the queue is replayed to
        // it; afterApply is skipped on this path.
        if (hasNotView()) return
        for (view in mViews) view.showFeeds(feeds, hasMore)
        // Under AddToEndStrategy afterApply leaves the queue unchanged, so the command remains for
        // views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * Appended after any earlier showFeeds command, so replay order matches the order the
     * presenter made the calls.
     */
    override fun addFeeds(feeds: List<Feed>, hasMore: Boolean) {
        val command = AddFeedsCommand(feeds, hasMore)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.addFeeds(feeds, hasMore)
        mViewCommands.afterApply(command)
    }

    override fun showDialogReportSuccess() {
        val command = ShowDialogReportSuccessCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showDialogReportSuccess()
        mViewCommands.afterApply(command)
    }

    /**
     * Queued like every other AddToEndStrategy call, so each view that attaches later receives
     * bind again, in its original place among the other commands.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.bind()
        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments may be null; the listener lambda is held by the command for as long as it
     * stays queued and is passed to each view the queue is replayed to.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setupToolbar(menuRes, listener)
        mViewCommands.afterApply(command)
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setupUI()
        mViewCommands.afterApply(command)
    }

    /**
     * Click handlers go through the same queue, so a recorded onBackClick or onRetryClick is
     * replayed to a view that attaches later.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.onBackClick()
        mViewCommands.afterApply(command)
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.onRetryClick()
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide calls are both kept, so a later view replays them in sequence; e.g.
     * showLoading, hideLoading, showContent leaves the replayed view showing content with no
     * loading indicator.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showLoading()
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.hideLoading()
        mViewCommands.afterApply(command)
    }

    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showDialogLoading()
        mViewCommands.afterApply(command)
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.hideDialogLoading()
        mViewCommands.afterApply(command)
    }

    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showPreloading()
        mViewCommands.afterApply(command)
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.hidePreloading()
        mViewCommands.afterApply(command)
    }

    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showStart()
        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showContent()
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showError()
        mViewCommands.afterApply(command)
    }

    /**
     * Uses ShowError1Command so this overload keeps its Error argument, separate from the
     * no-argument showError.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showOffline()
        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showEmpty()
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is stored and passed through unchanged to every view.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showDialogError(error)
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showMessage(message)
        mViewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showInfoMessage(message)
        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showErrorMessage(message)
        mViewCommands.afterApply(command)
    }

    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showOfflineMessage()
        mViewCommands.afterApply(command)
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showAlertMessage(message)
        mViewCommands.afterApply(command)
    }

    /**
     * The vararg arrives here as an array and is spread back with * on delivery, so each view gets
     * the same elements as separate arguments.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // OneExecutionStateStrategy appends this command in beforeApply, and afterApply below
        // removes it once the views have received it.
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        // If no view is attached, the command stays queued, is delivered to the first view that
        // attaches and is then removed, so the navigation runs once.
        if (hasNotView()) return
        for (view in mViews) view.addScreen(screen, *data)
        // Removes this one-shot command from the queue so views that attach later do not navigate
        // again.
        mViewCommands.afterApply(command)
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // requestCode is stored with the command, so a result still matches its request when the
        // command is delivered to a view that attaches later.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.addScreenForResult(screen, requestCode, *data)
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like addScreen: a view attaching after delivery does not receive this call.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showScreen(screen)
        mViewCommands.afterApply(command)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        // Uses a separate command class from the single-argument showScreen so the two overloads
        // keep their own argument shapes on delivery.
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showScreen(screen, *data)
        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, so unlike the screen-opening calls it is replayed to any view
     * that attaches later; message may be null.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.closeScreen(message)
        mViewCommands.afterApply(command)
    }

    /**
     * resultCode and the nullable message are both stored, so a replayed call carries the same
     * result.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.closeScreenWithResult(resultCode, message)
        mViewCommands.afterApply(command)
    }
    /**
     * The tag string passed to ViewCommand names the view method; AddToEndStrategy keeps every
     * instance, so repeated calls are each replayed.
     */
    inner class ShowFeedsCommand(val feeds: List<Feed>, val hasMore: Boolean) : ViewCommand<FeedsView>("showFeeds", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showFeeds(feeds, hasMore)
        }
    }
    /**
     * Holds only the arguments of one addFeeds call; apply repeats that call on whichever view the
     * queue is being delivered to.
     */
    inner class AddFeedsCommand(val feeds: List<Feed>, val hasMore: Boolean) : ViewCommand<FeedsView>("addFeeds", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.addFeeds(feeds, hasMore)
        }
    }
    /**
     * Kept with AddToEndStrategy like the rest apart from addScreen, addScreenForResult and
     * showScreen, so a view that attaches later is shown this dialog again when the recorded
     * commands are applied.
     */
    inner class ShowDialogReportSuccessCommand : ViewCommand<FeedsView>("showDialogReportSuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showDialogReportSuccess()
        }
    }
    inner class BindCommand : ViewCommand<FeedsView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.bind()
        }
    }
    /**
     * Holds the nullable menu resource and listener exactly as given, with no defaults filled in.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<FeedsView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }
    inner class SetupUICommand : ViewCommand<FeedsView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.setupUI()
        }
    }
    inner class OnBackClickCommand : ViewCommand<FeedsView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.onBackClick()
        }
    }
    inner class OnRetryClickCommand : ViewCommand<FeedsView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.onRetryClick()
        }
    }
    /**
     * Sits in the queue alongside HideLoadingCommand; replay runs both in call order, so the last
     * of them decides what a new view shows.
     */
    inner class ShowLoadingCommand : ViewCommand<FeedsView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showLoading()
        }
    }
    inner class HideLoadingCommand : ViewCommand<FeedsView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.hideLoading()
        }
    }
    inner class ShowDialogLoadingCommand : ViewCommand<FeedsView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showDialogLoading()
        }
    }
    inner class HideDialogLoadingCommand : ViewCommand<FeedsView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.hideDialogLoading()
        }
    }
    inner class ShowPreloadingCommand : ViewCommand<FeedsView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showPreloading()
        }
    }
    inner class HidePreloadingCommand : ViewCommand<FeedsView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.hidePreloading()
        }
    }
    inner class ShowStartCommand : ViewCommand<FeedsView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showStart()
        }
    }
    inner class ShowContentCommand : ViewCommand<FeedsView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showContent()
        }
    }
    inner class ShowErrorCommand : ViewCommand<FeedsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showError()
        }
    }
    /**
     * Shares the tag showError with ShowErrorCommand; AddToEndStrategy does not merge commands by
     * tag, so both kinds stay queued side by side in call order.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<FeedsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showError(error)
        }
    }
    inner class ShowOfflineCommand : ViewCommand<FeedsView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showOffline()
        }
    }
    inner class ShowEmptyCommand : ViewCommand<FeedsView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showEmpty()
        }
    }
    /**
     * The nullable error is kept as given, and apply passes null through to the view.
     */
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<FeedsView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showDialogError(error)
        }
    }
    /**
     * message is non-null here; each queued message call is replayed to a later view.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<FeedsView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showMessage(message)
        }
    }
    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<FeedsView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showInfoMessage(message)
        }
    }
    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<FeedsView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showErrorMessage(message)
        }
    }
    inner class ShowOfflineMessageCommand : ViewCommand<FeedsView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showOfflineMessage()
        }
    }
    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<FeedsView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showAlertMessage(message)
        }
    }
    /**
     * The data array is kept as-is, so later changes to its elements show up when the queued
     * command is delivered.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FeedsView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.addScreen(screen, *data)
        }
    }
    /**
     * Holds requestCode alongside the data array so the delivered call has both; removed from the
     * queue after it is applied once.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<FeedsView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<FeedsView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showScreen(screen)
        }
    }
    /**
     * Same tag as ShowScreenCommand; OneExecutionStateStrategy removes each instance after its own
     * delivery, whatever the tag.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FeedsView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.showScreen(screen, *data)
        }
    }
    /**
     * Not one-shot, so it stays queued after delivery and reaches later views too.
     */
    inner class CloseScreenCommand(val message: String?) : ViewCommand<FeedsView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.closeScreen(message)
        }
    }
    /**
     * Both values are kept for replay, and apply passes them in their original order.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<FeedsView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedsView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

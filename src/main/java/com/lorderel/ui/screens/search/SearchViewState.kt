/*
 * Records every SearchView call as a command object and forwards it to each currently attached
 * view, so that a view attaching later can be brought to the same state by replaying the recorded
 * commands in order. Each override follows the same three steps. First, beforeApply lets the
 * command's strategy place it in the shared mViewCommands queue. Next, the hasNotView check stops
 * delivery when nothing is attached. Last, afterApply runs only after the call reached the views.
 * The queue and mViews are the only state shared across methods; each inner command class just
 * captures arguments so the matching method can be invoked again on replay.
 */
package com.lorderel.ui.screens.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.SearchMultipleItem
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Implements SearchView including every method it inherits from BaseView, so a caller holding this
 * object can issue any view call whether or not a view is attached at that moment.
 */
class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {
    /**
     * Holds the list and flag for replay; with AddToEndStrategy, showItems(page1) followed by
     * addItems(page2) leaves both queued, so a view that attaches afterwards rebuilds the full
     * list in the same two steps.
     */
    inner class ShowItemsCommand(val items: List<SearchMultipleItem>, val hasMore: Boolean) : ViewCommand<SearchView>("showItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showItems(items, hasMore)
        }
    }
    /**
     * beforeApply runs before the view check so the command is queued even when no view is
     * attached; a view attaching later then receives it on replay instead of missing it.
     */
    override fun showItems(items: List<SearchMultipleItem>, hasMore: Boolean) {
        val command = ShowItemsCommand(items, hasMore)
        mViewCommands.beforeApply(command)
        // hasNotView() is true when no view is attached; returning here skips afterApply, which
        // for AddToEndStrategy changes nothing because the command is already in the queue.
        if (hasNotView()) return
        // Every attached view receives the call, in mViews iteration order; the method is called
        // directly rather than through ShowItemsCommand.apply, with the same effect.
        for (v in mViews) { v.showItems(items, hasMore) }
        // afterApply is the strategy's hook after delivery; AddToEndStrategy leaves the queue as
        // it is, while the strategy used by addScreen removes the command here.
        mViewCommands.afterApply(command)
    }

    inner class AddItemsCommand(val items: List<SearchMultipleItem>, val hasMore: Boolean) : ViewCommand<SearchView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.addItems(items, hasMore)
        }
    }
    /**
     * Appends rather than replaces, so replay order matters: queued addItems commands only make
     * sense after the showItems they followed, and the queue keeps them in call order.
     */
    override fun addItems(items: List<SearchMultipleItem>, hasMore: Boolean) {
        val command = AddItemsCommand(items, hasMore)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.addItems(items, hasMore) }
        mViewCommands.afterApply(command)
    }

    /**
     * Every command here except addScreen uses AddToEndStrategy, so those are never replaced or
     * dropped and the queue grows with each call for as long as this state lives.
     */
    inner class BindCommand : ViewCommand<SearchView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.bind()
        }
    }
    /**
     * Every call queues one more BindCommand, so a view that attaches later gets bind() once per
     * earlier call, interleaved in order with the other recorded commands.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.bind() }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the menu resource and listener, either of which may be null, and passes them unchanged
     * on replay; the listener stays referenced by the queue for as long as this state holds the
     * command.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<SearchView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.setupToolbar(menuRes, listener) }
        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand : ViewCommand<SearchView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setupUI()
        }
    }
    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.setupUI() }
        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand : ViewCommand<SearchView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.onBackClick()
        }
    }
    /**
     * Forwarded and queued like any other call, so the recorded onBackClick is also replayed to
     * views that attach later.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.onBackClick() }
        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand : ViewCommand<SearchView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.onRetryClick()
        }
    }
    /**
     * Same path as onBackClick: queued under AddToEndStrategy and replayed to each later view.
     */
    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.onRetryClick() }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<SearchView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showLoading()
        }
    }
    /**
     * A showLoading followed by hideLoading leaves both queued; a view attaching afterwards
     * replays them in that order and ends with loading hidden, matching the views that saw the
     * calls live.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showLoading() }
        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<SearchView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.hideLoading()
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.hideLoading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand : ViewCommand<SearchView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showDialogLoading()
        }
    }
    /**
     * The dialog loading pair works like showLoading and hideLoading: both are queued, and the
     * later call wins on replay because it runs last.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showDialogLoading() }
        mViewCommands.afterApply(command)
    }

    inner class HideDialogLoadingCommand : ViewCommand<SearchView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.hideDialogLoading()
        }
    }
    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.hideDialogLoading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand : ViewCommand<SearchView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showPreloading()
        }
    }
    /**
     * Preloading calls are queued in the same way, so an unmatched showPreloading is replayed to
     * every later view until a hidePreloading follows it in the queue.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showPreloading() }
        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand : ViewCommand<SearchView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.hidePreloading()
        }
    }
    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.hidePreloading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand : ViewCommand<SearchView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showStart()
        }
    }
    /**
     * showStart, showContent, showError, showOffline and showEmpty do not replace one another in
     * the queue, so on replay each runs in turn and the one called last decides what the view ends
     * on.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showStart() }
        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand : ViewCommand<SearchView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showContent()
        }
    }
    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showContent() }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<SearchView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showError()
        }
    }
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showError() }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showError" with ShowErrorCommand; AddToEndStrategy ignores tags, so the two
     * stay separate entries, but a tag-based strategy would let one overload's command replace the
     * other's.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<SearchView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showError(error)
        }
    }
    /**
     * Kotlin picks this overload only when an Error is passed; the argument-less showError() above
     * records its own command type.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand : ViewCommand<SearchView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showOffline()
        }
    }
    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showOffline() }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : ViewCommand<SearchView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showEmpty()
        }
    }
    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showEmpty() }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<SearchView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showDialogError(error)
        }
    }
    /**
     * error may be null; the null is stored and handed through as is on every replay.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showDialogError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<SearchView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showMessage(message)
        }
    }
    /**
     * Each message is replayed to every view that attaches later, so a message shown once live is
     * shown again to a view that attaches after it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<SearchView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showInfoMessage(message)
        }
    }
    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showInfoMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<SearchView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showErrorMessage(message)
        }
    }
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showErrorMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand : ViewCommand<SearchView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showOfflineMessage()
        }
    }
    /**
     * Takes no arguments, so every call queues an identical command and a later view replays all
     * of them.
     */
    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showOfflineMessage() }
        mViewCommands.afterApply(command)
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<SearchView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showAlertMessage(message)
        }
    }
    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showAlertMessage(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: beforeApply queues the command and afterApply removes it
     * once delivered, so it reaches a view one time instead of on every replay.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<SearchView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            // *data spreads the stored array back into the vararg parameter, so the view sees the
            // same argument list as the original call; without the spread the whole array would
            // arrive as one argument.
            mvpView.addScreen(screen, *data)
        }
    }
    /**
     * With a view attached the command is queued, delivered, then removed by afterApply, so a view
     * attaching later never sees it.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        // With no view attached this return skips afterApply, leaving the command queued; the
        // first view to attach runs it on replay, after which it is removed.
        if (hasNotView()) return
        for (v in mViews) { v.addScreen(screen, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike addScreen this uses AddToEndStrategy, so the call is kept and replayed with its
     * requestCode to each view that attaches later.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<SearchView>("addScreenForResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.addScreenForResult(screen, requestCode, *data) }
        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<SearchView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showScreen(screen)
        }
    }
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showScreen(screen) }
        mViewCommands.afterApply(command)
    }

    /**
     * Same tag as ShowScreenCommand; the two only stay distinct because AddToEndStrategy does not
     * look at tags.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<SearchView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showScreen(screen, *data)
        }
    }
    /**
     * A call with no extra arguments resolves to showScreen(screen), since Kotlin prefers a
     * non-vararg overload; this one runs only when data is given.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.showScreen(screen, *data) }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<SearchView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.closeScreen(message)
        }
    }
    /**
     * message may be null and is passed through unchanged; the close call stays queued and is
     * replayed to views that attach later.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.closeScreen(message) }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<SearchView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
    /**
     * resultCode and the optional message are stored together, so a replayed view receives the
     * same pair the live views got.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) { v.closeScreenWithResult(resultCode, message) }
        mViewCommands.afterApply(command)
    }
}

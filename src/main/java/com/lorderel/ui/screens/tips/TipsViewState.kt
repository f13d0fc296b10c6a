/*
 * Relays each TipsView call from a presenter to the attached views while keeping a queue that can
 * repeat it later. Each override builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply. It then returns at once when no view is attached; otherwise it calls
 * the same method on every view in mViews and finally calls afterApply. A command's apply method
 * makes the call on one view and is used when the queue is replayed. The strategy class named by
 * each command decides whether it stays queued after delivery.
 */
package com.lorderel.ui.screens.tips

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Tip
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * View state that sits between the presenter and every attached TipsView. Each call is recorded as
 * a command before it is delivered, so a view that attaches later can be given the same sequence
 * of calls, except addScreen, addScreenForResult and showScreen, which are delivered only once.
 */
class `TipsView$$State` : MvpViewState<TipsView>(), TipsView {

    /**
     * The four steps here are record, stop if no view, deliver to each view, then afterApply;
     * every override below follows the same order.
     */
    override fun showLoading() {
        // A new command object is built per call, so two showLoading calls make two queue entries,
        // and a later view replays both.
        val command = ShowLoadingCommand()
        // beforeApply runs before the view check, so the call is recorded even when no view is
        // attached; under AddToEndStrategy it is appended to the end of the queue.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops after recording, and the queued command reaches a
        // view only through its apply method when that view attaches.
        if (hasNotView()) return

        // Live delivery calls each view directly with the arguments; the command object is not
        // used for this step.
        for (view in mViews) {
            view.showLoading()
        }
        // afterApply is reached only after a live delivery. Under AddToEndStrategy it leaves the
        // command queued, and under OneExecutionStateStrategy it removes the command.
        mViewCommands.afterApply(command)
    }

    /**
     * Every command in this class except addScreen, addScreenForResult and showScreen uses
     * AddToEndStrategy, which keeps each recorded call in the queue. A view that attaches later is
     * therefore replayed the whole history in call order, including repeated calls.
     */
    inner class ShowLoadingCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showLoading", AddToEndStrategy::class.java) {
        /**
         * The queue calls apply during replay to a newly attached view, so it must make the same
         * call the override above makes live.
         */
        override fun apply(mvpView: TipsView) {
            mvpView.showLoading()
        }
    }

    /**
     * showDialogLoading and hideDialogLoading are both kept, so a view that attaches after both
     * calls replays them in order and ends with the dialog hidden.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showDialogLoading()
        }
    }

    /**
     * Like the other show and hide pairs, this call is never cancelled by hidePreloading; the
     * queue keeps both entries.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showPreloading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showPreloading()
        }
    }

    /**
     * showStart is kept in the queue with its position among the other state calls, so replay puts
     * it back in the same order.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showStart()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showStart()
        }
    }

    /**
     * A later state call does not remove this one. After showLoading, showContent and showError, a
     * new view replays all three and ends showing the error only because that call is applied
     * last.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showContent()
        }
    }

    /**
     * This overload and showError(error) use the same tag, showError, but different command
     * classes, so each is recorded and replayed with its own arguments.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showError()
        }
    }

    override fun showError(error: Error) {
        // The command keeps this Error object, so replay passes the same error to the new view.
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val error: Error) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showError(error)
        }
    }

    /**
     * showOffline is recorded in call order with the other state calls and replayed with them.
     */
    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showOffline()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showOffline()
        }
    }

    /**
     * If showEmpty follows showTips, a later view replays showTips first and then showEmpty,
     * ending in the empty state.
     */
    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showEmpty()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showEmpty()
        }
    }

    /**
     * error may be null; the null is stored and passed unchanged to each view and on each replay.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showDialogError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(val error: Error?) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * Messages are recorded like state calls, so each message sent while this queue lives is shown
     * again to a view that attaches later, once per original call.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showMessage(message)
        }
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

    inner class ShowInfoMessageCommand(val message: String) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showInfoMessage(message)
        }
    }

    /**
     * The message string is stored in the command and passed unchanged on replay.
     */
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showErrorMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * This call takes no arguments, so each recorded entry replays as the same plain call.
     */
    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showOfflineMessage()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showOfflineMessage()
        }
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

    inner class ShowAlertMessageCommand(val message: String) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * OneExecutionStateStrategy makes navigation different: with a view attached the screen opens
     * now and afterApply drops the command. With none attached the command waits in the queue, and
     * the screen opens once when a view attaches.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // The vararg arrives here as an array and is kept as Array<out Any>. On delivery it is
        // spread back into separate arguments.
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, and that is what keeps a one-execution command queued
        // until a view attaches.
        if (hasNotView()) return

        for (view in mViews) {
            view.addScreen(screen, *data)
        }
        // Removes the delivered navigation command, so a view attaching later does not open the
        // same screen again.
        mViewCommands.afterApply(command)
    }

    /**
     * The data array is held by reference. If a caller changes it after this call, the values of a
     * queued delivery change too.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.addScreen(screen, *data)
        }
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // requestCode is stored along with the screen, so a queued delivery opens the screen with
        // the same result code.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three arguments are stored, so a delayed delivery passes the same screen, code and data;
     * data is held by reference as in AddScreenCommand.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * There are two showScreen overloads. This one without data uses ShowScreenCommand, and the
     * vararg one uses ShowScreen1Command; both use the tag showScreen and
     * OneExecutionStateStrategy.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showScreen(screen)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen: Screen) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showScreen(screen)
        }
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * closeScreen uses AddToEndStrategy, unlike the navigation calls above, so its record stays
     * queued after delivery and is replayed to any view that attaches later.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.closeScreen(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenCommand(val message: String?) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * resultCode and message are held together in one command, so a replay passes them as a pair.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }

    /**
     * showTips and addTips are both kept. After a first page and two more pages, a new view
     * replays showTips and then addTips twice, rebuilding the list in the same order.
     */
    override fun showTips(tips: List<Tip>, hasMore: Boolean) {
        // The tips list is stored as passed, not copied, and the command keeps it for as long as
        // it stays queued.
        val command = ShowTipsCommand(tips, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showTips(tips, hasMore)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowTipsCommand(val tips: List<Tip>, val hasMore: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("showTips", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.showTips(tips, hasMore)
        }
    }

    /**
     * Each page becomes its own queue entry, so the queue grows by one command per page loaded
     * while this view state lives.
     */
    override fun addTips(tips: List<Tip>, hasMore: Boolean) {
        val command = AddTipsCommand(tips, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.addTips(tips, hasMore)
        }
        mViewCommands.afterApply(command)
    }

    inner class AddTipsCommand(val tips: List<Tip>, val hasMore: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("addTips", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.addTips(tips, hasMore)
        }
    }

    /**
     * Every setTip call stays queued. A later view receives each tip in turn, and the last one set
     * is applied last.
     */
    override fun setTip(tip: Tip) {
        val command = SetTipCommand(tip)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTip(tip)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTipCommand(val tip: Tip) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("setTip", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.setTip(tip)
        }
    }

    /**
     * bind is recorded like any other call, so a later view replays it at the position it was
     * first made among the other commands.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.bind()
        }
        mViewCommands.afterApply(command)
    }

    inner class BindCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.bind()
        }
    }

    /**
     * menuRes and listener may each be null; both are stored and forwarded unchanged.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the listener lambda while it stays queued, and a later view receives that
     * same lambda on replay.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.setupToolbar(menuRes, listener)
        }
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

    inner class SetupUICommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.setupUI()
        }
    }

    /**
     * Click calls made through the view state are recorded too, so each call reaches a later view
     * again on replay.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.onBackClick()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.onBackClick()
        }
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

    inner class OnRetryClickCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.onRetryClick()
        }
    }


    /**
     * hideLoading does not remove the matching showLoading command. The queue holds both, and
     * replay applies them in call order, so the later view ends in the state set by the last call.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.hideLoading()
        }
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

    inner class HideDialogLoadingCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.hideDialogLoading()
        }
    }

    /**
     * As with hideLoading, showPreloading followed by hidePreloading replays as both calls and
     * ends with the preloading hidden.
     */
    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hidePreloading()
        }
        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand : com.arellomobile.mvp.viewstate.ViewCommand<TipsView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TipsView) {
            mvpView.hidePreloading()
        }
    }
}

/*
 * Records every TeachersView call as a command and passes it on to the views attached to this Moxy
 * view state. Each public method builds a command object that holds its arguments. It lets the
 * command queue apply the command's strategy in beforeApply, calls the same method on each
 * attached view, and then reports completion through afterApply. AddToEndStrategy commands stay
 * queued, so a view that attaches later replays the whole history in call order.
 * OneExecutionStateStrategy commands leave the queue once delivered, and with no view attached a
 * call only queues its command until the next attach.
 */
package com.lorderel.ui.screens.teachers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Callers use this object in place of a real view; every method reads mViews and mViewCommands,
 * which MvpViewState holds, so it can both deliver and record a call.
 */
class `TeachersView$$State` : MvpViewState<TeachersView>(), TeachersView {
    override fun showEmpty(text: String) {
        // A new command is built for each call, so each queued entry keeps the text given at that
        // moment: calling with "a" and then "b" leaves two entries, and a later view receives "a"
        // and then "b".
        val command: ViewCommand<TeachersView> =
            ShowEmptyCommand(text)
        // beforeApply has to run before the early return below, or a call made while no view is
        // attached would be lost instead of replayed on the next attach.
        mViewCommands.beforeApply(command)
        // When no view is attached the command stays queued and afterApply is skipped, so the
        // strategy's post-delivery step only happens once the entry is replayed to an attaching
        // view.
        if (hasNotView()) return
        // Attached views get the call directly; the queued entry is for views that attach
        // afterwards, so a view that is already attached does not receive the call twice.
        for (view in mViews) {
            view.showEmpty(text)
        }
        // afterApply lets the strategy act once the views have the command; under AddToEndStrategy
        // the entry stays, which is why showEmpty is replayed after every reattach.
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showEmpty" with ShowEmpty1Command; AddToEndStrategy ignores tags, but a
     * tag-based strategy would treat both overloads as one kind of command.
     */
    inner class ShowEmptyCommand(val text: String) :
        ViewCommand<TeachersView>("showEmpty", AddToEndStrategy::class.java) {
        /**
         * Runs when the queue replays this entry to an attaching view, repeating the call with the
         * stored text.
         */
        override fun apply(mvpView: TeachersView) {
            mvpView.showEmpty(text)
        }
    }

    /**
     * The queued command keeps a reference to this list, so a view attaching later receives the
     * same list object, and every earlier list passed here stays queued as well.
     */
    override fun showInstructors(instructors: List<Instructor>) {
        val command: ViewCommand<TeachersView> =
            ShowInstructorsCommand(instructors)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showInstructors(instructors)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag names the command kind for the strategy; under AddToEndStrategy every instance is
     * kept, whatever its tag.
     */
    inner class ShowInstructorsCommand(val instructors: List<Instructor>) :
        ViewCommand<TeachersView>("showInstructors", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showInstructors(instructors)
        }
    }

    /**
     * bind is recorded like a display call, so a view that attaches later also gets bind replayed,
     * at its place in call order.
     */
    override fun bind() {
        val command: ViewCommand<TeachersView> =
            BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.bind()
        }
        mViewCommands.afterApply(command)
    }

    inner class BindCommand : ViewCommand<TeachersView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.bind()
        }
    }

    /**
     * Both arguments may be null and are stored as given; the listener lambda stays referenced by
     * the queued command and is replayed to later views together with menuRes.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command: ViewCommand<TeachersView> =
            SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) :
        ViewCommand<TeachersView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    /**
     * Replay keeps call order, so if setupUI was called before a display call, a newly attached
     * view also receives setupUI first.
     */
    override fun setupUI() {
        val command: ViewCommand<TeachersView> =
            SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupUI()
        }
        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand :
        ViewCommand<TeachersView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.setupUI()
        }
    }

    /**
     * This click handler goes through the queue too: a call made with no view attached is
     * delivered when one attaches, and under AddToEndStrategy it is replayed on each later attach
     * as well.
     */
    override fun onBackClick() {
        val command: ViewCommand<TeachersView> =
            OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.onBackClick()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand :
        ViewCommand<TeachersView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.onBackClick()
        }
    }

    /**
     * Queued and replayed like onBackClick; each replay calls onRetryClick again on the new view.
     */
    override fun onRetryClick() {
        val command: ViewCommand<TeachersView> =
            OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.onRetryClick()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand :
        ViewCommand<TeachersView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.onRetryClick()
        }
    }

    /**
     * showLoading and hideLoading are separate entries that both stay queued; a view attaching
     * after a show and then a hide receives both, in that order, with the hide call last.
     */
    override fun showLoading() {
        val command: ViewCommand<TeachersView> =
            ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand :
        ViewCommand<TeachersView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command: ViewCommand<TeachersView> =
            HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
        ViewCommand<TeachersView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The dialog pair has its own commands and tags apart from showLoading; replay interleaves the
     * two pairs in the order they were called.
     */
    override fun showDialogLoading() {
        val command: ViewCommand<TeachersView> =
            ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand :
        ViewCommand<TeachersView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val command: ViewCommand<TeachersView> =
            HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideDialogLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideDialogLoadingCommand :
        ViewCommand<TeachersView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.hideDialogLoading()
        }
    }

    override fun showPreloading() {
        val command: ViewCommand<TeachersView> =
            ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showPreloading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand :
        ViewCommand<TeachersView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showPreloading()
        }
    }

    /**
     * hidePreloading does not remove the earlier showPreloading entry; both stay queued and both
     * are delivered on replay.
     */
    override fun hidePreloading() {
        val command: ViewCommand<TeachersView> =
            HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hidePreloading()
        }
        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand :
        ViewCommand<TeachersView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.hidePreloading()
        }
    }

    override fun showStart() {
        val command: ViewCommand<TeachersView> =
            ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showStart()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand :
        ViewCommand<TeachersView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showStart()
        }
    }

    override fun showContent() {
        val command: ViewCommand<TeachersView> =
            ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand :
        ViewCommand<TeachersView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showContent()
        }
    }

    /**
     * The no-argument overload; ShowErrorCommand and ShowError1Command share the tag "showError"
     * but are separate classes, so replay calls the matching overload.
     */
    override fun showError() {
        val command: ViewCommand<TeachersView> =
            ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
        ViewCommand<TeachersView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showError()
        }
    }

    /**
     * The Error object is held by the queued command and handed unchanged to each view that
     * attaches later.
     */
    override fun showError(error: Error) {
        val command: ViewCommand<TeachersView> =
            ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val error: Error) :
        ViewCommand<TeachersView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showError(error)
        }
    }

    override fun showOffline() {
        val command: ViewCommand<TeachersView> =
            ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showOffline()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand :
        ViewCommand<TeachersView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showOffline()
        }
    }

    /**
     * The no-argument showEmpty overload; its own command class calls the overload without text on
     * replay, while ShowEmptyCommand replays the text version.
     */
    override fun showEmpty() {
        val command: ViewCommand<TeachersView> =
            ShowEmpty1Command()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showEmpty()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmpty1Command :
        ViewCommand<TeachersView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showEmpty()
        }
    }

    /**
     * error may be null; the null is stored and replayed as it is, so the view's showDialogError
     * receives null on every delivery of that entry.
     */
    override fun showDialogError(error: Error?) {
        val command: ViewCommand<TeachersView> =
            ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showDialogError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(val error: Error?) :
        ViewCommand<TeachersView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showDialogError(error)
        }
    }

    /**
     * The message calls are stored with AddToEndStrategy like the rest apart from addScreen,
     * addScreenForResult and showScreen. A message shown once while attached is shown again on
     * each later replay.
     */
    override fun showMessage(message: String) {
        val command: ViewCommand<TeachersView> =
            ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<TeachersView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Like showMessage, each info message stays queued; three messages sent before a view attaches
     * are shown to it, all three, in call order.
     */
    override fun showInfoMessage(message: String) {
        val command: ViewCommand<TeachersView> =
            ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showInfoMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val message: String) :
        ViewCommand<TeachersView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showInfoMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val command: ViewCommand<TeachersView> =
            ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showErrorMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<TeachersView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Takes no text, so every replayed entry is the same call; two calls give a newly attached
     * view two identical deliveries.
     */
    override fun showOfflineMessage() {
        val command: ViewCommand<TeachersView> =
            ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showOfflineMessage()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand :
        ViewCommand<TeachersView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showOfflineMessage()
        }
    }

    override fun showAlertMessage(message: String) {
        val command: ViewCommand<TeachersView> =
            ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAlertMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowAlertMessageCommand(val message: String) :
        ViewCommand<TeachersView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * data arrives as an array and is stored without spreading; under OneExecutionStateStrategy
     * the entry leaves the queue after delivery, so the screen opens once and not again when
     * another view attaches.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command: ViewCommand<TeachersView> =
            AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            // The spread turns the array back into separate vararg arguments; without it the view
            // would get a single argument holding the whole array.
            view.addScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Array<out Any> matches the vararg type, so the stored arguments can be spread straight back
     * into addScreen on delivery.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) :
        ViewCommand<TeachersView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * requestCode travels with the command. If it waits for a view to attach, that view still
     * opens the screen with the same code, and the result can be matched to it.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command: ViewCommand<TeachersView> =
            AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }
        // afterApply removes this one-shot command, so a second attach does not open the screen
        // again with the same requestCode.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores all three arguments for delivery. data is again the raw vararg array and is spread on
     * apply.
     */
    inner class AddScreenForResultCommand(
        val screen: Screen,
        val requestCode: Int,
        val data: Array<out Any?>
    ) :
        ViewCommand<TeachersView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Single-argument overload with its own command; one-shot like addScreen.
     */
    override fun showScreen(screen: Screen) {
        val command: ViewCommand<TeachersView> =
            ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showScreen(screen)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen: Screen) :
        ViewCommand<TeachersView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Shares the tag "showScreen" with ShowScreenCommand, but each class replays its own overload;
     * with no data the array is empty and the spread adds no arguments.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command: ViewCommand<TeachersView> =
            ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showScreen(screen, *data)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) :
        ViewCommand<TeachersView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.showScreen(screen, *data)
        }
    }

    /**
     * Close calls such as closeScreen are recorded too. A newly attached view receives them in
     * call order along with the other recorded commands.
     */
    override fun closeScreen(message: String?) {
        val command: ViewCommand<TeachersView> =
            CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.closeScreen(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, unlike the one-shot screen commands, so the entry is not removed
     * after delivery and reaches every view that attaches later.
     */
    inner class CloseScreenCommand(val message: String?) :
        ViewCommand<TeachersView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * resultCode and a possibly null message are both stored; a call with code 1 and null is
     * replayed to each later view as closeScreenWithResult(1, null).
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command: ViewCommand<TeachersView> =
            CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) :
        ViewCommand<TeachersView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TeachersView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

/*
 * Records each call made to AddFeedView as a command and forwards it to the attached views, so
 * calls made while no view is attached still arrive later. Each override builds a command holding
 * its arguments and passes it to mViewCommands.beforeApply. It then returns early if no view is
 * attached; otherwise it calls the same method on each view in mViews and then calls afterApply.
 * Inner command classes keep the arguments and repeat the call through apply when queued commands
 * are restored onto a newly attached view. Opening screens uses OneExecutionStateStrategy and runs
 * once; all other commands use AddToEndStrategy and stay queued.
 */
package com.lorderel.ui.screens.feeds.add

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

// Moxy locates this view state by its generated name
class `AddFeedView$$State` : MvpViewState<AddFeedView>(), AddFeedView {
    /**
     * Every override below follows this pattern: build a command holding the arguments, let
     * mViewCommands.beforeApply record it under its strategy, deliver it to each attached view,
     * then finish with afterApply.
     */
    override fun showDialogPictureChooser() {
        val command = ShowDialogPictureChooserCommand()
        mViewCommands.beforeApply(command)
        // Because beforeApply runs before this check, a command issued with no view attached is
        // still queued and reaches the next view that attaches. The early return also skips
        // afterApply, so a OneExecutionStateStrategy command is not removed before it has been
        // delivered.
        if (hasNotView()) return

        // mViews may hold more than one attached view; each one receives the call directly with
        // the original arguments, not through the command's apply.
        for (view in mViews) {
            view.showDialogPictureChooser()
        }

        // Under AddToEndStrategy nothing is removed here, so the command remains queued and is
        // replayed to any view that attaches later.
        mViewCommands.afterApply(command)
    }

    /**
     * apply is used only when queued commands are restored onto a newly attached view. The string
     * is the command's tag, and the strategy class decides how the queue keeps the command.
     */
    inner class ShowDialogPictureChooserCommand : ViewCommand<AddFeedView>("showDialogPictureChooser",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showDialogPictureChooser()
    }

    /**
     * The bitmap may be null; a null is queued and replayed the same way as an image.
     */
    override fun showPicture(bitmap: Bitmap?) {
        val command = ShowPictureCommand(bitmap)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showPicture(bitmap)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the bitmap reference for as long as the command stays queued, so a re-attached view is
     * given the same bitmap object.
     */
    inner class ShowPictureCommand(val bitmap: Bitmap?) : ViewCommand<AddFeedView>("showPicture",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showPicture(bitmap)
    }

    /**
     * Every toggle is appended to the queue, and replay runs the calls in order. For
     * setPostEnabled(true) followed by setPostEnabled(false), a newly attached view receives true
     * and then false.
     */
    override fun setPostEnabled(enabled: Boolean) {
        val command = SetPostEnabledCommand(enabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setPostEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPostEnabledCommand(val enabled: Boolean) : ViewCommand<AddFeedView>("setPostEnabled",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.setPostEnabled(enabled)
    }

    /**
     * Mention loading, results and closing are separate queued commands. For the sequence
     * showMentionLoading, showMention(users), closeMention, a newly attached view replays all
     * three in that order, so closeMention comes last.
     */
    override fun showMentionLoading() {
        val command = ShowMentionLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showMentionLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMentionLoadingCommand : ViewCommand<AddFeedView>("showMentionLoading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showMentionLoading()
    }

    /**
     * The command stores the list reference, so replay delivers the same list object that was
     * passed here.
     */
    override fun showMention(users: List<Feed.User>) {
        val command = ShowMentionCommand(users)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showMention(users)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMentionCommand(val users: List<Feed.User>) : ViewCommand<AddFeedView>("showMention",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showMention(users)
    }

    override fun closeMention() {
        val command = CloseMentionCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.closeMention()
        }

        mViewCommands.afterApply(command)
    }

    inner class CloseMentionCommand : ViewCommand<AddFeedView>("closeMention",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.closeMention()
    }

    /**
     * bind and setupUI also use AddToEndStrategy, so each time a view attaches these queued calls
     * run again on that view, in their original position in the queue.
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

    inner class BindCommand : ViewCommand<AddFeedView>("bind",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.bind()
    }

    /**
     * Both arguments may be null. The listener lambda is stored in the command and handed to every
     * view that replays it, not only to the view attached at call time.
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
     * While this command stays queued, the stored listener keeps everything it captures reachable.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<AddFeedView>("setupToolbar",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.setupToolbar(menuRes, listener)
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

    inner class SetupUICommand : ViewCommand<AddFeedView>("setupUI",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.setupUI()
    }

    /**
     * Back and retry clicks go through the same queue. A call made while detached is delivered
     * when a view attaches, and under AddToEndStrategy it is delivered again on every later
     * attach.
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

    inner class OnBackClickCommand : ViewCommand<AddFeedView>("onBackClick",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.onBackClick()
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

    inner class OnRetryClickCommand : ViewCommand<AddFeedView>("onRetryClick",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.onRetryClick()
    }

    /**
     * Loading, dialog loading and preloading each have a show and a hide call, kept as separate
     * queue entries. Replay runs both in the order they were made, e.g. showLoading then
     * hideLoading gives a new view showLoading followed by hideLoading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<AddFeedView>("showLoading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showLoading()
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

    inner class HideLoadingCommand : ViewCommand<AddFeedView>("hideLoading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.hideLoading()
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

    inner class ShowDialogLoadingCommand : ViewCommand<AddFeedView>("showDialogLoading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showDialogLoading()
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

    inner class HideDialogLoadingCommand : ViewCommand<AddFeedView>("hideDialogLoading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.hideDialogLoading()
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

    inner class ShowPreloadingCommand : ViewCommand<AddFeedView>("showPreloading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showPreloading()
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

    inner class HidePreloadingCommand : ViewCommand<AddFeedView>("hidePreloading",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.hidePreloading()
    }

    /**
     * The screen-state calls (start, content, error, offline, empty) are queued independently
     * instead of replacing one another. A re-attached view therefore steps through every state
     * reached so far and receives the latest one last.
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

    inner class ShowStartCommand : ViewCommand<AddFeedView>("showStart",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showStart()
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

    inner class ShowContentCommand : ViewCommand<AddFeedView>("showContent",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showContent()
    }

    /**
     * This overload and showError(error) below both use the tag "showError"; on replay they are
     * told apart by their command classes, ShowErrorCommand and ShowError1Command.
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

    inner class ShowErrorCommand : ViewCommand<AddFeedView>("showError",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showError()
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

    /**
     * The numbered suffix keeps this overload's command class distinct from ShowErrorCommand. It
     * stores the Error so replay shows the same error object.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<AddFeedView>("showError",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showError(error)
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

    inner class ShowOfflineCommand : ViewCommand<AddFeedView>("showOffline",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showOffline()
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

    inner class ShowEmptyCommand : ViewCommand<AddFeedView>("showEmpty",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showEmpty()
    }

    /**
     * A null error is accepted and queued as it is.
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

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<AddFeedView>("showDialogError",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showDialogError(error)
    }

    /**
     * The four message methods differ only in what the view does with the text. Each message is
     * appended to the queue and replays on every later attach.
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

    inner class ShowMessageCommand(val message: String) : ViewCommand<AddFeedView>("showMessage",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showMessage(message)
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

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<AddFeedView>("showInfoMessage",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showInfoMessage(message)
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

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<AddFeedView>("showErrorMessage",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showErrorMessage(message)
    }

    /**
     * Carries no text, so the attached view decides what to display.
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

    inner class ShowOfflineMessageCommand : ViewCommand<AddFeedView>("showOfflineMessage",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showOfflineMessage()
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

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<AddFeedView>("showAlertMessage",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showAlertMessage(message)
    }

    /**
     * The navigation commands below use OneExecutionStateStrategy. beforeApply queues the command
     * and afterApply removes it once it has been delivered, so a screen is opened once, either now
     * or by the first view to attach, instead of on every attach.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // vararg data arrives as Array<out Any?> and is stored unspread in the command. It is
        // spread again with * when forwarded, so addScreen(screen, a, b) stores [a, b] and calls
        // view.addScreen(screen, a, b).
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }

    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<AddFeedView>("addScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.addScreen(screen, *data)
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // The request code is stored with the screen and data, so a queued delivery opens the
        // screen with the same code.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        // If no view is attached, returning here leaves the command queued. The first view to
        // attach then opens the screen for a result, and afterApply removes the command during
        // that replay.
        if (hasNotView()) return

        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(command)
    }

    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<AddFeedView>("addScreenForResult",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.addScreenForResult(screen, requestCode, *data)
    }

    /**
     * There are two showScreen overloads: this one carries only the screen, and the next one also
     * carries vararg data. Both use the tag "showScreen" and are told apart by ShowScreenCommand
     * and ShowScreen1Command.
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

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<AddFeedView>("showScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showScreen(screen)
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

    /**
     * Replay spreads the stored array back into the vararg, so the view receives the same
     * arguments the direct call passed.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<AddFeedView>("showScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.showScreen(screen, *data)
    }

    /**
     * Unlike the navigation commands, closing uses AddToEndStrategy. The call stays in the queue
     * and is replayed, with its message (which may be null), to every view that attaches after it.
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

    inner class CloseScreenCommand(val message: String?) : ViewCommand<AddFeedView>("closeScreen",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.closeScreen(message)
    }

    /**
     * The result code and the nullable message are both stored, so a replayed call reports the
     * same result as the direct one.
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

    /**
     * Same AddToEndStrategy as closeScreen, so this command also remains queued after it is
     * delivered.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<AddFeedView>("closeScreenWithResult",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddFeedView) = mvpView.closeScreenWithResult(resultCode, message)
    }
}

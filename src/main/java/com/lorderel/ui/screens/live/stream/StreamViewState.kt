/*
 * Records and forwards every StreamView call for the Moxy MVP library. Each override wraps its
 * arguments in a ViewCommand, registers it in mViewCommands, calls the same method on each
 * attached view and then lets the command's strategy finish. The history in mViewCommands is what
 * a view receives when it attaches later, through each command's apply. Most commands use
 * AddToEndStrategy and stay in history. The addScreen, addScreenForResult and both showScreen
 * commands use OneExecutionStateStrategy and leave history once delivered. The steps inside each
 * override must keep their order, because the two strategy hooks bracket the direct delivery.
 */
package com.lorderel.ui.screens.live.stream

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.Message
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Each method has a nested command class that holds the call's arguments, paired with an override
 * that records and delivers it. A method added to StreamView or BaseView needs its own such pair
 * here.
 */
class `StreamView$$State`: MvpViewState<StreamView>(), StreamView {
    /**
     * Every command here except addScreen, addScreenForResult and showScreen uses
     * AddToEndStrategy. Each such call is appended to the history and never replaces an earlier
     * one, so the history grows with every one and a reattached view replays the whole sequence in
     * order.
     */
    inner class ShowInstructorInfoCommand(val instructor: Instructor) : ViewCommand<StreamView>("showInstructorInfo", AddToEndStrategy::class.java) {
        /**
         * Used when the history is replayed to a view that attaches after the call. The value
         * captured at construction is delivered, not a current one.
         */
        override fun apply(view: StreamView) {
            view.showInstructorInfo(instructor)
        }
    }

    /**
     * A call made with no view attached still lands in the history, so the instructor is shown as
     * soon as a view attaches.
     */
    override fun showInstructorInfo(instructor: Instructor) {
        // This is Kotlin's scope function, not ViewCommand.apply(view). Inside the block, this is
        // the new command, and because the block is inlined, the return below leaves
        // showInstructorInfo itself.
        ShowInstructorInfoCommand(instructor).apply {
            // Must run before delivery: the strategy adds the command to the history here, whether
            // or not any view is attached.
            mViewCommands.beforeApply(this)

            // With no view attached, both delivery and afterApply are skipped. The command is
            // already in the history, so the view gets it when it attaches.
            if (hasNotView()) {
                return
            }

            // Each attached view receives the call directly, once. With two views attached, one
            // command is recorded and two calls are made.
            for (it in mViews) {
                it.showInstructorInfo(instructor)
            }

            // For AddToEndStrategy this hook leaves the command in the history; it matters for the
            // one-execution commands further down.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The url string is stored as given; nothing here checks or changes it.
     */
    inner class ShowStreamCommand(val url: String) : ViewCommand<StreamView>("showStream", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showStream(url)
        }
    }

    override fun showStream(url: String) {
        ShowStreamCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showStream(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Every message adds its own entry, so after 50 messages a reattached view receives
     * showChatMessage 50 times, in arrival order.
     */
    inner class ShowChatMessageCommand(val message: Message) : ViewCommand<StreamView>("showChatMessage", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showChatMessage(message)
        }
    }

    override fun showChatMessage(message: Message) {
        ShowChatMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showChatMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Clearing is recorded in sequence with the chat messages, so a replay runs it at the same
     * point relative to them as the original call.
     */
    inner class ClearInputCommand : ViewCommand<StreamView>("clearInput", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.clearInput()
        }
    }

    override fun clearInput() {
        ClearInputCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.clearInput()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Stays in history after later commands, so any view attaching later replays it, followed by
     * whatever was recorded after it.
     */
    inner class ShowConnectionBrokenCommand : ViewCommand<StreamView>("showConnectionBroken", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showConnectionBroken()
        }
    }

    override fun showConnectionBroken() {
        ShowConnectionBrokenCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showConnectionBroken()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Each call is its own entry. With showPauseTime("00:10"), showPauseTime("00:09") and
     * hidePauseTime() recorded, a reattached view runs all three and ends with the time hidden, as
     * the live view did.
     */
    inner class ShowPauseTimeCommand(val time: String) : ViewCommand<StreamView>("showPauseTime", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showPauseTime(time)
        }
    }

    override fun showPauseTime(time: String) {
        ShowPauseTimeCommand(time).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showPauseTime(time)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only replay order links this call to showPauseTime: nothing here removes earlier pause-time
     * entries when it is called.
     */
    inner class HidePauseTimeCommand : ViewCommand<StreamView>("hidePauseTime", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.hidePauseTime()
        }
    }

    override fun hidePauseTime() {
        HidePauseTimeCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.hidePauseTime()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The four load methods share one shape. Each records its url, and replay runs them in call
     * order, so a view attaching late loads every url it was sent, not just the latest.
     */
    inner class LoadIntroCommand(val url: String) : ViewCommand<StreamView>("loadIntro", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.loadIntro(url)
        }
    }

    override fun loadIntro(url: String) {
        LoadIntroCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.loadIntro(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Its entry is independent of loadIntro's, so a later loadIntro call does not drop an earlier
     * load321 entry.
     */
    inner class Load321Command(val url: String) : ViewCommand<StreamView>("load321", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.load321(url)
        }
    }

    override fun load321(url: String) {
        Load321Command(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.load321(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Kept apart from showPauseTime: loading a pause url leaves the pause-time entries as they
     * are.
     */
    inner class LoadPauseCommand(val url: String) : ViewCommand<StreamView>("loadPause", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.loadPause(url)
        }
    }

    override fun loadPause(url: String) {
        LoadPauseCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.loadPause(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Recorded after whatever came before it, so on replay a view runs the earlier loads first.
     */
    inner class LoadOutroCommand(val url: String) : ViewCommand<StreamView>("loadOutro", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.loadOutro(url)
        }
    }

    override fun loadOutro(url: String) {
        LoadOutroCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.loadOutro(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Replayed like most other commands, so bind runs again on a view that attaches after the
     * first call.
     */
    inner class BindCommand : ViewCommand<StreamView>("bind", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.bind()
        }
    }

    /**
     * bind, setupToolbar, setupUI and the calls below them are not declared in StreamView, so they
     * come through BaseView. Their commands follow the same recording pattern.
     */
    override fun bind() {
        BindCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.bind()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The menu resource and the listener are both nullable and are passed through unchanged, null
     * included. The listener lambda is held in the history entry for as long as that entry is
     * kept.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<StreamView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.setupToolbar(menuRes, listener)
        }
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        SetupToolbarCommand(menuRes, listener).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.setupToolbar(menuRes, listener)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Replayed in call order with bind and setupToolbar, so a view attaching late sets itself up
     * in the same sequence the presenter used.
     */
    inner class SetupUICommand : ViewCommand<StreamView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.setupUI()
        }
    }

    override fun setupUI() {
        SetupUICommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.setupUI()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * This click handler also goes through the history, so a view attaching later runs onBackClick
     * once for each earlier call.
     */
    inner class OnBackClickCommand : ViewCommand<StreamView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.onBackClick()
        }
    }

    override fun onBackClick() {
        OnBackClickCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.onBackClick()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * As with onBackClick, every recorded retry is replayed, once for each earlier call.
     */
    inner class OnRetryClickCommand : ViewCommand<StreamView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.onRetryClick()
        }
    }

    override fun onRetryClick() {
        OnRetryClickCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.onRetryClick()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Show and hide loading are separate entries. With showLoading then hideLoading recorded,
     * replay shows then hides, ending in the state the last call set.
     */
    inner class ShowLoadingCommand : ViewCommand<StreamView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        ShowLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showLoading()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class HideLoadingCommand : ViewCommand<StreamView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.hideLoading()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Dialog loading has its own pair, independent of showLoading and hideLoading; neither pair
     * removes the other's entries.
     */
    inner class ShowDialogLoadingCommand : ViewCommand<StreamView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showDialogLoading()
        }
    }

    override fun showDialogLoading() {
        ShowDialogLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showDialogLoading()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<StreamView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.hideDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        HideDialogLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.hideDialogLoading()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Preloading is a third show/hide pair and is handled the same way.
     */
    inner class ShowPreloadingCommand : ViewCommand<StreamView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showPreloading()
        }
    }

    override fun showPreloading() {
        ShowPreloadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showPreloading()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class HidePreloadingCommand : ViewCommand<StreamView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.hidePreloading()
        }
    }

    override fun hidePreloading() {
        HidePreloadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.hidePreloading()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * showStart, showContent, showError, showOffline and showEmpty are all separate entries. A
     * replay runs every one that was called, in order, and the view ends in whichever came last.
     */
    inner class ShowStartCommand : ViewCommand<StreamView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showStart()
        }
    }

    override fun showStart() {
        ShowStartCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showStart()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowContentCommand : ViewCommand<StreamView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showContent()
        }
    }

    override fun showContent() {
        ShowContentCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showContent()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Tagged "showError", the same tag as ShowError1Command; the class names differ only to
     * separate the two overloads.
     */
    inner class ShowErrorCommand : ViewCommand<StreamView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showError()
        }
    }

    override fun showError() {
        ShowErrorCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showError()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Carries the Error for the overload that takes one. Calls to the no-argument and one-argument
     * overloads are both kept, each as its own entry.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<StreamView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showError(error)
        }
    }

    override fun showError(error: Error) {
        ShowError1Command(error).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showError(error)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<StreamView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showOffline()
        }
    }

    override fun showOffline() {
        ShowOfflineCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showOffline()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowEmptyCommand : ViewCommand<StreamView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showEmpty()
        }
    }

    override fun showEmpty() {
        ShowEmptyCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showEmpty()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The error may be null, and it is stored and delivered as null. What happens in the null case
     * is up to the view.
     */
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<StreamView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showDialogError(error)
        }
    }

    override fun showDialogError(error: Error?) {
        ShowDialogErrorCommand(error).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showDialogError(error)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * showMessage, showInfoMessage, showErrorMessage and showAlertMessage each keep every text
     * they receive, so a late view is shown all of them again, in order.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<StreamView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<StreamView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showInfoMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        ShowInfoMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showInfoMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<StreamView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showErrorMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        ShowErrorMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showErrorMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the other message calls it takes no text, but each call still adds one entry.
     */
    inner class ShowOfflineMessageCommand : ViewCommand<StreamView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showOfflineMessage()
        }
    }

    override fun showOfflineMessage() {
        ShowOfflineMessageCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showOfflineMessage()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<StreamView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showAlertMessage(message)
        }
    }

    override fun showAlertMessage(message: String) {
        ShowAlertMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showAlertMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the vararg data as an array so the same arguments can be spread back into addScreen on
     * delivery. For addScreen(screen, a, b), data holds [a, b].
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<StreamView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StreamView) {
            // The spread operator turns the array back into separate arguments; without it, the
            // view would get a single argument holding the array.
            view.addScreen(screen, *data)
        }
    }

    /**
     * Recorded like the other commands but delivered only once, so a reattached view does not add
     * the screen again.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        AddScreenCommand(screen, data).apply {
            mViewCommands.beforeApply(this)

            // For the one-execution commands, this return is what keeps the command pending.
            // Because afterApply is skipped, the command stays in the history, is delivered once
            // to the next view that attaches, and is then removed.
            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.addScreen(screen, *data)
            }

            // Runs only after every attached view has received the call. Removing the entry here
            // is what sets these commands apart from the AddToEnd ones above.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * requestCode travels with the data and is passed unchanged on delivery.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<StreamView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * Follows the same one-execution path as addScreen. With no view attached, the command waits
     * in the history and its requestCode is delivered with it later.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        AddScreenForResultCommand(screen, requestCode, data).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.addScreenForResult(screen, requestCode, *data)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Both showScreen overloads use the tag "showScreen" and OneExecutionStateStrategy; this one
     * carries only the screen.
     */
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<StreamView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showScreen(screen)
        }
    }

    override fun showScreen(screen: Screen) {
        ShowScreenCommand(screen).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showScreen(screen)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The second showScreen overload, carrying vararg data like AddScreenCommand; the 1 only
     * separates the class names.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<StreamView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.showScreen(screen, *data)
        }
    }

    /**
     * Two calls made with no view attached both wait in the history, and both reach the next view
     * in call order.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        ShowScreen1Command(screen, data).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.showScreen(screen, *data)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses AddToEndStrategy, unlike the screen-opening commands, so the entry stays after
     * delivery. Every view that attaches later receives closeScreen with the same message, null
     * included.
     */
    inner class CloseScreenCommand(val message: String?) : ViewCommand<StreamView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.closeScreen(message)
        }
    }

    override fun closeScreen(message: String?) {
        CloseScreenCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.closeScreen(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * resultCode and message travel together and are passed on unchanged. The entry is kept after
     * delivery, like the other AddToEnd commands.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<StreamView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(view: StreamView) {
            view.closeScreenWithResult(resultCode, message)
        }
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        CloseScreenWithResultCommand(resultCode, message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (it in mViews) {
                it.closeScreenWithResult(resultCode, message)
            }

            mViewCommands.afterApply(this)
        }
    }
}

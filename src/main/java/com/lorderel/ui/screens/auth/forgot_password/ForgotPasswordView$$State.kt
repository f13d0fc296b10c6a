/*
 * Records each call made on ForgotPasswordView as a command object and forwards it to every
 * attached view, so that a view attaching later can be brought up to date. Each override follows
 * the same steps. It builds a command that holds its arguments. It passes the command to
 * mViewCommands.beforeApply so the command's strategy can queue it. It returns early when no view
 * is attached, and otherwise calls the same method on each view in mViews. It then calls
 * afterApply. The nested command classes do the reverse: apply calls the matching view method with
 * the stored arguments. The strategy each command carries decides what stays in the queue between
 * attachments.
 */
package com.lorderel.ui.screens.auth.forgot_password

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * MvpViewState owns mViews (the attached views) and mViewCommands (the command queue).
 * Implementing ForgotPasswordView as well lets callers use this object wherever such a view is
 * expected.
 */
class `ForgotPasswordView$$State`: MvpViewState<ForgotPasswordView>(), ForgotPasswordView {
    override fun bind() {
        val command = BindCommand()
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached. Under AddToEndStrategy the command is appended to the end of the queue.
        mViewCommands.beforeApply(command)

        // With no attached view the call stops here and afterApply is skipped. The command is
        // already queued, so it reaches a view only when one attaches.
        if (hasNotView()) return

        // Every attached view receives the call, not just one, and an empty mViews makes this a
        // no-op.
        mViews.forEach { it.bind() }

        // afterApply lets the strategy adjust the queue after delivery, and AddToEndStrategy
        // leaves the command in place.
        mViewCommands.afterApply(command)
    }

    /**
     * Every command in this class except addScreen, addScreenForResult and showScreen uses
     * AddToEndStrategy, so each one is appended and kept. A reattached view replays the whole
     * history in order, including repeated bind and setupUI calls.
     */
    inner class BindCommand : ViewCommand<ForgotPasswordView>("bind", AddToEndStrategy::class.java) {
        /**
         * Runs during replay, calling bind on a view that attached after the command was queued.
         */
        override fun apply(view: ForgotPasswordView) {
            view.bind()
        }
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        // menuRes and listener are captured here, so a replay passes the same menu value and the
        // same listener lambda instance to a later view.
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        mViews.forEach { it.setupToolbar(menuRes, listener) }

        mViewCommands.afterApply(command)
    }

    /**
     * Either field may be null, and each is passed through unchanged on replay.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) :
        ViewCommand<ForgotPasswordView>(
            "setupToolbar",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.setupToolbar(menuRes, listener)
        }
    }

    override fun setupUI() {
        // Because each setupUI call adds a new entry, calling it twice means a reattached view
        // runs setupUI twice during replay.
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setupUI() }

        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand :
        ViewCommand<ForgotPasswordView>(
            "setupUI",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.setupUI()
        }
    }

    override fun onBackClick() {
        // onBackClick is queued like any display call, so it is also replayed to a view that
        // attaches later.
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.onBackClick() }

        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand : ViewCommand<ForgotPasswordView>(
        "onBackClick",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ForgotPasswordView) {
            view.onBackClick()
        }
    }

    override fun onRetryClick() {
        // Each retry click becomes its own queue entry, so repeated clicks are replayed the same
        // number of times.
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.onRetryClick() }

        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand : ViewCommand<ForgotPasswordView>(
        "onRetryClick",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ForgotPasswordView) {
            view.onRetryClick()
        }
    }

    override fun showLoading() {
        // showLoading and hideLoading are separate entries that never cancel each other. After
        // showLoading, hideLoading, showLoading the queue holds all three, and replay delivers
        // them in that order, so the last call a reattached view receives is showLoading.
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showLoading() }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand :
        ViewCommand<ForgotPasswordView>(
            "showLoading",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideLoading() }

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
        ViewCommand<ForgotPasswordView>(
            "hideLoading",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.hideLoading()
        }
    }

    override fun showDialogLoading() {
        // The dialog-loading pair is queued independently of showLoading and hideLoading, so
        // entries from one pair never remove entries from the other.
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showDialogLoading() }

        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand :
        ViewCommand<ForgotPasswordView>(
            "showDialogLoading",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showDialogLoading()
        }
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideDialogLoading() }

        mViewCommands.afterApply(command)
    }

    inner class HideDialogLoadingCommand :
        ViewCommand<ForgotPasswordView>(
            "hideDialogLoading",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.hideDialogLoading()
        }
    }

    override fun showPreloading() {
        // Like the other show/hide pairs, the preloading commands keep piling up in the queue
        // rather than replacing one another.
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showPreloading() }

        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand :
        ViewCommand<ForgotPasswordView>(
            "showPreloading",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showPreloading()
        }
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hidePreloading() }

        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand :
        ViewCommand<ForgotPasswordView>(
            "hidePreloading",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.hidePreloading()
        }
    }

    override fun showStart() {
        // showStart, showContent, showError, showOffline and showEmpty each add an entry, and
        // replay runs in queue order. Whichever of them was queued last is therefore the last one
        // a reattached view receives.
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showStart() }

        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand :
        ViewCommand<ForgotPasswordView>(
            "showStart",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showStart()
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showContent() }

        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand :
        ViewCommand<ForgotPasswordView>(
            "showContent",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showContent()
        }
    }

    override fun showError() {
        // This overload and showError(error) are different command classes that share the tag
        // "showError". AddToEndStrategy does not remove entries by tag, so both kinds of entry are
        // kept.
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showError() }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
        ViewCommand<ForgotPasswordView>(
            "showError",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showError()
        }
    }

    /**
     * The error is passed to the view unchanged.
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the Error instance so that replay calls the one-argument overload with the same
     * object.
     */
    inner class ShowError1Command(val error: Error) :
        ViewCommand<ForgotPasswordView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.showError(error)
        }
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showOffline() }

        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand : ViewCommand<ForgotPasswordView>(
        "showOffline",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ForgotPasswordView) {
            view.showOffline()
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showEmpty() }

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : ViewCommand<ForgotPasswordView>(
        "showEmpty",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ForgotPasswordView) {
            view.showEmpty()
        }
    }

    override fun showDialogError(error: Error?) {
        // error may be null, and it is stored and replayed as null.
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showDialogError(error) }

        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(
        val error: Error?
    ) : ViewCommand<ForgotPasswordView>(
        "showDialogError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ForgotPasswordView) {
            view.showDialogError(error)
        }
    }

    override fun showMessage(message: String) {
        // The message string is stored with the command, so every replay passes the same text
        // again.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ForgotPasswordView>(
            "showMessage",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showMessage(message)
        }
    }

    override fun showInfoMessage(message: String) {
        // Info, error, alert and plain messages are separate commands. Each call adds one entry,
        // and replay delivers them in the order they were made.
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showInfoMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val message: String) :
        ViewCommand<ForgotPasswordView>(
            "showInfoMessage",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showInfoMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showErrorMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<ForgotPasswordView>(
            "showErrorMessage",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showErrorMessage(message)
        }
    }

    override fun showOfflineMessage() {
        // Takes no arguments, so every replayed entry is identical to the original call.
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showOfflineMessage() }

        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand : ViewCommand<ForgotPasswordView>(
        "showOfflineMessage",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ForgotPasswordView) {
            view.showOfflineMessage()
        }
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAlertMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowAlertMessageCommand(val message: String) :
        ViewCommand<ForgotPasswordView>(
            "showAlertMessage",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showAlertMessage(message)
        }
    }

    /**
     * The vararg arrives as an array and is stored as that array. It is spread back out with *
     * both on direct delivery and on delivery to a view that attaches later, so each view receives
     * the same argument list.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        // data is the Array<out Any?> the vararg produced. For addScreen(s, a, b) it is the
        // two-element array [a, b].
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        // For this OneExecutionStateStrategy command, returning here skips afterApply. The command
        // therefore stays queued and is delivered once when a view attaches.
        if (hasNotView()) return

        mViews.forEach { it.addScreen(screen, *data) }

        // Under OneExecutionStateStrategy, afterApply removes the command after it is delivered,
        // so a view attaching later does not navigate again.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the vararg array itself rather than a copy, so changing its elements after the call
     * would change what is passed if delivery waits for a view to attach.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) :
        ViewCommand<ForgotPasswordView>(
            "addScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            // Without the spread the whole array would arrive as a single vararg element, so [a,
            // b] would be passed as one argument instead of a and b.
            view.addScreen(screen, *data)
        }
    }

    /**
     * requestCode is stored with the command, so a navigation queued until a view attaches uses
     * the same code the caller first passed.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        // The vararg array is stored next to requestCode and screen and follows the same spread
        // rule as addScreen.
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        // Each attached view receives the stored requestCode together with the spread data.
        mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }

        mViewCommands.afterApply(command)
    }

    inner class AddScreenForResultCommand(
        val screen: Screen,
        val requestCode: Int,
        val data: Array<out Any?>
    ) :
        ViewCommand<ForgotPasswordView>(
            "addScreenForResult",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.addScreenForResult(screen, requestCode, *data)
        }
    }

    override fun showScreen(screen: Screen) {
        // This overload and showScreen(screen, data) share the tag "showScreen" but are separate
        // command classes. Each one is dropped after its own single delivery.
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showScreen(screen) }

        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen: Screen) :
        ViewCommand<ForgotPasswordView>(
            "showScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showScreen(screen)
        }
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        // data is kept as the vararg array and spread back out when delivered, just as in
        // addScreen.
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showScreen(screen, *data) }

        mViewCommands.afterApply(command)
    }

    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) :
        ViewCommand<ForgotPasswordView>(
            "showScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.showScreen(screen, *data)
        }
    }

    override fun closeScreen(message: String?) {
        // closeScreen uses AddToEndStrategy, unlike the navigation commands above. It therefore
        // stays queued after delivery and is replayed to any view that attaches afterwards.
        // message may be null.
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.closeScreen(message) }

        mViewCommands.afterApply(command)
    }

    inner class CloseScreenCommand(val message: String?) :
        ViewCommand<ForgotPasswordView>(
            "closeScreen",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.closeScreen(message)
        }
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        // resultCode and message are stored together, so a replay reports the same code and
        // message as the first call.
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.closeScreenWithResult(resultCode, message) }

        mViewCommands.afterApply(command)
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) :
        ViewCommand<ForgotPasswordView>(
            "closeScreenWithResult",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ForgotPasswordView) {
            view.closeScreenWithResult(resultCode, message)
        }
    }
}

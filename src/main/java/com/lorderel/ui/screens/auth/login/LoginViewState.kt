/*
 * Sits between a presenter and its login views: the presenter calls LoginView methods on this
 * object, and each override wraps the call and its arguments in a command, hands it to
 * mViewCommands, then forwards the call to the views held in mViews. Every override runs the same
 * steps in the same order: build the command, call beforeApply, return early when no view is
 * attached, deliver to each view, call afterApply. The strategy class named in each command
 * decides what beforeApply and afterApply do to the queue, and so decides whether a call is
 * replayed to views that attach later. The inner command classes only carry the arguments and
 * repeat the call through apply.
 */
package com.lorderel.ui.screens.auth.login

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy view-state proxy for LoginView. Each call is recorded as a command so that views attached
 * later get the same calls replayed, except addScreen, addScreenForResult and showScreen, which
 * are delivered only once. It is then forwarded to every view attached now.
 */
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView{
	/**
	 * The steps here are the model for every override below, and their order matters for each of
	 * them.
	 */
	override fun bind() {
		val command: ViewCommand<LoginView> = BindCommand()
		// This must come before the view check; if it came after, a call made while no view is
		// attached would be lost instead of waiting for the next attach.
		mViewCommands.beforeApply(command)
		// With no view attached the method stops here and afterApply is skipped, so the command
		// stays queued in whatever form beforeApply left it.
		if (hasNotView()) return
		// Views already attached get the call directly, not through the queue.
		for (view in mViews) {
			view.bind()
		}
		// Runs only after delivery. AddToEndStrategy leaves the queue unchanged here, so bind
		// stays recorded for replay.
		mViewCommands.afterApply(command)
	}

	/**
	 * Holds no arguments. The string is the command's tag, and AddToEndStrategy appends every new
	 * call, so calling bind twice leaves two commands in the queue.
	 */
	inner class BindCommand : ViewCommand<LoginView>(
			"bind",
			AddToEndStrategy::class.java
	) {
		/**
		 * Called when the queue is replayed to a view that attached after the original call.
		 */
		override fun apply(mvpView: LoginView) {
			mvpView.bind()
		}
	}
	/**
	 * Both arguments may be null and are stored and passed on exactly as given.
	 */
	override fun setupToolbar(
		menuRes: Int?,
		listener: (() -> Unit)?
	) {
		val command: ViewCommand<LoginView> = SetupToolbarCommand(menuRes,listener)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.setupToolbar(menuRes,listener)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * The listener lambda stays referenced by the queue for as long as this command is recorded,
	 * so a view attached later receives the same listener object.
	 */
	inner class SetupToolbarCommand(val menuRes: Int?,val listener: (() -> Unit)?) : ViewCommand<LoginView>(
			"setupToolbar",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.setupToolbar(menuRes,listener)
		}
	}

	override fun setupUI() {
		val command: ViewCommand<LoginView> = SetupUICommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.setupUI()
		}
		mViewCommands.afterApply(command)
	}

	inner class SetupUICommand : ViewCommand<LoginView>(
			"setupUI",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.setupUI()
		}
	}

	/**
	 * Although this is a click event, it is queued with AddToEndStrategy like the display calls,
	 * so a view attached later receives onBackClick again during replay.
	 */
	override fun onBackClick() {
		val command: ViewCommand<LoginView> = OnBackClickCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.onBackClick()
		}
		mViewCommands.afterApply(command)
	}

	inner class OnBackClickCommand : ViewCommand<LoginView>(
			"onBackClick",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.onBackClick()
		}
	}

	/**
	 * Queued and replayed in the same way as onBackClick.
	 */
	override fun onRetryClick() {
		val command: ViewCommand<LoginView> = OnRetryClickCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.onRetryClick()
		}
		mViewCommands.afterApply(command)
	}

	inner class OnRetryClickCommand : ViewCommand<LoginView>(
			"onRetryClick",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.onRetryClick()
		}
	}

	/**
	 * Queue entries pile up in call order. For example, showLoading, hideLoading, showLoading
	 * leaves three commands, and a newly attached view runs all three and ends with loading shown.
	 */
	override fun showLoading() {
		val command: ViewCommand<LoginView> = ShowLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showLoading()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowLoadingCommand : ViewCommand<LoginView>(
			"showLoading",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showLoading()
		}
	}

	/**
	 * Does not remove the earlier ShowLoadingCommand; it only appends, and the replay order
	 * decides which state a later view ends in.
	 */
	override fun hideLoading() {
		val command: ViewCommand<LoginView> = HideLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.hideLoading()
		}
		mViewCommands.afterApply(command)
	}

	inner class HideLoadingCommand : ViewCommand<LoginView>(
			"hideLoading",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.hideLoading()
		}
	}

	/**
	 * Same pattern as showLoading, for the dialog form: show and hide calls accumulate and are
	 * replayed in order.
	 */
	override fun showDialogLoading() {
		val command: ViewCommand<LoginView> = ShowDialogLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showDialogLoading()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowDialogLoadingCommand : ViewCommand<LoginView>(
			"showDialogLoading",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showDialogLoading()
		}
	}

	/**
	 * Pairs with showDialogLoading; the last of the two in the queue decides what a newly attached
	 * view shows.
	 */
	override fun hideDialogLoading() {
		val command: ViewCommand<LoginView> = HideDialogLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.hideDialogLoading()
		}
		mViewCommands.afterApply(command)
	}

	inner class HideDialogLoadingCommand : ViewCommand<LoginView>(
			"hideDialogLoading",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.hideDialogLoading()
		}
	}

	/**
	 * Accumulates with hidePreloading in the same way as the loading pair.
	 */
	override fun showPreloading() {
		val command: ViewCommand<LoginView> = ShowPreloadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showPreloading()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowPreloadingCommand : ViewCommand<LoginView>(
			"showPreloading",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showPreloading()
		}
	}

	/**
	 * Appended after any earlier showPreloading rather than replacing it.
	 */
	override fun hidePreloading() {
		val command: ViewCommand<LoginView> = HidePreloadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.hidePreloading()
		}
		mViewCommands.afterApply(command)
	}

	inner class HidePreloadingCommand : ViewCommand<LoginView>(
			"hidePreloading",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.hidePreloading()
		}
	}

	/**
	 * Recorded with AddToEndStrategy, so it is replayed among the other display calls in the order
	 * they were made.
	 */
	override fun showStart() {
		val command: ViewCommand<LoginView> = ShowStartCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showStart()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowStartCommand : ViewCommand<LoginView>(
			"showStart",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showStart()
		}
	}

	/**
	 * Like the other display calls, it is appended, so earlier loading or error commands still
	 * replay before it.
	 */
	override fun showContent() {
		val command: ViewCommand<LoginView> = ShowContentCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showContent()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowContentCommand : ViewCommand<LoginView>(
			"showContent",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showContent()
		}
	}

	/**
	 * The no-argument overload. Its command uses the tag showError, the same tag as
	 * ShowError1Command.
	 */
	override fun showError() {
		val command: ViewCommand<LoginView> = ShowErrorCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showError()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowErrorCommand : ViewCommand<LoginView>(
			"showError",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showError()
		}
	}

	/**
	 * Overload that takes an error. It is recorded and passed on unchanged.
	 */
	override fun showError(error: Error) {
		val command: ViewCommand<LoginView> = ShowError1Command(error)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showError(error)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Shares the tag showError with ShowErrorCommand. AddToEndStrategy keeps both kinds in the
	 * queue side by side and in call order.
	 */
	inner class ShowError1Command(val error: Error) : ViewCommand<LoginView>(
			"showError",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showError(error)
		}
	}

	/**
	 * Appended like the other display calls and replayed in call order.
	 */
	override fun showOffline() {
		val command: ViewCommand<LoginView> = ShowOfflineCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showOffline()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowOfflineCommand : ViewCommand<LoginView>(
			"showOffline",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showOffline()
		}
	}

	/**
	 * Appended like the other display calls; nothing here clears earlier content or error
	 * commands.
	 */
	override fun showEmpty() {
		val command: ViewCommand<LoginView> = ShowEmptyCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showEmpty()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowEmptyCommand : ViewCommand<LoginView>(
			"showEmpty",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showEmpty()
		}
	}

	/**
	 * A null error is stored as null and replayed as null; this class does not check it.
	 */
	override fun showDialogError(error: Error?) {
		val command: ViewCommand<LoginView> = ShowDialogErrorCommand(error)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showDialogError(error)
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<LoginView>(
			"showDialogError",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showDialogError(error)
		}
	}

	/**
	 * The message text is kept in the queue, so a view attached later shows the same message again
	 * during replay.
	 */
	override fun showMessage(message: String) {
		val command: ViewCommand<LoginView> = ShowMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showMessage(message)
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowMessageCommand(val message: String) : ViewCommand<LoginView>(
			"showMessage",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showMessage(message)
		}
	}

	/**
	 * Replayed to later views in the same way as showMessage.
	 */
	override fun showInfoMessage(message: String) {
		val command: ViewCommand<LoginView> = ShowInfoMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showInfoMessage(message)
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowInfoMessageCommand(val message: String) : ViewCommand<LoginView>(
			"showInfoMessage",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showInfoMessage(message)
		}
	}

	/**
	 * Kept and replayed like showMessage, so a recreated view shows the error text again.
	 */
	override fun showErrorMessage(message: String) {
		val command: ViewCommand<LoginView> = ShowErrorMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showErrorMessage(message)
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowErrorMessageCommand(val message: String) : ViewCommand<LoginView>(
			"showErrorMessage",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showErrorMessage(message)
		}
	}

	/**
	 * Takes no text; the call itself is queued and replayed.
	 */
	override fun showOfflineMessage() {
		val command: ViewCommand<LoginView> = ShowOfflineMessageCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showOfflineMessage()
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowOfflineMessageCommand : ViewCommand<LoginView>(
			"showOfflineMessage",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showOfflineMessage()
		}
	}

	/**
	 * Follows the same append-and-replay rule as the other message calls.
	 */
	override fun showAlertMessage(message: String) {
		val command: ViewCommand<LoginView> = ShowAlertMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showAlertMessage(message)
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowAlertMessageCommand(val message: String) : ViewCommand<LoginView>(
			"showAlertMessage",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showAlertMessage(message)
		}
	}

	/**
	 * Opening a screen uses OneExecutionStateStrategy: beforeApply appends the command, and
	 * afterApply removes it right after delivery, so attached views get it exactly once.
	 */
	override fun addScreen(screen: Screen, vararg data: Any?) {
		val command: ViewCommand<LoginView> = AddScreenCommand(screen,data)
		mViewCommands.beforeApply(command)
		// With no view attached, the removal in afterApply does not happen here, so the command
		// waits, runs once on the next attach and is then removed; a later recreation does not
		// reopen the screen.
		if (hasNotView()) return
		for (view in mViews) {
			view.addScreen(screen,*data)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * data is the vararg array as received, and apply spreads it back into a vararg call. For
	 * example, addScreen(s, 5, null) stores [5, null] and later delivers addScreen(s, 5, null).
	 */
	inner class AddScreenCommand(val screen: Screen,val data: Array<out Any?>) : ViewCommand<LoginView>(
			"addScreen",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.addScreen(screen,*data)
		}
	}

	/**
	 * The request code is stored with the screen and data, so a call queued until a view attaches
	 * uses the same code.
	 */
	override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
		val command: ViewCommand<LoginView> = AddScreenForResultCommand(screen,requestCode,data)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.addScreenForResult(screen,requestCode,*data)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Each delivery spreads data into a fresh array for the view.
	 */
	inner class AddScreenForResultCommand(val screen: Screen,val requestCode: Int,val data: Array<out Any?>) : ViewCommand<LoginView>(
			"addScreenForResult",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.addScreenForResult(screen,requestCode,*data)
		}
	}

	/**
	 * This overload without data builds ShowScreenCommand; the vararg overload builds
	 * ShowScreen1Command. Both use the tag showScreen and both are delivered once.
	 */
	override fun showScreen(screen: Screen) {
		val command: ViewCommand<LoginView> = ShowScreenCommand(screen)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showScreen(screen)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Carries only the screen; it is removed from the queue after it has been applied.
	 */
	inner class ShowScreenCommand(val screen: Screen) : ViewCommand<LoginView>(
			"showScreen",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showScreen(screen)
		}
	}

	/**
	 * Queued and delivered once, like addScreen; data is stored and spread the same way.
	 */
	override fun showScreen(screen: Screen, vararg data: Any?) {
		val command: ViewCommand<LoginView> = ShowScreen1Command(screen,data)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.showScreen(screen,*data)
		}
		mViewCommands.afterApply(command)
	}

	inner class ShowScreen1Command(val screen: Screen,val data: Array<out Any?>) : ViewCommand<LoginView>(
			"showScreen",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.showScreen(screen,*data)
		}
	}

	/**
	 * Unlike the screen-opening commands, this is recorded with AddToEndStrategy, so it stays
	 * queued after delivery and a view attached later receives closeScreen again.
	 */
	override fun closeScreen(message: String?) {
		val command: ViewCommand<LoginView> = CloseScreenCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.closeScreen(message)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * A null message is kept and passed on as null.
	 */
	inner class CloseScreenCommand(val message: String?) : ViewCommand<LoginView>(
			"closeScreen",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.closeScreen(message)
		}
	}

	/**
	 * resultCode and message are stored together, so a replay delivers the same pair that was
	 * passed originally.
	 */
	override fun closeScreenWithResult(resultCode: Int, message: String?) {
		val command: ViewCommand<LoginView> = CloseScreenWithResultCommand(resultCode,message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.closeScreenWithResult(resultCode,message)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * Uses AddToEndStrategy like closeScreen, so it remains in the queue after it has been
	 * applied.
	 */
	inner class CloseScreenWithResultCommand(val resultCode: Int,val message: String?) : ViewCommand<LoginView>(
			"closeScreenWithResult",
			AddToEndStrategy::class.java
	) {
		override fun apply(mvpView: LoginView) {
			mvpView.closeScreenWithResult(resultCode,message)
		}
	}
}

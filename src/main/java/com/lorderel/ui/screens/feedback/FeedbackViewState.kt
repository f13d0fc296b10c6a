/*
 * Records each FeedbackView call a presenter makes as a Moxy ViewCommand and forwards it to every
 * attached view, so views that attach later have the calls replayed. Each override builds its
 * command and passes it to mViewCommands.beforeApply, where the command's strategy places it in
 * the queue. The override then returns early if no view is attached; otherwise it calls the same
 * method on each view in mViews and lets afterApply update the queue. The inner command classes
 * hold the call's arguments and repeat the call in apply when the queue is replayed. The queue and
 * view set come from MvpViewState and are shared by all overrides, so views receive calls in the
 * order the presenter made them.
 */
package com.lorderel.ui.screens.feedback

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

import kotlin.Unit

// Moxy resolves the view state by this generated class name
class `FeedbackView$$State` : MvpViewState<FeedbackView>(), FeedbackView {
	/**
	 * Every command here except addScreen, addScreenForResult and showScreen uses
	 * AddToEndStrategy, so each call is appended to the queue and replayed in call order to any view
	 * that attaches afterwards; nothing is deduplicated or replaced.
	 */
	inner class ShowInfoCommand(
		val instructor: Instructor?,
		val title: String
	) : ViewCommand<FeedbackView>("showInfo", AddToEndStrategy::class.java) {
		/**
		 * Runs on replay for a view that attaches after the call, with the arguments captured at
		 * call time, including a null instructor.
		 */
		override fun apply(mvpView: FeedbackView) {
			mvpView.showInfo(instructor, title)
		}
	}

	/**
	 * Commands without arguments still queue a new instance on every call, so three bind calls
	 * made while detached replay bind three times on attach.
	 */
	inner class BindCommand : ViewCommand<FeedbackView>("bind", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.bind()
		}
	}

	/**
	 * The listener lambda is stored as given, so a view attaching later gets the same function
	 * object the presenter passed; a null menuRes or listener is passed through unchanged.
	 */
	inner class SetupToolbarCommand(
		val menuRes: Int?,
		val listener: (() -> Unit)?
	) : ViewCommand<FeedbackView>("setupToolbar", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.setupToolbar(menuRes, listener)
		}
	}

	inner class SetupUICommand : ViewCommand<FeedbackView>("setupUI", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.setupUI()
		}
	}

	/**
	 * Click callbacks go through the queue like any other call, so an onBackClick made with no
	 * view attached is replayed when a view attaches.
	 */
	inner class OnBackClickCommand :
		ViewCommand<FeedbackView>("onBackClick", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.onBackClick()
		}
	}

	inner class OnRetryClickCommand :
		ViewCommand<FeedbackView>("onRetryClick", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.onRetryClick()
		}
	}

	/**
	 * Showing and hiding are separate queue entries. A show then hide made while detached replays
	 * both in that order, so the view ends with loading hidden.
	 */
	inner class ShowLoadingCommand :
		ViewCommand<FeedbackView>("showLoading", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showLoading()
		}
	}

	inner class HideLoadingCommand :
		ViewCommand<FeedbackView>("hideLoading", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.hideLoading()
		}
	}

	inner class ShowDialogLoadingCommand :
		ViewCommand<FeedbackView>("showDialogLoading", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showDialogLoading()
		}
	}

	inner class HideDialogLoadingCommand :
		ViewCommand<FeedbackView>("hideDialogLoading", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.hideDialogLoading()
		}
	}

	inner class ShowPreloadingCommand :
		ViewCommand<FeedbackView>("showPreloading", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showPreloading()
		}
	}

	inner class HidePreloadingCommand :
		ViewCommand<FeedbackView>("hidePreloading", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.hidePreloading()
		}
	}

	inner class ShowStartCommand :
		ViewCommand<FeedbackView>("showStart", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showStart()
		}
	}

	inner class ShowContentCommand :
		ViewCommand<FeedbackView>("showContent", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showContent()
		}
	}

	inner class ShowErrorCommand :
		ViewCommand<FeedbackView>("showError", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showError()
		}
	}

	/**
	 * Shares the tag showError with ShowErrorCommand. AddToEndStrategy does not look at tags, so
	 * both overloads are queued side by side; under a tag-based strategy they would act on each
	 * other's entries.
	 */
	inner class ShowError1Command(
		val error: Error
	) : ViewCommand<FeedbackView>("showError", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showError(error)
		}
	}

	inner class ShowOfflineCommand :
		ViewCommand<FeedbackView>("showOffline", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showOffline()
		}
	}

	inner class ShowEmptyCommand :
		ViewCommand<FeedbackView>("showEmpty", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showEmpty()
		}
	}

	/**
	 * error is nullable and reaches the view exactly as given, null included.
	 */
	inner class ShowDialogErrorCommand(
		val error: Error?
	) : ViewCommand<FeedbackView>("showDialogError", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showDialogError(error)
		}
	}

	/**
	 * Under AddToEndStrategy a message stays queued after it is shown, so each later attach shows
	 * it again.
	 */
	inner class ShowMessageCommand(
		val message: String
	) : ViewCommand<FeedbackView>("showMessage", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showMessage(message)
		}
	}

	inner class ShowInfoMessageCommand(
		val message: String
	) : ViewCommand<FeedbackView>("showInfoMessage", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showInfoMessage(message)
		}
	}

	inner class ShowErrorMessageCommand(
		val message: String
	) : ViewCommand<FeedbackView>("showErrorMessage", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showErrorMessage(message)
		}
	}

	inner class ShowOfflineMessageCommand :
		ViewCommand<FeedbackView>("showOfflineMessage", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showOfflineMessage()
		}
	}

	inner class ShowAlertMessageCommand(
		val message: String
	) : ViewCommand<FeedbackView>("showAlertMessage", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showAlertMessage(message)
		}
	}

	/**
	 * The data array is held as received and re-spread with * in apply, so the view it is
	 * delivered to gets the same arguments in the same order.
	 */
	inner class AddScreenCommand(
		val screen: Screen,
		val data: Array<out Any?>
	) : ViewCommand<FeedbackView>("addScreen", OneExecutionStateStrategy::class.java) {
		/**
		 * OneExecutionStateStrategy keeps this command queued only until it has been applied once
		 * and then removes it, so a later attach does not add the screen again.
		 */
		override fun apply(mvpView: FeedbackView) {
			mvpView.addScreen(screen, *data)
		}
	}

	inner class AddScreenForResultCommand(
		val screen: Screen,
		val requestCode: Int,
		val data: Array<out Any?>
	) : ViewCommand<FeedbackView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.addScreenForResult(screen, requestCode, *data)
		}
	}

	/**
	 * Shares the tag showScreen with ShowScreen1Command; the two overloads are told apart by
	 * command class, not by tag.
	 */
	inner class ShowScreenCommand(
		val screen: Screen
	) : ViewCommand<FeedbackView>("showScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showScreen(screen)
		}
	}

	inner class ShowScreen1Command(
		val screen: Screen,
		val data: Array<out Any?>
	) : ViewCommand<FeedbackView>("showScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.showScreen(screen, *data)
		}
	}

	/**
	 * Uses AddToEndStrategy, unlike the screen-opening commands above, so after delivery it
	 * remains queued and is applied again to each view that attaches later.
	 */
	inner class CloseScreenCommand(
		val message: String?
	) : ViewCommand<FeedbackView>("closeScreen", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.closeScreen(message)
		}
	}

	/**
	 * resultCode and message are stored together so a replayed close passes the same pair the
	 * caller chose.
	 */
	inner class CloseScreenWithResultCommand(
		val resultCode: Int,
		val message: String?
	) : ViewCommand<FeedbackView>("closeScreenWithResult", AddToEndStrategy::class.java) {
		override fun apply(mvpView: FeedbackView) {
			mvpView.closeScreenWithResult(resultCode, message)
		}
	}

	/**
	 * beforeApply comes before the view check, so the command is queued even when no view is
	 * attached. The early return then skips afterApply and leaves the command for replay on
	 * attach.
	 */
	override fun showInfo(instructor: Instructor?, title: String) {
		val command = ShowInfoCommand(instructor, title)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		// Delivers to every attached view: with two views attached, both receive showInfo with the
		// same arguments.
		mViews.forEach { it.showInfo(instructor, title) }
		// For AddToEndStrategy, afterApply leaves the queue as it is, so this command stays queued
		// for later attaches.
		mViewCommands.afterApply(command)
	}

	override fun bind() {
		val command = BindCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.bind() }
		mViewCommands.afterApply(command)
	}

	/**
	 * Each attached view receives the same listener instance, and the queued command keeps that
	 * instance for views that attach later.
	 */
	override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
		val command = SetupToolbarCommand(menuRes, listener)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.setupToolbar(menuRes, listener) }
		mViewCommands.afterApply(command)
	}

	override fun setupUI() {
		val command = SetupUICommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.setupUI() }
		mViewCommands.afterApply(command)
	}

	override fun onBackClick() {
		val command = OnBackClickCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.onBackClick() }
		mViewCommands.afterApply(command)
	}

	/**
	 * Retry is queued like the other calls, so a retry made while detached reaches the next view
	 * that attaches.
	 */
	override fun onRetryClick() {
		val command = OnRetryClickCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.onRetryClick() }
		mViewCommands.afterApply(command)
	}

	override fun showLoading() {
		val command = ShowLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showLoading() }
		mViewCommands.afterApply(command)
	}

	override fun hideLoading() {
		val command = HideLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.hideLoading() }
		mViewCommands.afterApply(command)
	}

	override fun showDialogLoading() {
		val command = ShowDialogLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showDialogLoading() }
		mViewCommands.afterApply(command)
	}

	override fun hideDialogLoading() {
		val command = HideDialogLoadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.hideDialogLoading() }
		mViewCommands.afterApply(command)
	}

	override fun showPreloading() {
		val command = ShowPreloadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showPreloading() }
		mViewCommands.afterApply(command)
	}

	override fun hidePreloading() {
		val command = HidePreloadingCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.hidePreloading() }
		mViewCommands.afterApply(command)
	}

	override fun showStart() {
		val command = ShowStartCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showStart() }
		mViewCommands.afterApply(command)
	}

	override fun showContent() {
		val command = ShowContentCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showContent() }
		mViewCommands.afterApply(command)
	}

	/**
	 * Has no arguments and builds ShowErrorCommand; the overload below builds ShowError1Command,
	 * so each replay calls the matching overload.
	 */
	override fun showError() {
		val command = ShowErrorCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showError() }
		mViewCommands.afterApply(command)
	}

	/**
	 * error is non-null here, unlike showDialogError, and is stored in the command for replay.
	 */
	override fun showError(error: Error) {
		val command = ShowError1Command(error)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showError(error) }
		mViewCommands.afterApply(command)
	}

	override fun showOffline() {
		val command = ShowOfflineCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showOffline() }
		mViewCommands.afterApply(command)
	}

	override fun showEmpty() {
		val command = ShowEmptyCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showEmpty() }
		mViewCommands.afterApply(command)
	}

	/**
	 * A null error is queued and delivered like any other value.
	 */
	override fun showDialogError(error: Error?) {
		val command = ShowDialogErrorCommand(error)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showDialogError(error) }
		mViewCommands.afterApply(command)
	}

	override fun showMessage(message: String) {
		val command = ShowMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showMessage(message) }
		mViewCommands.afterApply(command)
	}

	override fun showInfoMessage(message: String) {
		val command = ShowInfoMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showInfoMessage(message) }
		mViewCommands.afterApply(command)
	}

	override fun showErrorMessage(message: String) {
		val command = ShowErrorMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showErrorMessage(message) }
		mViewCommands.afterApply(command)
	}

	override fun showOfflineMessage() {
		val command = ShowOfflineMessageCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showOfflineMessage() }
		mViewCommands.afterApply(command)
	}

	override fun showAlertMessage(message: String) {
		val command = ShowAlertMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showAlertMessage(message) }
		mViewCommands.afterApply(command)
	}

	/**
	 * data is stored in the command as an array, and *data spreads it back into separate arguments
	 * for each attached view.
	 */
	override fun addScreen(screen: Screen, vararg data: Any?) {
		val command = AddScreenCommand(screen, data)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.addScreen(screen, *data) }
		// With a view attached, afterApply lets OneExecutionStateStrategy drop the command now
		// that it has been delivered. With none attached, the early return skipped this step, so
		// the command waits in the queue for the first attach.
		mViewCommands.afterApply(command)
	}

	/**
	 * requestCode is kept with the command so a queued delivery reaches a view with the same code
	 * the caller chose.
	 */
	override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
		val command = AddScreenForResultCommand(screen, requestCode, data)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		// requestCode goes to every attached view unchanged, so each view opens the screen with
		// the code the caller chose.
		mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }
		// As with addScreen, this removal runs only after live delivery; a queued command is
		// removed once it has been replayed.
		mViewCommands.afterApply(command)
	}

	/**
	 * The one-argument overload builds ShowScreenCommand and the vararg overload builds
	 * ShowScreen1Command, so a replay calls the same overload the presenter used.
	 */
	override fun showScreen(screen: Screen) {
		val command = ShowScreenCommand(screen)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.showScreen(screen) }
		mViewCommands.afterApply(command)
	}

	override fun showScreen(screen: Screen, vararg data: Any?) {
		val command = ShowScreen1Command(screen, data)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		// Spreads the stored array back into varargs; an empty data array reaches the view as a
		// call with no extra arguments.
		mViews.forEach { it.showScreen(screen, *data) }
		mViewCommands.afterApply(command)
	}

	/**
	 * message may be null and is passed to each view as given.
	 */
	override fun closeScreen(message: String?) {
		val command = CloseScreenCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.closeScreen(message) }
		mViewCommands.afterApply(command)
	}

	/**
	 * Same order as the other overrides: queue first, then check for a view, deliver, and finally
	 * afterApply, which keeps this AddToEndStrategy command queued.
	 */
	override fun closeScreenWithResult(resultCode: Int, message: String?) {
		val command = CloseScreenWithResultCommand(resultCode, message)
		mViewCommands.beforeApply(command)
		if (hasNotView())
			return
		mViews.forEach { it.closeScreenWithResult(resultCode, message) }
		mViewCommands.afterApply(command)
	}
}

/*
 * Records every call made on FavoritesTypeView as a command object, so that a view attached later,
 * or attached again, can be brought to the same state. Each override builds a command holding its
 * arguments and passes it to mViewCommands.beforeApply so the command's strategy can store it. It
 * then forwards the call to every attached view and calls afterApply. Display, list and close
 * commands use AddToEndStrategy, so they pile up and replay in their original order. The four
 * addScreen/showScreen calls use OneExecutionStateStrategy, so each is delivered once and then
 * dropped. Each inner command's apply repeats the original call.
 */
package com.lorderel.ui.screens.favorites.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * mViews and mViewCommands come from MvpViewState. Calls made while no view is attached are not
 * lost, because each one is stored before the attach check.
 */
class `FavoritesTypeView$$State` : MvpViewState<FavoritesTypeView>(), FavoritesTypeView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Storing happens before the view check, so a title set while detached is still shown once
        // a view attaches. Under AddToEndStrategy a second showTitle is appended rather than
        // replacing the first, and replay calls both in turn, ending on the latest.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns after storing and skips afterApply. The stored
        // command waits in mViewCommands until a view is attached and the queue is replayed.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same arguments. With two attached views, both get
        // showTitle in the order mViews iterates.
        for (view in mViews) {
            view.showTitle(title)
        }

        // afterApply runs only after live delivery, letting the strategy act on a command that has
        // just executed. For AddToEndStrategy the stored entry is kept for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to items rather than a copy, so replay hands a newly attached
     * view the same list object that was passed here.
     */
    override fun showItems(items: List<FavoriteItem>, hasMore: Boolean) {
        val command = ShowItemsCommand(items, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showItems(items, hasMore)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * addItems is queued behind any earlier showItems, so replay rebuilds the list in order. For
     * example, showItems(A, true) then addItems(B, false) while detached gives a newly attached
     * view A first, then B appended, with hasMore ending false.
     */
    override fun addItems(items: List<FavoriteItem>, hasMore: Boolean) {
        val command = AddItemsCommand(items, hasMore)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addItems(items, hasMore)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * bind, setupToolbar and setupUI are recorded like the list calls, so each newly attached view
     * receives them again on replay.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.bind()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The listener lambda is stored in SetupToolbarCommand and handed to every view that later
     * replays the queue. Whatever it captures is therefore held as long as the command stays
     * stored.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }

        mViewCommands.afterApply(command)
    }

    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setupUI()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Click callbacks also pass through the queue. Under AddToEndStrategy a stored onBackClick is
     * called again on each replay, not delivered just once.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onBackClick()
        }

        mViewCommands.afterApply(command)
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onRetryClick()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both loading toggles are kept. showLoading followed by hideLoading leaves both commands
     * queued, and replay runs them in that order, ending with hideLoading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialogLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideDialogLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPreloading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hidePreloading()
        }

        mViewCommands.afterApply(command)
    }

    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showStart()
        }

        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload has its own command class, ShowError1Command, because it must store an error
     * argument that showError() does not have. Both commands carry the tag "showError".
     */
    override fun showError(error: Error) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOffline()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * error is nullable and is stored and forwarded unchanged, null included.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialogError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Messages are recorded with AddToEndStrategy too, so showMessage is called again each time
     * the queue is replayed to a view.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOfflineMessage()
        }

        mViewCommands.afterApply(command)
    }

    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAlertMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array and is stored as-is, so the same array is spread back into
     * the call on delivery.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreen(screen, *data)
        }

        // Under OneExecutionStateStrategy, afterApply removes the command that beforeApply queued.
        // An addScreen already delivered live is therefore not replayed to a view attached later.
        mViewCommands.afterApply(command)
    }

    /**
     * Stored like addScreen, with requestCode added. An empty vararg is stored as an empty array
     * and spreads back to no extra arguments.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addScreenForResult(screen, requestCode, *data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The overload without data keeps its own command, so replay calls this overload rather than
     * the vararg one with an empty array.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showScreen(screen)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowScreen1Command serves the vararg overload. Its apply spreads data, so the replayed call
     * resolves to this same overload.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showScreen(screen, *data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * closeScreen uses AddToEndStrategy rather than the one-shot strategy of the
     * addScreen/showScreen calls. A recorded close stays stored and is called again on every later
     * replay. message may be null and is passed through unchanged.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreen(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Works like closeScreen, with resultCode stored alongside the nullable message.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command pairs a tag with a strategy class, and apply is what replay calls on a
     * view. apply must repeat the original call exactly, or a newly attached view would end up
     * unlike one that saw the calls live.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<FavoritesTypeView>("showTitle", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showTitle(title)
        }
    }

    /**
     * Replay still calls showItems before any later addItems, since AddToEndStrategy keeps order
     * rather than replacing entries by tag.
     */
    inner class ShowItemsCommand(val items: List<FavoriteItem>, val hasMore: Boolean) : ViewCommand<FavoritesTypeView>("showItems", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showItems(items, hasMore)
        }
    }

    /**
     * Several pages appended while detached each keep their own entry, so replay makes one
     * addItems call per page, in order.
     */
    inner class AddItemsCommand(val items: List<FavoriteItem>, val hasMore: Boolean) : ViewCommand<FavoritesTypeView>("addItems", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.addItems(items, hasMore)
        }
    }

    /**
     * These are inner classes, so each command also holds a reference to this view state besides
     * its own fields.
     */
    inner class BindCommand : ViewCommand<FavoritesTypeView>("bind", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.bind()
        }
    }

    /**
     * menuRes and listener may be null, and apply passes both unchanged, so a null listener
     * reaches the view as null.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<FavoritesTypeView>("setupToolbar", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand : ViewCommand<FavoritesTypeView>("setupUI", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.setupUI()
        }
    }

    inner class OnBackClickCommand : ViewCommand<FavoritesTypeView>("onBackClick", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.onBackClick()
        }
    }

    inner class OnRetryClickCommand : ViewCommand<FavoritesTypeView>("onRetryClick", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.onRetryClick()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<FavoritesTypeView>("showLoading", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<FavoritesTypeView>("hideLoading", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<FavoritesTypeView>("showDialogLoading", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<FavoritesTypeView>("hideDialogLoading", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand : ViewCommand<FavoritesTypeView>("showPreloading", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showPreloading()
        }
    }

    inner class HidePreloadingCommand : ViewCommand<FavoritesTypeView>("hidePreloading", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.hidePreloading()
        }
    }

    inner class ShowStartCommand : ViewCommand<FavoritesTypeView>("showStart", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showStart()
        }
    }

    inner class ShowContentCommand : ViewCommand<FavoritesTypeView>("showContent", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showContent()
        }
    }

    /**
     * ShowErrorCommand and ShowError1Command share the tag "showError" but stay separate entries
     * under AddToEndStrategy, each replayed in its own place.
     */
    inner class ShowErrorCommand : ViewCommand<FavoritesTypeView>("showError", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showError()
        }
    }

    inner class ShowError1Command(val error: Error) : ViewCommand<FavoritesTypeView>("showError", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showError(error)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<FavoritesTypeView>("showOffline", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showOffline()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<FavoritesTypeView>("showEmpty", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showEmpty()
        }
    }

    /**
     * error may be null, and apply forwards it as is.
     */
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<FavoritesTypeView>("showDialogError", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showDialogError(error)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<FavoritesTypeView>("showMessage", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<FavoritesTypeView>("showInfoMessage", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<FavoritesTypeView>("showErrorMessage", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<FavoritesTypeView>("showOfflineMessage", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<FavoritesTypeView>("showAlertMessage", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showAlertMessage(message)
        }
    }

    /**
     * data holds the vararg array from addScreen; apply spreads it back so delivery passes the
     * same arguments.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FavoritesTypeView>("addScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.addScreen(screen, *data)
        }
    }

    /**
     * Like AddScreenCommand, the stored data array is spread back in apply.
     * OneExecutionStateStrategy lets it run once, either live or on the first replay after a view
     * attaches.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<FavoritesTypeView>("addScreenForResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.addScreenForResult(screen, requestCode, *data)
        }
    }

    /**
     * A one-shot command with no extra data. It shares the tag "showScreen" with
     * ShowScreen1Command.
     */
    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<FavoritesTypeView>("showScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showScreen(screen)
        }
    }

    /**
     * data is the vararg array from showScreen, and spreading it in apply calls the vararg
     * overload again. For example, showScreen(s, 1, "x") stores [1, "x"] and replays showScreen(s,
     * 1, "x").
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FavoritesTypeView>("showScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.showScreen(screen, *data)
        }
    }

    /**
     * Stored with AddToEndStrategy, so unlike the four commands above it is not removed after it
     * runs.
     */
    inner class CloseScreenCommand(val message: String?) : ViewCommand<FavoritesTypeView>("closeScreen", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.closeScreen(message)
        }
    }

    /**
     * resultCode and the nullable message are kept together, so replay calls closeScreenWithResult
     * with both values as first passed.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<FavoritesTypeView>("closeScreenWithResult", AddToEndStrategy::class.java) {

        override fun apply(view: FavoritesTypeView) {
            view.closeScreenWithResult(resultCode, message)
        }
    }
}

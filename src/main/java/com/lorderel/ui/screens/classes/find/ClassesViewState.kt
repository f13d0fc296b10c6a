/*
 * Turns each call on the view interface into a command object, records it in mViewCommands, and
 * passes it straight on to whichever views are attached. Every override follows the same order:
 * build the command, call beforeApply, stop if no view is attached, call each view in mViews, then
 * call afterApply. The command queue is the state shared by all methods, and each command's
 * strategy class decides how long it stays there. The nested command classes only hold arguments
 * and repeat the call in apply when the queue replays them.
 */
package com.lorderel.ui.screens.classes.find

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Category
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Generated Moxy view state: each call is recorded as a command, then forwarded to every attached
 * view, so a view that attaches later gets the same calls replayed, except addScreen,
 * addScreenForResult and showScreen, which are delivered only once.
 */
class `ClassesView$$State` : MvpViewState<ClassesView>(), ClassesView {
    
    /**
     * beforeApply runs before the view check, so the categories are queued even when no view is
     * attached; under AddToEndStrategy the entry is never replaced, and each further call adds
     * another entry behind it.
     */
    override fun showCategories(categories: List<Category>) {
        val viewCommand = ShowCategoriesCommand(categories)
        mViewCommands.beforeApply(viewCommand)
        
        // Returning here skips both the loop and afterApply, so nothing is shown now, and a
        // command whose strategy removes it in afterApply stays queued for the next view.
        if (hasNotView()) {
            return
        }
        
        // Each attached view receives the same list reference, in the order mViews iterates them;
        // with two views attached, both show the categories.
        for (view in mViews) {
            view.showCategories(categories)
        }
        
        // Reached only after at least one view got the call; for AddToEndStrategy the command
        // stays queued afterwards, so a later view still gets it.
        mViewCommands.afterApply(viewCommand)
    }
    
    /**
     * Keeps the argument so the queue can repeat the call later; the strategy class passed to the
     * superclass decides how long this command stays queued.
     */
    inner class ShowCategoriesCommand(
        val categories: List<Category>
    ) : ViewCommand<ClassesView>("showCategories", AddToEndStrategy::class.java) {
        /**
         * Used by the queue when it replays to a view, not by showCategories above, which calls
         * the views directly.
         */
        override fun apply(mvpView: ClassesView) {
            mvpView.showCategories(categories)
        }
    }
    
    /**
     * Example: showFavorites(a) followed by hideFavorites() leaves both commands queued in that
     * order, so a view attaching afterwards first shows list a and then hides it, ending hidden as
     * the current view did.
     */
    override fun showFavorites(favorites: List<FavoriteItem>) {
        val viewCommand = ShowFavoritesCommand(favorites)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showFavorites(favorites)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    
    inner class ShowFavoritesCommand(
        val favorites: List<FavoriteItem>
    ) : ViewCommand<ClassesView>("showFavorites", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showFavorites(favorites)
        }
    }
    
    /**
     * Earlier ShowFavoritesCommand entries are not removed; the hide takes effect on a new view
     * only because it is replayed after them in call order.
     */
    override fun hideFavorites() {
        val viewCommand = HideFavoritesCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.hideFavorites()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    
    /**
     * Has no fields because the call has no arguments; a new instance is built on every call, so
     * two calls make two queue entries.
     */
    inner class HideFavoritesCommand : ViewCommand<ClassesView>("hideFavorites", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.hideFavorites()
        }
    }
    
    /**
     * The list given on this call is kept in its own command, so with two calls a later view is
     * shown the first list and then the second, ending on the second.
     */
    override fun showLiveClasses(liveClasses: List<LiveClass>) {
        val viewCommand = ShowLiveClassesCommand(liveClasses)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showLiveClasses(liveClasses)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    
    inner class ShowLiveClassesCommand(
        val liveClasses: List<LiveClass>
    ) : ViewCommand<ClassesView>("showLiveClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showLiveClasses(liveClasses)
        }
    }
    
    /**
     * Mirrors hideFavorites: it adds an entry rather than clearing the ShowLiveClassesCommand
     * entries already queued.
     */
    override fun hideLiveClasses() {
        val viewCommand = HideLiveClassesCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.hideLiveClasses()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    
    /**
     * Replayed in order with the live classes commands, so whichever of show or hide was called
     * last decides what a new view ends on.
     */
    inner class HideLiveClassesCommand : ViewCommand<ClassesView>("hideLiveClasses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.hideLiveClasses()
        }
    }
    
    /**
     * Queued like the screen's own calls, so a view that attaches later runs bind once for each
     * earlier call to it.
     */
    override fun bind() {
        val viewCommand = BindCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.bind()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class BindCommand : ViewCommand<ClassesView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.bind()
        }
    }
    
    /**
     * Both arguments may be null and are stored as given; the command keeps the listener object,
     * so a view attaching later is handed that same lambda.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val viewCommand = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.setupToolbar(menuRes, listener)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Holds a reference to the listener for as long as the command stays in the queue.
     */
    inner class SetupToolbarCommand(
        val menuRes: Int?,
        val listener: (() -> Unit)?
    ) : ViewCommand<ClassesView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }
    
    /**
     * Each call adds one entry, so a view attaching later runs setupUI as many times as it was
     * called before.
     */
    override fun setupUI() {
        val viewCommand = SetupUICommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.setupUI()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class SetupUICommand : ViewCommand<ClassesView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.setupUI()
        }
    }
    
    /**
     * Goes through the queue like the display calls: with no view attached the call is stored and
     * replayed to the next view instead of being dropped.
     */
    override fun onBackClick() {
        val viewCommand = OnBackClickCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.onBackClick()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class OnBackClickCommand : ViewCommand<ClassesView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.onBackClick()
        }
    }
    
    /**
     * Same handling as onBackClick: retained after delivery, so a view attaching later also
     * receives each earlier retry call.
     */
    override fun onRetryClick() {
        val viewCommand = OnRetryClickCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.onRetryClick()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class OnRetryClickCommand : ViewCommand<ClassesView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.onRetryClick()
        }
    }
    
    /**
     * Example: showLoading, showContent and hideLoading are all queued; a view attaching later
     * runs the three in that order and ends with loading hidden.
     */
    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showLoading()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowLoadingCommand : ViewCommand<ClassesView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showLoading()
        }
    }
    
    /**
     * Adds its own entry instead of removing the matching ShowLoadingCommand, so the show and hide
     * pair are both replayed.
     */
    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.hideLoading()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class HideLoadingCommand : ViewCommand<ClassesView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.hideLoading()
        }
    }
    
    /**
     * The dialog loading state is tracked separately from showLoading; each call here is queued
     * and replayed on its own.
     */
    override fun showDialogLoading() {
        val viewCommand = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showDialogLoading()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowDialogLoadingCommand : ViewCommand<ClassesView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showDialogLoading()
        }
    }
    
    /**
     * Replayed after any earlier ShowDialogLoadingCommand, so the last of the two calls decides
     * whether a new view shows the dialog.
     */
    override fun hideDialogLoading() {
        val viewCommand = HideDialogLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.hideDialogLoading()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class HideDialogLoadingCommand : ViewCommand<ClassesView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.hideDialogLoading()
        }
    }
    
    /**
     * Same pattern as showLoading, using the preloading calls on the view.
     */
    override fun showPreloading() {
        val viewCommand = ShowPreloadingCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showPreloading()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowPreloadingCommand : ViewCommand<ClassesView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showPreloading()
        }
    }
    
    override fun hidePreloading() {
        val viewCommand = HidePreloadingCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.hidePreloading()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class HidePreloadingCommand : ViewCommand<ClassesView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.hidePreloading()
        }
    }
    
    /**
     * Queued and retained like every AddToEndStrategy command in this class, so it is part of any
     * replay to a new view.
     */
    override fun showStart() {
        val viewCommand = ShowStartCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showStart()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowStartCommand : ViewCommand<ClassesView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showStart()
        }
    }
    
    override fun showContent() {
        val viewCommand = ShowContentCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showContent()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowContentCommand : ViewCommand<ClassesView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showContent()
        }
    }
    
    /**
     * The two showError overloads queue different command classes, and Kotlin picks this one when
     * the call passes no argument.
     */
    override fun showError() {
        val viewCommand = ShowErrorCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showError()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowErrorCommand : ViewCommand<ClassesView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showError()
        }
    }
    
    /**
     * Chosen when an Error is passed; the object is stored in the command and given to each view
     * unchanged.
     */
    override fun showError(error: Error) {
        val viewCommand = ShowError1Command(error)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showError(error)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * The numbered name keeps this command class apart from ShowErrorCommand, while the tag string
     * stays showError for both overloads.
     */
    inner class ShowError1Command(
        val error: Error
    ) : ViewCommand<ClassesView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showError(error)
        }
    }
    
    /**
     * Separate from showOfflineMessage below: both are queued, and neither removes the other's
     * entries.
     */
    override fun showOffline() {
        val viewCommand = ShowOfflineCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showOffline()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowOfflineCommand : ViewCommand<ClassesView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showOffline()
        }
    }
    
    /**
     * Like the other state calls it is kept after delivery, so a new view replays it at its place
     * in the call order.
     */
    override fun showEmpty() {
        val viewCommand = ShowEmptyCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showEmpty()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowEmptyCommand : ViewCommand<ClassesView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showEmpty()
        }
    }
    
    /**
     * A null error is stored and passed on as null; this method does not check it.
     */
    override fun showDialogError(error: Error?) {
        val viewCommand = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showDialogError(error)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowDialogErrorCommand(
        val error: Error?
    ) : ViewCommand<ClassesView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showDialogError(error)
        }
    }
    
    /**
     * Every message call is retained, so a view attaching later shows each earlier message again,
     * in order.
     */
    override fun showMessage(message: String) {
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showMessage(message)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ClassesView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showMessage(message)
        }
    }
    
    /**
     * Same queue handling as showMessage, using the info message call on the view.
     */
    override fun showInfoMessage(message: String) {
        val viewCommand = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showInfoMessage(message)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowInfoMessageCommand(
        val message: String
    ) : ViewCommand<ClassesView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showInfoMessage(message)
        }
    }
    
    /**
     * The message text is stored in the command and passed on unchanged to each view now and on
     * replay.
     */
    override fun showErrorMessage(message: String) {
        val viewCommand = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showErrorMessage(message)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowErrorMessageCommand(
        val message: String
    ) : ViewCommand<ClassesView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showErrorMessage(message)
        }
    }
    
    /**
     * Takes no arguments, so every queued entry replays the same call.
     */
    override fun showOfflineMessage() {
        val viewCommand = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showOfflineMessage()
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowOfflineMessageCommand : ViewCommand<ClassesView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showOfflineMessage()
        }
    }
    
    /**
     * Same handling as showMessage, using the alert call on the view.
     */
    override fun showAlertMessage(message: String) {
        val viewCommand = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showAlertMessage(message)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowAlertMessageCommand(
        val message: String
    ) : ViewCommand<ClassesView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showAlertMessage(message)
        }
    }
    
    /**
     * The vararg comes in as an array and is stored as is, then spread back with * both now and on
     * delivery to a view that attaches later, so every view gets the same arguments.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val viewCommand = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(viewCommand)
        
        // For navigation commands this return matters: skipping afterApply keeps the command
        // queued, so a screen requested while no view is attached opens on the next view.
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            // With more than one view attached, each performs the transition, and the single
            // command is still removed once afterApply runs.
            view.addScreen(screen, *data)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * The strategy here is OneExecutionStateStrategy, whose afterApply removes the command, so it
     * is not part of a replay after it has been delivered.
     */
    inner class AddScreenCommand(
        val screen: Screen,
        val data: Array<out Any?>
    ) : ViewCommand<ClassesView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.addScreen(screen, *data)
        }
    }
    
    /**
     * Navigation is queued too, but only until one delivery, so a reattaching view does not repeat
     * the transition.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val viewCommand = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            // requestCode is passed to every view and stored for replay exactly as given.
            view.addScreenForResult(screen, requestCode, *data)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class AddScreenForResultCommand(
        val screen: Screen,
        val requestCode: Int,
        val data: Array<out Any?>
    ) : ViewCommand<ClassesView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }
    
    /**
     * Chosen by Kotlin when no data arguments are passed; both showScreen overloads share the tag
     * showScreen and are delivered once.
     */
    override fun showScreen(screen: Screen) {
        val viewCommand = ShowScreenCommand(screen)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showScreen(screen)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowScreenCommand(
        val screen: Screen
    ) : ViewCommand<ClassesView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showScreen(screen)
        }
    }
    
    /**
     * Chosen when one or more data arguments are passed; data is kept as the array and spread back
     * with * on delivery.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val viewCommand = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.showScreen(screen, *data)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * The numbered name only separates it from ShowScreenCommand; the tag and one-time strategy
     * match the other overload.
     */
    inner class ShowScreen1Command(
        val screen: Screen,
        val data: Array<out Any?>
    ) : ViewCommand<ClassesView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.showScreen(screen, *data)
        }
    }
    
    /**
     * Unlike the navigation calls above, closing uses AddToEndStrategy, so the command stays
     * queued after delivery and is replayed to a view attaching later.
     */
    override fun closeScreen(message: String?) {
        val viewCommand = CloseScreenCommand(message)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.closeScreen(message)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    inner class CloseScreenCommand(
        val message: String?
    ) : ViewCommand<ClassesView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.closeScreen(message)
        }
    }
    
    /**
     * resultCode and the nullable message go to each view unchanged; the command is retained in
     * the queue just as closeScreen's is.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val viewCommand = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(viewCommand)
        
        if (hasNotView()) {
            return
        }
        
        for (view in mViews) {
            view.closeScreenWithResult(resultCode, message)
        }
        
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Stores both arguments so a replay passes the same result code and message as the first
     * delivery.
     */
    inner class CloseScreenWithResultCommand(
        val resultCode: Int,
        val message: String?
    ) : ViewCommand<ClassesView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ClassesView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

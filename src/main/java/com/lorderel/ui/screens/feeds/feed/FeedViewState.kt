/*
 * Implements every FeedView and BaseView method as a pair: an override that wraps its arguments in
 * an inner command object, and that command class, whose apply repeats the same call on a given
 * view. A presenter calls this state instead of a view. Each call passes through
 * mViewCommands.beforeApply first, so it is recorded even when no view is attached. If views are
 * attached, each view in mViews is then called directly, and afterApply runs last. A view that
 * attaches later gets the queued commands through their apply methods. Overloaded methods get
 * numbered command classes but keep a shared tag string.
 */
package com.lorderel.ui.screens.feeds.feed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Feed
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Moxy-style view state that records each call as a command and forwards it to every attached
 * view. Every command here except addScreen, addScreenForResult and showScreen uses
 * AddToEndStrategy, so none replaces an earlier one. The queue grows with each such call and is
 * replayed in full, in order, when a view attaches.
 */
class `FeedView$$State` : MvpViewState<FeedView>(), FeedView {


    /**
     * Every override below follows this shape: record the call, return early when no view is
     * attached, otherwise call each view and then let the strategy finish. Because the early
     * return skips afterApply, the strategy's post-delivery step runs only once some view has
     * really received the call.
     */
    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        // beforeApply has to come before the hasNotView check. Placed after it, any call made
        // while the view is detached would never enter the queue and could not be replayed.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showTitle(title) }
        // This runs only after every attached view has been called. For AddToEndStrategy it leaves
        // the queue unchanged, so the command stays recorded.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the title so that a view attaching later gets the same value. A null title is stored
     * and passed on as is.
     */
    inner class ShowTitleCommand(val title: String?) : ViewCommand<FeedView>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showTitle(title)
        }
    }


    override fun showDate(date: String?) {
        val command = ShowDateCommand(date)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showDate(date) }
        mViewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the method name, used as the command's tag inside the
     * queue. The second argument picks the strategy class that decides how the command is queued.
     */
    inner class ShowDateCommand(val date: String?) : ViewCommand<FeedView>("showDate", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showDate(date)
        }
    }


    /**
     * Stores the Feed.User reference itself. Any change made to that object between the call and a
     * later replay is what the replaying view sees.
     */
    override fun showAvatar(user: Feed.User) {
        val command = ShowAvatarCommand(user)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAvatar(user) }
        mViewCommands.afterApply(command)
    }

    inner class ShowAvatarCommand(val user: Feed.User) : ViewCommand<FeedView>("showAvatar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showAvatar(user)
        }
    }


    override fun showMyAvatar(url: String?) {
        val command = ShowMyAvatarCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMyAvatar(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the nullable URL is kept, unlike ShowAvatarCommand, which keeps a whole user object.
     */
    inner class ShowMyAvatarCommand(val url: String?) : ViewCommand<FeedView>("showMyAvatar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showMyAvatar(url)
        }
    }


    override fun showText(text: String) {
        val command = ShowTextCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showText(text) }
        mViewCommands.afterApply(command)
    }

    /**
     * text is non-null here, unlike title and date, so the command never carries a null body.
     */
    inner class ShowTextCommand(val text: String) : ViewCommand<FeedView>("showText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showText(text)
        }
    }


    /**
     * Counts are queued, not merged. For example, showCountComments(2) then showCountComments(5)
     * while detached gives an attaching view 2 and then 5, in that order.
     */
    override fun showCountComments(comments: Int) {
        val command = ShowCountCommentsCommand(comments)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showCountComments(comments) }
        mViewCommands.afterApply(command)
    }

    inner class ShowCountCommentsCommand(val comments: Int) : ViewCommand<FeedView>("showCountComments", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showCountComments(comments)
        }
    }


    override fun showCountLikes(likes: Int) {
        val command = ShowCountLikesCommand(likes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showCountLikes(likes) }
        mViewCommands.afterApply(command)
    }

    /**
     * The Int is passed through without any range check, so negative or very large counts reach
     * the view unchanged.
     */
    inner class ShowCountLikesCommand(val likes: Int) : ViewCommand<FeedView>("showCountLikes", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showCountLikes(likes)
        }
    }


    override fun showPicture(url: String?) {
        val command = ShowPictureCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showPicture(url) }
        mViewCommands.afterApply(command)
    }

    inner class ShowPictureCommand(val url: String?) : ViewCommand<FeedView>("showPicture", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showPicture(url)
        }
    }


    /**
     * Example: setLikeState(true) then setLikeState(false) queues both entries. On attach the view
     * gets true and then false, so the value applied last is the later call's.
     */
    override fun setLikeState(isPressed: Boolean) {
        val command = SetLikeStateCommand(isPressed)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setLikeState(isPressed) }
        mViewCommands.afterApply(command)
    }

    inner class SetLikeStateCommand(val isPressed: Boolean) : ViewCommand<FeedView>("setLikeState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.setLikeState(isPressed)
        }
    }


    /**
     * Dialog calls use the same queue as display state. A success dialog therefore stays recorded
     * and is delivered again to each view that attaches afterwards.
     */
    override fun showDialogReportPostSuccess() {
        val command = ShowDialogReportPostSuccessCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showDialogReportPostSuccess() }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogReportPostSuccessCommand : ViewCommand<FeedView>("showDialogReportPostSuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showDialogReportPostSuccess()
        }
    }


    override fun showDialogReportCommentSuccess() {
        val command = ShowDialogReportCommentSuccessCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showDialogReportCommentSuccess() }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data. Each call creates a fresh command instance, so two calls make two queue
     * entries.
     */
    inner class ShowDialogReportCommentSuccessCommand : ViewCommand<FeedView>("showDialogReportCommentSuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showDialogReportCommentSuccess()
        }
    }


    /**
     * showMentionLoading, showMention and closeMention are separate commands. Replay delivers them
     * in call order, so an attaching view ends with whichever of the three was called last.
     */
    override fun showMentionLoading() {
        val command = ShowMentionLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMentionLoading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowMentionLoadingCommand : ViewCommand<FeedView>("showMentionLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showMentionLoading()
        }
    }


    override fun showMention(users: List<Feed.User>) {
        val command = ShowMentionCommand(users)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMention(users) }
        mViewCommands.afterApply(command)
    }

    /**
     * The list reference is stored, not copied, and the view decides how to show an empty list.
     */
    inner class ShowMentionCommand(val users: List<Feed.User>) : ViewCommand<FeedView>("showMention", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showMention(users)
        }
    }


    override fun closeMention() {
        val command = CloseMentionCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.closeMention() }
        mViewCommands.afterApply(command)
    }

    /**
     * Closing a mention does not remove earlier ShowMentionCommand entries. It is appended after
     * them and replayed after them.
     */
    inner class CloseMentionCommand : ViewCommand<FeedView>("closeMention", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.closeMention()
        }
    }


    /**
     * A null list is kept as a value distinct from an empty list, and both reach the view
     * unchanged.
     */
    override fun setComments(comments: List<Feed.Comment>?) {
        val command = SetCommentsCommand(comments)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setComments(comments) }
        mViewCommands.afterApply(command)
    }

    inner class SetCommentsCommand(val comments: List<Feed.Comment>?) : ViewCommand<FeedView>("setComments", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.setComments(comments)
        }
    }


    /**
     * The Int state is forwarded without validation, so any value the presenter passes reaches the
     * view.
     */
    override fun setMyCommentState(state: Int) {
        val command = SetMyCommentStateCommand(state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setMyCommentState(state) }
        mViewCommands.afterApply(command)
    }

    inner class SetMyCommentStateCommand(val state: Int) : ViewCommand<FeedView>("setMyCommentState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.setMyCommentState(state)
        }
    }


    /**
     * Replayed in call order together with showCommentSendingEnd. A view attaching after only this
     * call has been made receives the sending state and nothing that ends it until
     * showCommentSendingEnd is issued.
     */
    override fun showCommentSending() {
        val command = ShowCommentSendingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showCommentSending() }
        mViewCommands.afterApply(command)
    }

    inner class ShowCommentSendingCommand : ViewCommand<FeedView>("showCommentSending", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showCommentSending()
        }
    }


    override fun showCommentSendingEnd() {
        val command = ShowCommentSendingEndCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showCommentSendingEnd() }
        mViewCommands.afterApply(command)
    }

    inner class ShowCommentSendingEndCommand : ViewCommand<FeedView>("showCommentSendingEnd", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showCommentSendingEnd()
        }
    }


    /**
     * Has no arguments, so the command object carries only its tag and strategy.
     */
    override fun cleanMyComment() {
        val command = CleanMyCommentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.cleanMyComment() }
        mViewCommands.afterApply(command)
    }

    inner class CleanMyCommentCommand : ViewCommand<FeedView>("cleanMyComment", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.cleanMyComment()
        }
    }


    /**
     * Methods inherited from BaseView go through the same queue as the feed calls, so bind is
     * recorded too and replayed to every view that attaches.
     */
    override fun bind() {
        val command = BindCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.bind() }
        mViewCommands.afterApply(command)
    }

    inner class BindCommand : ViewCommand<FeedView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.bind()
        }
    }


    /**
     * The listener lambda is stored inside the command. It stays reachable as long as the command
     * is queued and is handed to each view that attaches. A null menuRes or listener is passed on
     * as is.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        val command = SetupToolbarCommand(menuRes, listener)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setupToolbar(menuRes, listener) }
        mViewCommands.afterApply(command)
    }

    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<FeedView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }


    override fun setupUI() {
        val command = SetupUICommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setupUI() }
        mViewCommands.afterApply(command)
    }

    inner class SetupUICommand : ViewCommand<FeedView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.setupUI()
        }
    }


    /**
     * Click callbacks go through the state just like display calls, so each one is recorded with
     * AddToEndStrategy and delivered again on attach.
     */
    override fun onBackClick() {
        val command = OnBackClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.onBackClick() }
        mViewCommands.afterApply(command)
    }

    inner class OnBackClickCommand : ViewCommand<FeedView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.onBackClick()
        }
    }


    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.onRetryClick() }
        mViewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand : ViewCommand<FeedView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.onRetryClick()
        }
    }


    /**
     * showLoading and hideLoading are separate queue entries. If both are called while detached,
     * both are replayed in the order they were called.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showLoading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<FeedView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showLoading()
        }
    }


    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideLoading() }
        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<FeedView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.hideLoading()
        }
    }


    /**
     * Dialog loading is a separate command pair from showLoading and hideLoading, and replay keeps
     * the two pairs interleaved in call order.
     */
    override fun showDialogLoading() {
        val command = ShowDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showDialogLoading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogLoadingCommand : ViewCommand<FeedView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showDialogLoading()
        }
    }


    override fun hideDialogLoading() {
        val command = HideDialogLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideDialogLoading() }
        mViewCommands.afterApply(command)
    }

    inner class HideDialogLoadingCommand : ViewCommand<FeedView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.hideDialogLoading()
        }
    }


    /**
     * Preloading is queued the same way. An unmatched showPreloading stays the last preloading
     * entry a new view receives.
     */
    override fun showPreloading() {
        val command = ShowPreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showPreloading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowPreloadingCommand : ViewCommand<FeedView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showPreloading()
        }
    }


    override fun hidePreloading() {
        val command = HidePreloadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hidePreloading() }
        mViewCommands.afterApply(command)
    }

    inner class HidePreloadingCommand : ViewCommand<FeedView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.hidePreloading()
        }
    }


    /**
     * showStart, showContent, showError, showOffline and showEmpty are independent entries, and
     * replay applies them in the order they were called.
     */
    override fun showStart() {
        val command = ShowStartCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showStart() }
        mViewCommands.afterApply(command)
    }

    inner class ShowStartCommand : ViewCommand<FeedView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showStart()
        }
    }


    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showContent() }
        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand : ViewCommand<FeedView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showContent()
        }
    }


    /**
     * The no-argument overload uses ShowErrorCommand.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showError() }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<FeedView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showError()
        }
    }


    override fun showError(error: Error) {
        // This is the second showError overload, so its command class has a numeric suffix. Its
        // tag is still the string showError, so anything that looks commands up by tag cannot tell
        // the two overloads apart.
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val error: Error) : ViewCommand<FeedView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showError(error)
        }
    }


    override fun showOffline() {
        val command = ShowOfflineCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showOffline() }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineCommand : ViewCommand<FeedView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showOffline()
        }
    }


    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showEmpty() }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : ViewCommand<FeedView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showEmpty()
        }
    }


    /**
     * error may be null and is forwarded unchanged.
     */
    override fun showDialogError(error: Error?) {
        val command = ShowDialogErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showDialogError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<FeedView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showDialogError(error)
        }
    }


    /**
     * Each message string is captured per call. Sending the same message twice makes two queue
     * entries, and both are replayed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<FeedView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showMessage(message)
        }
    }


    override fun showInfoMessage(message: String) {
        val command = ShowInfoMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showInfoMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<FeedView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showInfoMessage(message)
        }
    }


    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showErrorMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<FeedView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showErrorMessage(message)
        }
    }


    /**
     * Takes no text, so the view alone decides what is shown for the offline case.
     */
    override fun showOfflineMessage() {
        val command = ShowOfflineMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showOfflineMessage() }
        mViewCommands.afterApply(command)
    }

    inner class ShowOfflineMessageCommand : ViewCommand<FeedView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showOfflineMessage()
        }
    }


    override fun showAlertMessage(message: String) {
        val command = ShowAlertMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAlertMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<FeedView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showAlertMessage(message)
        }
    }


    /**
     * Under OneExecutionStateStrategy the command waits in the queue while no view is attached and
     * is removed after its first delivery. Navigation therefore happens once rather than on every
     * attach.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        val command = AddScreenCommand(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // The spread operator unpacks data again, so each view gets the original arguments as
        // separate varargs. Without it the whole array would be passed as a single element.
        mViews.forEach { it.addScreen(screen, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the vararg array, not a copy. Delivery spreads the stored array with `*`, so the
     * element order is preserved.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FeedView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.addScreen(screen, *data)
        }
    }


    /**
     * Follows the same one-time delivery as addScreen: it stays queued while detached and is
     * dropped after the first delivery.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val command = AddScreenForResultCommand(screen, requestCode, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * requestCode is kept alongside the data, so a queued navigation reports results under the
     * same code.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<FeedView>("addScreenForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }


    /**
     * Both showScreen overloads are one-shot and share the tag showScreen.
     */
    override fun showScreen(screen: Screen) {
        val command = ShowScreenCommand(screen)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showScreen(screen) }
        mViewCommands.afterApply(command)
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<FeedView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showScreen(screen)
        }
    }


    /**
     * A call with no extra data resolves to the single-argument overload at compile time. Only
     * calls that pass data reach ShowScreen1Command.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        val command = ShowScreen1Command(screen, data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showScreen(screen, *data) }
        mViewCommands.afterApply(command)
    }

    /**
     * data is the array Kotlin built for the vararg call, and apply spreads it back out.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<FeedView>("showScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.showScreen(screen, *data)
        }
    }


    /**
     * message is nullable and forwarded unchanged. The command remains queued after delivery, so a
     * view attaching afterwards also receives the close call.
     */
    override fun closeScreen(message: String?) {
        val command = CloseScreenCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.closeScreen(message) }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<FeedView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.closeScreen(message)
        }
    }


    /**
     * resultCode and message are captured together, so replay gives the view the exact pair it was
     * called with. For example, (1, null) is delivered as (1, null). resultCode is not checked
     * here.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        val command = CloseScreenWithResultCommand(resultCode, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.closeScreenWithResult(resultCode, message) }
        mViewCommands.afterApply(command)
    }

    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<FeedView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

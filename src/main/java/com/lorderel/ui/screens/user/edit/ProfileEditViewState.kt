/*
 * Records every call the presenter makes on a ProfileEditView as a ViewCommand, using the Moxy
 * MvpViewState queue, so that the call can be replayed to views that attach later. Each interface
 * method follows the same sequence: it builds a command carrying its arguments, hands it to
 * mViewCommands.beforeApply, stops if no view is attached, forwards the call to every attached
 * view, and then calls afterApply. The strategy class named in each command decides whether the
 * command stays in the queue after it runs. Most commands use AddToEndStrategy and stay queued.
 * OpenGalleryCommand and AddScreenCommand use OneExecutionStateStrategy. The inner command classes
 * and the override methods share only the mViewCommands queue and the mViews set inherited from
 * MvpViewState.
 */
package com.lorderel.ui.screens.user.edit

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.lorderel.data.models.Country
import com.lorderel.data.models.Gender
import com.lorderel.data.models.ProficiencyLevel
import com.lorderel.data.models.State
import com.lorderel.data.models.User
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

/**
 * Implements ProfileEditView, so the presenter can call this object as if it were the real view.
 * This covers the BaseView members that ProfileEditView inherits. The real views sit in mViews and
 * are driven either directly or through replay of the queue.
 */
class `ProfileEditView$$State` :
        MvpViewState<ProfileEditView>(),
        ProfileEditView {

    /**
     * The let block binds the new command as tag. Because let is inline, the return inside it
     * leaves showProfile itself. The result is that forwarding and afterApply are skipped, but the
     * command is not discarded.
     */
    override fun showProfile(user: User): Unit = ShowProfileCommand(user).let { tag ->
        mViewCommands.beforeApply(tag)
        // With no view attached, the command stays in the queue where beforeApply put it. When a
        // view attaches, the queue replays it through ShowProfileCommand.apply.
        if (hasNotView()) return

        // The loop covers every attached view, not only one. With two views attached, both receive
        // showProfile with the same User instance.
        mViews.forEach { it.showProfile(user) }
        // Under AddToEndStrategy, afterApply leaves the command in place. It therefore runs again
        // whenever a view is attached later, for example after the screen is recreated.
        mViewCommands.afterApply(tag)
    }

    /**
     * This overload and the Uri overload both use the tag "showAvatar". AddToEndStrategy does not
     * merge entries by tag, so every call stays queued. For example, showAvatar(url) followed by
     * showAvatar(uri) replays in that order, and a newly attached view ends on the Uri image.
     */
    override fun showAvatar(url: String): Unit = ShowAvatarCommand(url).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showAvatar(url) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Uses ShowAvatar1Command, the variant that holds a Uri. Its tag is the same as the String
     * overload's, and only the argument type tells the two entries apart.
     */
    override fun showAvatar(uri: Uri): Unit = ShowAvatar1Command(uri).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showAvatar(uri) }
        mViewCommands.afterApply(tag)
    }

    /**
     * A null currentData is stored in the command and passed unchanged, both now and on every
     * replay.
     */
    override fun showCalendar(currentData: String?): Unit = ShowCalendarCommand(currentData).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showCalendar(currentData) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Both a null current value and an empty genders list pass through unchanged. No check is made
     * here.
     */
    override fun showGenders(current: Gender?, genders: List<Gender>): Unit = ShowGendersCommand(current, genders).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showGenders(current, genders) }
        mViewCommands.afterApply(tag)
    }

    /**
     * openGallery is an action rather than a state, so it is queued with OneExecutionStateStrategy.
     * It runs once and is then removed from the queue.
     */
    override fun openGallery(): Unit = OpenGalleryCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        // When no view is attached, this return leaves OpenGalleryCommand waiting in the queue.
        // The gallery then opens when the next view attaches, rather than the request being
        // dropped.
        if (hasNotView()) return

        mViews.forEach { it.openGallery() }
        mViewCommands.afterApply(tag)
    }

    /**
     * The selected level may be null while levels is non-null. Both are kept as given, and the
     * view decides how a null selection is shown.
     */
    override fun showLevels(level: ProficiencyLevel?, levels: List<ProficiencyLevel>): Unit = ShowLevelsCommand(level, levels).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showLevels(level, levels) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Each call adds a new ShowStatesCommand. On replay, states from earlier calls are shown first
     * and then replaced by later ones.
     */
    override fun showStates(state: State?, states: List<State>): Unit = ShowStatesCommand(state, states).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showStates(state, states) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Works the same way as showStates. The command holds the same Country list reference, so
     * later changes to that list appear on replay.
     */
    override fun showCountries(country: Country?, countries: List<Country>): Unit = ShowCountriesCommand(country, countries).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showCountries(country, countries) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Receives one String and forwards it as is. The string is not parsed or checked here.
     */
    override fun showTimezones(timeZone: String): Unit = ShowTimezonesCommand(timeZone).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showTimezones(timeZone) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Each call adds an entry, so calling with true and then false replays both in that order. A
     * newly attached view finishes in the hasPhoto = false state.
     */
    override fun showAvatarActions(hasPhoto: Boolean): Unit = ShowAvatarActionsCommand(hasPhoto).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showAvatarActions(hasPhoto) }
        mViewCommands.afterApply(tag)
    }

    /**
     * bind comes from BaseView, but it is queued and replayed like the profile-specific commands.
     * A view attached later receives bind again in its original queue position.
     */
    override fun bind(): Unit = BindCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.bind() }
        mViewCommands.afterApply(tag)
    }

    /**
     * The queued command keeps a reference to listener, so that lambda and anything it captures
     * stay reachable while the command is in the queue. Null menuRes or a null listener is
     * forwarded as null.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?): Unit = SetupToolbarCommand(menuRes, listener).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.setupToolbar(menuRes, listener) }
        mViewCommands.afterApply(tag)
    }

    override fun setupUI(): Unit = SetupUICommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.setupUI() }
        mViewCommands.afterApply(tag)
    }

    /**
     * onBackClick is queued with AddToEndStrategy. Like every AddToEnd entry, it is applied again
     * to each view that attaches later.
     */
    override fun onBackClick(): Unit = OnBackClickCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.onBackClick() }
        mViewCommands.afterApply(tag)
    }

    /**
     * Follows the same path as onBackClick. The entry remains queued after it runs.
     */
    override fun onRetryClick(): Unit = OnRetryClickCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.onRetryClick() }
        mViewCommands.afterApply(tag)
    }

    /**
     * Because both showLoading and hideLoading are kept, the replay order restores the latest
     * visible state. For example, showLoading, then hideLoading, then re-attaching runs both in
     * order and leaves the loader hidden.
     */
    override fun showLoading(): Unit = ShowLoadingCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showLoading() }
        mViewCommands.afterApply(tag)
    }

    override fun hideLoading(): Unit = HideLoadingCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.hideLoading() }
        mViewCommands.afterApply(tag)
    }

    /**
     * The dialog loader is separate from the inline loader, and each has its own pair of show and
     * hide commands. Both pairs follow the replay ordering described for showLoading.
     */
    override fun showDialogLoading(): Unit = ShowDialogLoadingCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showDialogLoading() }
        mViewCommands.afterApply(tag)
    }

    override fun hideDialogLoading(): Unit = HideDialogLoadingCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.hideDialogLoading() }
        mViewCommands.afterApply(tag)
    }

    /**
     * The preloading pair behaves in the same way. Only the relative order of showPreloading and
     * hidePreloading in the queue decides what a re-attached view ends with.
     */
    override fun showPreloading(): Unit = ShowPreloadingCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showPreloading() }
        mViewCommands.afterApply(tag)
    }

    override fun hidePreloading(): Unit = HidePreloadingCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.hidePreloading() }
        mViewCommands.afterApply(tag)
    }

    /**
     * Like the other screen-state calls, this is appended and never removed. Replaying showStart,
     * showContent and showError sequences re-runs each transition in turn.
     */
    override fun showStart(): Unit = ShowStartCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showStart() }
        mViewCommands.afterApply(tag)
    }

    override fun showContent(): Unit = ShowContentCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showContent() }
        mViewCommands.afterApply(tag)
    }

    /**
     * This overload and showError(Error) share the tag "showError". They are still separate
     * entries, told apart by their command class.
     */
    override fun showError(): Unit = ShowErrorCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showError() }
        mViewCommands.afterApply(tag)
    }

    /**
     * The Error instance is held by ShowError1Command. Every replay passes that same object.
     */
    override fun showError(error: Error): Unit = ShowError1Command(error).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(tag)
    }

    override fun showOffline(): Unit = ShowOfflineCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showOffline() }
        mViewCommands.afterApply(tag)
    }

    override fun showEmpty(): Unit = ShowEmptyCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showEmpty() }
        mViewCommands.afterApply(tag)
    }

    /**
     * A null error is accepted here and forwarded as null to each view and on replay.
     */
    override fun showDialogError(error: Error?): Unit = ShowDialogErrorCommand(error).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showDialogError(error) }
        mViewCommands.afterApply(tag)
    }

    /**
     * The message String is stored in the command. Under AddToEndStrategy it is shown again each
     * time a view attaches.
     */
    override fun showMessage(message: String): Unit = ShowMessageCommand(message).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(tag)
    }

    override fun showInfoMessage(message: String): Unit = ShowInfoMessageCommand(message).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showInfoMessage(message) }
        mViewCommands.afterApply(tag)
    }

    override fun showErrorMessage(message: String): Unit = ShowErrorMessageCommand(message).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showErrorMessage(message) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Takes no arguments, so every queued instance replays identically.
     */
    override fun showOfflineMessage(): Unit = ShowOfflineMessageCommand().let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showOfflineMessage() }
        mViewCommands.afterApply(tag)
    }

    override fun showAlertMessage(message: String): Unit = ShowAlertMessageCommand(message).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showAlertMessage(message) }
        mViewCommands.afterApply(tag)
    }

    /**
     * The vararg data arrives as an array, and the command stores that array. The spread operator
     * expands it back into separate arguments for each view. Because this command uses
     * OneExecutionStateStrategy, the navigation runs once and is not repeated on later attaches.
     */
    override fun addScreen(screen: Screen, vararg data: Any?): Unit = AddScreenCommand(screen, data).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.addScreen(screen, *data) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Unlike addScreen, this command uses AddToEndStrategy. It stays queued, so each view attached
     * afterwards receives the same screen, requestCode and data again.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?): Unit = AddScreenForResultCommand(screen, requestCode, data).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.addScreenForResult(screen, requestCode, *data) }
        mViewCommands.afterApply(tag)
    }

    override fun showScreen(screen: Screen): Unit = ShowScreenCommand(screen).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showScreen(screen) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Shares the tag "showScreen" with the single-argument overload. ShowScreen1Command also
     * carries the data array, which is spread on every apply.
     */
    override fun showScreen(screen: Screen, vararg data: Any?): Unit = ShowScreen1Command(screen, data).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.showScreen(screen, *data) }
        mViewCommands.afterApply(tag)
    }

    /**
     * A null message is forwarded as null. The command remains queued after it runs.
     */
    override fun closeScreen(message: String?): Unit = CloseScreenCommand(message).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.closeScreen(message) }
        mViewCommands.afterApply(tag)
    }

    /**
     * The resultCode and a possibly null message are both kept in the command and passed unchanged
     * on each replay.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?): Unit = CloseScreenWithResultCommand(resultCode, message).let { tag ->
        mViewCommands.beforeApply(tag)
        if (hasNotView()) return

        mViews.forEach { it.closeScreenWithResult(resultCode, message) }
        mViewCommands.afterApply(tag)
    }

    /**
     * Each command is an inner class, so it holds a reference to this state object as well as its
     * own arguments. apply sends the stored arguments to whichever view the queue is replaying to.
     */
    inner class ShowProfileCommand(val user: User) : ViewCommand<ProfileEditView>("showProfile", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showProfile(user)
        }
    }

    /**
     * The first constructor argument to ViewCommand is the tag string, and the second is the
     * strategy class that controls how the queue keeps the entry.
     */
    inner class ShowAvatarCommand(val url: String) : ViewCommand<ProfileEditView>("showAvatar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showAvatar(url)
        }
    }

    /**
     * The 1 suffix separates this class from ShowAvatarCommand because both wrap overloads of
     * showAvatar. Their tags are identical.
     */
    inner class ShowAvatar1Command(val uri: Uri) : ViewCommand<ProfileEditView>("showAvatar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showAvatar(uri)
        }
    }

    inner class ShowCalendarCommand(val currentData: String?) : ViewCommand<ProfileEditView>("showCalendar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showCalendar(currentData)
        }
    }

    inner class ShowGendersCommand(val current: Gender?, val genders: List<Gender>) : ViewCommand<ProfileEditView>("showGenders", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showGenders(current, genders)
        }
    }

    /**
     * Named with the same tag as the interface method. The strategy class argument is the only way
     * this command differs from the AddToEnd entries.
     */
    inner class OpenGalleryCommand : ViewCommand<ProfileEditView>("openGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.openGallery()
        }
    }

    inner class ShowLevelsCommand(val level: ProficiencyLevel?, val levels: List<ProficiencyLevel>) : ViewCommand<ProfileEditView>("showLevels", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showLevels(level, levels)
        }
    }

    inner class ShowStatesCommand(val state: State?, val states: List<State>) : ViewCommand<ProfileEditView>("showStates", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showStates(state, states)
        }
    }

    inner class ShowCountriesCommand(val country: Country?, val countries: List<Country>) : ViewCommand<ProfileEditView>("showCountries", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showCountries(country, countries)
        }
    }

    inner class ShowTimezonesCommand(val timeZone: String) : ViewCommand<ProfileEditView>("showTimezones", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showTimezones(timeZone)
        }
    }

    inner class ShowAvatarActionsCommand(val hasPhoto: Boolean) : ViewCommand<ProfileEditView>("showAvatarActions", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showAvatarActions(hasPhoto)
        }
    }

    inner class BindCommand : ViewCommand<ProfileEditView>("bind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.bind()
        }
    }

    /**
     * Stores the nullable listener lambda. apply hands over that same instance each time it runs.
     */
    inner class SetupToolbarCommand(val menuRes: Int?, val listener: (() -> Unit)?) : ViewCommand<ProfileEditView>("setupToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.setupToolbar(menuRes, listener)
        }
    }

    inner class SetupUICommand : ViewCommand<ProfileEditView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.setupUI()
        }
    }

    inner class OnBackClickCommand : ViewCommand<ProfileEditView>("onBackClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.onBackClick()
        }
    }

    inner class OnRetryClickCommand : ViewCommand<ProfileEditView>("onRetryClick", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.onRetryClick()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ProfileEditView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<ProfileEditView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowDialogLoadingCommand : ViewCommand<ProfileEditView>("showDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showDialogLoading()
        }
    }

    inner class HideDialogLoadingCommand : ViewCommand<ProfileEditView>("hideDialogLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.hideDialogLoading()
        }
    }

    inner class ShowPreloadingCommand : ViewCommand<ProfileEditView>("showPreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showPreloading()
        }
    }

    inner class HidePreloadingCommand : ViewCommand<ProfileEditView>("hidePreloading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.hidePreloading()
        }
    }

    inner class ShowStartCommand : ViewCommand<ProfileEditView>("showStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showStart()
        }
    }

    inner class ShowContentCommand : ViewCommand<ProfileEditView>("showContent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand : ViewCommand<ProfileEditView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showError()
        }
    }

    /**
     * Pairs with the showError(Error) overload. It holds a non-null Error, unlike
     * ShowDialogErrorCommand, which allows null.
     */
    inner class ShowError1Command(val error: Error) : ViewCommand<ProfileEditView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showError(error)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<ProfileEditView>("showOffline", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showOffline()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<ProfileEditView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showEmpty()
        }
    }

    /**
     * The error field is nullable, and apply forwards whatever was stored, including null.
     */
    inner class ShowDialogErrorCommand(val error: Error?) : ViewCommand<ProfileEditView>("showDialogError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showDialogError(error)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<ProfileEditView>("showMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoMessageCommand(val message: String) : ViewCommand<ProfileEditView>("showInfoMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showInfoMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<ProfileEditView>("showErrorMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowOfflineMessageCommand : ViewCommand<ProfileEditView>("showOfflineMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showOfflineMessage()
        }
    }

    inner class ShowAlertMessageCommand(val message: String) : ViewCommand<ProfileEditView>("showAlertMessage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showAlertMessage(message)
        }
    }

    /**
     * data is the array captured from the vararg call. apply spreads it into a fresh argument list
     * each time, so the elements and their order match the original call.
     */
    inner class AddScreenCommand(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ProfileEditView>("addScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.addScreen(screen, *data)
        }
    }

    /**
     * Holds requestCode alongside the screen and data. Since AddToEndStrategy keeps it, each
     * replay starts the screen for a result with the same code.
     */
    inner class AddScreenForResultCommand(val screen: Screen, val requestCode: Int, val data: Array<out Any?>) : ViewCommand<ProfileEditView>("addScreenForResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.addScreenForResult(screen, requestCode, *data)
        }
    }

    inner class ShowScreenCommand(val screen: Screen) : ViewCommand<ProfileEditView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showScreen(screen)
        }
    }

    /**
     * Stores the array in the same way as AddScreenCommand but is queued with AddToEndStrategy, so
     * it is applied on every replay.
     */
    inner class ShowScreen1Command(val screen: Screen, val data: Array<out Any?>) : ViewCommand<ProfileEditView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.showScreen(screen, *data)
        }
    }

    inner class CloseScreenCommand(val message: String?) : ViewCommand<ProfileEditView>("closeScreen", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.closeScreen(message)
        }
    }

    /**
     * Carries both arguments of closeScreenWithResult. Because the command is kept in the queue, a
     * view attached after it ran receives the close call again.
     */
    inner class CloseScreenWithResultCommand(val resultCode: Int, val message: String?) : ViewCommand<ProfileEditView>("closeScreenWithResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) {
            mvpView.closeScreenWithResult(resultCode, message)
        }
    }
}

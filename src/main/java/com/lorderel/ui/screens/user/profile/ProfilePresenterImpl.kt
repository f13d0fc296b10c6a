/*
 * Presenter for the profile screen that loads the user on first attach and sends each repository
 * result to the view. The same reload runs when a sticky UserChangeEvent arrives from EventBus.
 * The loaded user is kept in a lateinit field that the reset-password action reads, so that action
 * needs a successful load first. Logout calls the repository and opens the login screen on
 * success, and onDestroy unregisters the presenter from EventBus.
 */
package com.lorderel.ui.screens.user.profile

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.User
import com.lorderel.data.models.event.UserChangeEvent
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.UserResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class ProfilePresenterImpl @Inject constructor(private val repository: LorderelRepository) : BasePresenter<ProfileView>(),
    ProfilePresenter {

    /**
     * Set only in proceedSuccessUser; reading it before a successful fetch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery of UserChangeEvent once the presenter is destroyed.
        EventBus.getDefault().unregister(this)
    }

    // --- ProfilePresenter ---

    override fun fetchData() {
        fetchUser()
    }

    override fun onResetPasswordClick() {
        // Reads the cached user, so a click before the first successful fetch fails on the
        // lateinit field.
        viewState.addScreen(Screen.RESET_PASSWORD, user)
    }

    override fun onEditClick() {
        viewState.addScreen(Screen.PROFILE_EDIT)
    }

    override fun onLogOutClick() {
        logout()
    }

    // --- Subscribes ---

    @Subscribe(sticky = true)
    fun onUserChange(event: UserChangeEvent) {
        // The event's contents are not read; any user change triggers a full reload from the
        // repository.
        fetchData()
    }

    // --- Server calls ---

    private fun fetchUser() {
        // The show-loading callback goes to runOnBg, and the hide-loading callback goes to
        // letOnUI, which wraps the result handling.
        runOnBg(viewState::showDialogLoading) {
            val response = repository.user()
            // Offline is shown directly, while Unauthorized and Failure go to the shared proceed
            // handlers.
            response.letOnUI(viewState::hideDialogLoading) { result ->
                when (result) {
                    is UserResult.Success -> proceedSuccessUser(result.user)
                    is UserResult.Offline -> viewState.showOffline()
                    is UserResult.Unauthorized -> proceedUnauthorized()
                    is UserResult.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    private fun logout() {
        runOnBg(viewState::showDialogLoading) {
            repository.logout().letOnUI(viewState::hideDialogLoading) { result ->
                viewState.hideDialogLoading()
                when (result) {
                    is Result.Success -> proceedSuccessLogout()
                    is Result.Unauthorized -> proceedUnauthorized()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    // --- Proceed server data ---

    private fun proceedSuccessUser(newUser: User) {
        user = newUser
        user.state = newUser.state
        // The profile data is bound before the view switches to its content state.
        viewState.showProfile(user)
        viewState.showContent()
    }

    private fun proceedSuccessLogout() {
        viewState.showScreen(Screen.LOGIN)
    }
}

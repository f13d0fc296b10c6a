/*
 * Drives the main screen. On first attach it registers for events and loads the main info in the
 * background. A successful load sets up navigation, connects the socket with the returned token,
 * and checks payment status to choose the starting tab. Menu and bottom-navigation clicks become
 * screens and titles on the view state. A sticky user-change event runs the load again, and
 * teardown disconnects the socket and unregisters from the event bus.
 */
package com.lorderel.ui.screens.main

import com.arellomobile.mvp.InjectViewState
import com.lorderel.R
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.User
import com.lorderel.data.models.event.UserChangeEvent
import com.lorderel.data.models.result.MainResult
import com.lorderel.data.models.result.PaymentStatusResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.socket.SocketManager
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import com.onesignal.OneSignal
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class MainPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    private val socketManager: SocketManager
) : BasePresenter<MainView>(), MainPresenter {

    /**
     * Assigned only in proceedSuccess, so reading it before a successful main-info load throws,
     * since it is lateinit.
     */
    lateinit var user: User

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        repository.isOnboardingShowed = true
        // Registration comes before fetchData. Because the subscriber is sticky, a UserChangeEvent
        // that was already posted is delivered during registration and causes a second load.
        EventBus.getDefault().register(this)
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        socketManager.disconnect()
        EventBus.getDefault().unregister(this)
    }

    override fun fetchData() {
        fetchMainInfo()
    }

    override fun onMenuItemClick(item: String) {
        // valueOf needs the exact constant name. A string such as "profile" in lowercase throws
        // IllegalArgumentException instead of reaching the else branch.
        when (MenuItem.valueOf(item)) {
            MenuItem.PROFILE -> viewState.addScreen(Screen.PROFILE)
            MenuItem.FAVORITES -> viewState.addScreen(Screen.FAVORITES_ALL)
            MenuItem.INVITE -> viewState.addScreen(Screen.INVITE)
            MenuItem.HELP -> viewState.addScreen(Screen.HELP)
            MenuItem.PROMOCODE -> viewState.addScreen(Screen.PROMOCODE)
            MenuItem.TERMS -> viewState.addScreen(Screen.TERMS)
            MenuItem.POLICY -> viewState.addScreen(Screen.POLICY)
            else -> Unit
        }
    }

    override fun onNavigationItemClick(itemId: Int) {
        // Ids other than these five match neither block, so the screen and the title both stay as
        // they are.
        when (itemId) {
            R.id.action_classes -> viewState.addScreen(Screen.CLASSES)
            R.id.action_feeds -> viewState.addScreen(Screen.FEEDS)
            R.id.action_live -> viewState.addScreen(Screen.LIVE_CLASSES)
            R.id.action_notifications -> viewState.addScreen(Screen.NOTIFICATIONS)
            R.id.action_tips -> viewState.addScreen(Screen.TIPS)
        }
        // The title is chosen from the same id after the screen is added, so each tab id gives one
        // screen and one title.
        when (itemId) {
            R.id.action_classes -> viewState.showTitle(R.string.main_title_classes)
            R.id.action_feeds -> viewState.showTitle(R.string.main_title_feeds)
            R.id.action_live -> viewState.showTitle(R.string.main_title_live)
            R.id.action_notifications -> viewState.showTitle(R.string.main_title_notifications)
            R.id.action_tips -> viewState.showTitle(R.string.main_title_tips)
        }
    }

    override fun onTurnNotifications(isChecked: Boolean) {
        turnNotifications(isChecked)
    }

    override fun onCancelTurnNotifications() {
        repository.resetTimeTurnNotification()
    }

    override fun onFilterClick() {

    }

    /**
     * Sticky delivery means an event posted before this presenter registered still triggers a
     * reload.
     */
    @Subscribe(sticky = true)
    fun onUserChange(event: UserChangeEvent) {
        fetchData()
    }

    private fun fetchMainInfo() {
        // runOnBg receives the show-loading callback and letOnUI receives the hide-loading
        // callback, so the dialog wraps the repository call. The result is only examined on the UI
        // side.
        runOnBg(viewState::showDialogLoading) {
            val result = repository.mainInfo()
            letOnUI(result, viewState::hideDialogLoading)
            { mainResult ->
                when (mainResult) {
                    is MainResult.Success -> proceedSuccess(
                        mainResult.user,
                        mainResult.token,
                        mainResult.hasLive
                    )
                    is MainResult.Unauthorized -> proceedUnauthorized()
                    is MainResult.Offline -> viewState.showOffline()
                    is MainResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun turnNotifications(isChecked: Boolean) {
        runOnBg(viewState::showDialogLoading) {
            val result = repository.turnNotifications(isChecked)
            letOnUI(result, viewState::hideDialogLoading)
            { turnResult ->
                when (turnResult) {
                    is Result.Success -> proceedSuccessTurnNotification(isChecked)
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed()
                }
            }
        }
    }

    private fun proceedSuccessTurnNotification(isChecked: Boolean) {
        with(viewState) {
            setTurnNotifications(isChecked)
            // Turning notifications off also shows the alert, while turning them on only updates
            // the switch.
            if (!isChecked) showAlertTurnNotifications()
        }
    }

    private fun proceedSuccess(user: User, token: String, hasLive: Boolean) {
        this.user = user
        with(viewState) {
            setupNavigation(hasLive)
            showContent()
            showProfile(user)
        }
        // The listener acts only on HAS_LIVE_CLASS and casts its payload to Boolean, so a payload
        // of any other type throws ClassCastException.
        socketManager.connect(token = token, listener = { event, obj ->
            when (event) {
                SocketManager.Events.HAS_LIVE_CLASS -> viewState.startLive(obj as Boolean)
                else -> Unit
            }
        })
        // The alert is shown only when the repository flag allows it, independently of the payment
        // check that follows.
        if (repository.isShouldShowTurnNotification)
            viewState.showAlertTurnNotifications()
        // The starting tab is chosen here, after the content is shown. Until the status returns,
        // no tab is selected.
        checkPaymentStatus()
        OneSignal.setExternalUserId(user.id.toString())
    }

    override fun checkPaymentStatus() {
        runOnBg {
            val statusResult = repository.paymentStatus()
            letOnUI(statusResult)
            { paymentResult ->
                when (paymentResult) {
                    is PaymentStatusResult.Success -> {
                        // Without a subscription the user starts on the live tab
                        if (!paymentResult.status.subscribed) {
                            // Going through onNavigationItemClick sets both the screen and the
                            // title before the icon is enabled. For example, an unsubscribed user
                            // opens on the live tab with the live title.
                            onNavigationItemClick(R.id.action_live)
                            viewState.enableBottomNavigationIcon(R.id.action_live)
                        } else {
                            onNavigationItemClick(R.id.action_classes)
                            viewState.enableBottomNavigationIcon(R.id.action_classes)
                        }
                    }
                    is PaymentStatusResult.Offline -> viewState.closeScreen("Something went wrong...")
                    is PaymentStatusResult.Failure -> viewState.closeScreen("Something went wrong...")
                }
            }
        }
    }

    /**
     * The constant names must match exactly the strings passed to onMenuItemClick.
     */
    enum class MenuItem {
        PROFILE, FAVORITES, INVITE, HELP, PROMOCODE, POLICY, TERMS
    }

}

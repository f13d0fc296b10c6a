/*
 * Drives a paged notifications screen: page 1 loads on first attach and on refresh, later pages
 * are appended on loadMore, and a tapped notification is marked read. Every fetch shares the
 * mutable page counter. Results reach the view through viewState, and proceedSuccess uses the
 * current page to choose between replacing the list, appending to it or showing the empty state.
 */
package com.lorderel.ui.screens.notifications

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Notification
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.data.models.result.NotificationsResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.asDate
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@Suppress("unused")
@InjectViewState
class NotificationsPresenterImpl @Inject constructor(
    private val repository: LorderelRepository
) : BasePresenter<NotificationsView>(), NotificationsPresenter {

    /**
     * A 1-based page number passed to repository.notifications. A value of 1 makes proceedSuccess
     * replace the list, and any higher value makes it append.
     */
    private var page: Int = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchNotifications()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset before fetching so that proceedSuccess replaces the list rather than appending to
        // it.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // Incremented before the request, and fetchOldNotifications decrements it on Offline or
        // Failure. For example, a failed page 3 leaves page at 2, so the next loadMore asks for
        // page 3 again.
        page++
        fetchOldNotifications()
    }

    override fun onNotificationClick(notification: Notification) {
        readNotification(notification)
    }

    private fun fetchNotifications() {
        // Passes showLoading and hideLoading lambdas around the request, which the load-more path
        // does not.
        runOnBg({ viewState.showLoading() }, {
            repository.notifications(page).letOnUI({ viewState.hideLoading() }, {
                when (it) {
                    is NotificationsResult.Success -> proceedSuccess(it.notifications)
                    is NotificationsResult.Offline -> viewState.showOffline()
                    is NotificationsResult.Failure -> viewState.showError()
                }
            })
        })
    }

    private fun fetchOldNotifications() {
        runOnBg {
            repository.notifications(page).letOnUI {
                when (it) {
                    is NotificationsResult.Success -> proceedSuccess(it.notifications)
                    is NotificationsResult.Offline -> {
                        page--
                        viewState.showOffline()
                    }
                    is NotificationsResult.Failure -> {
                        page--
                        viewState.showError()
                    }
                }
            }
        }
    }

    private fun readNotification(notification: Notification) {
        runOnBg({ viewState.showLoading() }, {
            repository.readNotification(notification.id).letOnUI({ viewState.hideLoading() }, {
                if (it is Result.Success) {
                    proceedSuccessReadNotification(notification)
                } else if (it is Result.Offline) {
                    proceedOffline()
                } else if (it is Result.Failure) {
                    proceedFailed()
                }
            })
        })
    }

    fun proceedSuccess(notifications: List<Notification>) {
        // Page 1 with no items shows the empty state. An empty later page still goes to
        // addNotifications, with the more-items flag set to false.
        if (page == 1) {
            if (notifications.isNotEmpty()) {
                viewState.showContent()
                // A full page of 20 means more items may follow
                viewState.showNotifications(notifications, notifications.size == 20)
            } else {
                viewState.showEmpty()
            }
        } else {
            // Later pages are appended; as on page 1, a full page means more may follow.
            viewState.addNotifications(notifications, notifications.size == 20)
        }
    }

    fun proceedSuccessReadNotification(notification: Notification) {
        // Stamps the read time locally before pushing the item to the view, so the list reflects
        // it without a refetch.
        notification.readAt = System.currentTimeMillis().asDate
        viewState.setNotification(notification)
        notification.data?.let {
            // Only feed-type notifications that carry a dataObject open the feed screen, passing
            // its post and comment ids.
            if (it.type == "feed" && it.dataObject != null) {
                viewState.showScreen(Screen.FEED, NotificationFeedArgs(it.dataObject.post_id, it.dataObject.comment_id))
            }
        }
    }
}

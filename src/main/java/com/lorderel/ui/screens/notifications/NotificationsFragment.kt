/*
 * Shows notifications in a RecyclerView and forwards item clicks, load-more requests and retries
 * to a presenter from the Toothpick scope named "Scopes#App". The presenter drives the list
 * through three calls: showNotifications replaces it, addNotifications appends a page, and
 * setNotification updates one item.
 */
package com.lorderel.ui.screens.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseFragment
import com.lorderel.data.models.Notification
import com.lorderel.databinding.FragmentNotificationsBinding
import com.lorderel.ui.screens.notifications.adapter.NotificationsAdapter
import com.lorderel.ui.view.LoadMoreView
import toothpick.Toothpick

class NotificationsFragment : BaseFragment(), NotificationsView {

    @InjectPresenter lateinit var presenter: NotificationsPresenterImpl
    lateinit var binding: FragmentNotificationsBinding

    /**
     * Lazy because the bound reference reads the lateinit presenter when it is created, and
     * reading it before assignment throws; setupUI is the first access.
     */
    private val adapter: NotificationsAdapter by lazy {
        NotificationsAdapter(presenter::onNotificationClick)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_notifications

    /**
     * The binding is stored before the root is returned, because setupUI and the view callbacks
     * read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentNotificationsBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    @ProvidePresenter
    fun providePresenter(): NotificationsPresenterImpl = Toothpick.openScope("Scopes#App")
        .getInstance(NotificationsPresenterImpl::class.java)

    override fun setupUI() {
        super.setupUI()
        binding.rvNotifications.adapter = adapter
        adapter.setLoadMoreView(LoadMoreView())
        // Registers presenter.loadMore as the load-more callback for this RecyclerView.
        adapter.setOnLoadMoreListener({ presenter.loadMore() }, binding.rvNotifications)
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.onRefresh()
    }

    override fun showNotifications(notifications: List<Notification>, hasMore: Boolean) {
        // Replaces the whole list; hasMore false turns off further load-more requests.
        adapter.setNewData(notifications)
        adapter.setEnableLoadMore(hasMore)
    }

    override fun addNotifications(notifications: List<Notification>, hasMore: Boolean) {
        adapter.addData(notifications)
        // Ends the pending load-more state before load-more is turned on again or off, depending
        // on hasMore.
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(hasMore)
    }

    override fun setNotification(notification: Notification) {
        adapter.setNotification(notification)
    }

}

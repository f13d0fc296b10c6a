/*
 * Shows a paged list of feeds and forwards user actions to a Moxy presenter built from a
 * repository taken from the "Scopes#App" Toothpick scope. The adapter's callbacks are method
 * references to the presenter, plus this fragment's own context-menu handler. showFeeds replaces
 * the list and addFeeds appends a page. Reporting goes popup menu, then confirm dialog, then
 * presenter.onReportClick. showDialogReportSuccess is part of the view interface.
 */
package com.lorderel.ui.screens.feeds

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseFragment
import com.lorderel.data.models.Feed
import com.lorderel.databinding.FragmentFeedsBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.feeds.adapter.FeedsAdapter
import com.lorderel.ui.view.LoadMoreView
import toothpick.Toothpick

class FeedsFragment : BaseFragment(), FeedsView {
    override fun getLayoutResId(): Int = R.layout.fragment_feeds
    /**
     * Set in onCreateView. Any use before that, such as in setupUI, throws because the property is
     * lateinit.
     */
    lateinit var binding: FragmentFeedsBinding

    /**
     * Item id for the popup entry. The enabled and disabled report entries share it.
     */
    private val MENU_REPORT = 1

    @InjectPresenter
    lateinit var presenter: FeedsPresenterImpl

    /**
     * Lazy because the bound references read the presenter when the adapter is created, so first
     * access must come after Moxy has injected it.
     */
    private val adapter: FeedsAdapter by lazy {
        FeedsAdapter(presenter::onFeedClick, this::onContextMenuClick,
                presenter::onLikeClick, presenter::onCommentClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentFeedsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.fabFeedAdd.setOnClickListener { presenter.onFeedAddClick() }

        binding.rvFeeds.adapter = this.adapter
        this.adapter.setLoadMoreView(LoadMoreView())
        // Runs presenter.loadMore when the list scrolls to its end. The loading state is ended in
        // addFeeds.
        this.adapter.setOnLoadMoreListener({ presenter.loadMore() }, binding.rvFeeds)
    }

    override fun onRetryClick() {
        super.onRetryClick()
        // Retry reloads the first page rather than repeating the failed request.
        presenter.onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3 is the request code of the feed-adding screen
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            presenter.onRefresh()
        }
    }

    override fun showFeeds(feeds: List<Feed>, hasMore: Boolean) {
        this.adapter.setNewData(feeds)
        // hasMore false turns off load-more, so loadMore is not called again.
        this.adapter.setEnableLoadMore(hasMore)
    }

    override fun addFeeds(feeds: List<Feed>, hasMore: Boolean) {
        this.adapter.addData(feeds)
        // The loading indicator is cleared before load-more is turned on or off for the next page.
        this.adapter.loadMoreComplete()
        this.adapter.setEnableLoadMore(hasMore)
    }

    fun showDialogReportConfirm(item: Feed) {
        // Only a positive button is set, so dismissing the dialog sends no report.
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_feed_abuse_confirm_message)
                .setPositiveButton(R.string.dialog_button_report) { _, _ ->
                    presenter.onReportClick(item)
                }
                .create()
                .show()
    }

    override fun showDialogReportSuccess() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_feed_abuse_success_message)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .create()
                .show()
    }

    internal fun onContextMenuClick(view: View, item: Feed) {
        val popupMenu = PopupMenu(requireContext(), view)
        // Once the user has reported this feed, a disabled entry with no click listener is shown,
        // so it cannot be reported twice.
        if (!item.has_my_abuse) {
            popupMenu.menu.add(0, MENU_REPORT, 0, R.string.feed_item_menu_report).apply {
                isEnabled = true
            }.setOnMenuItemClickListener {
                showDialogReportConfirm(item)
                true
            }
        } else {
            popupMenu.menu
                    .add(0, MENU_REPORT, 0, R.string.feed_item_menu_report_pressed).apply {
                        isEnabled = false
                    }
        }
        popupMenu.show()
    }

    @ProvidePresenter
    fun providePresenter() = FeedsPresenterImpl(Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java))
}

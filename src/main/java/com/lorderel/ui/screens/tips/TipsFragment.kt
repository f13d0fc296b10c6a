/*
 * Shows a paged list of tips. The fragment inflates its binding and hands the list to a
 * TipsAdapter. It routes clicks, menu selection, retries and load-more requests to the presenter.
 * The presenter calls back showTips for a fresh list and addTips for each later page.
 */
package com.lorderel.ui.screens.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseFragment
import com.lorderel.data.models.Tip
import com.lorderel.databinding.FragmentTipsBinding
import com.lorderel.ui.screens.tips.adapter.TipsAdapter
import toothpick.Toothpick

class TipsFragment : BaseFragment(), TipsView {

    lateinit var binding: FragmentTipsBinding

    @InjectPresenter
    lateinit var presenter: TipsPresenterImpl

    /**
     * Lazy, so the presenter reference is taken on first use rather than at construction, when the
     * lateinit presenter is not yet set.
     */
    private val adapter by lazy { TipsAdapter(presenter::onTipClick) }

    override fun getLayoutResId(): Int = R.layout.fragment_tips

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the fragment takes part in options menu creation.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_live, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, whatever its id, triggers the filter action.
        presenter.onFilterClick()
        return super.onOptionsItemSelected(item)
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvTips.adapter = adapter
        adapter.setLoadMoreView(com.lorderel.ui.view.LoadMoreView())
        adapter.setOnLoadMoreListener(presenter::loadMore)
    }


    override fun onRetryClick() {
        super.onRetryClick()
        presenter.onRefresh()
    }

    override fun showTips(tips: List<Tip>, hasMore: Boolean) {
        // Replaces the whole list; load-more stays enabled only while hasMore is true.
        adapter.setNewData(tips)
        adapter.setEnableLoadMore(hasMore)
    }

    override fun addTips(tips: List<Tip>, hasMore: Boolean) {
        adapter.addData(tips)
        // Ends the pending load-more state before deciding whether further pages can be requested.
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(hasMore)
    }

    override fun setTip(tip: Tip) {
        adapter.setTip(tip)
    }

    @ProvidePresenter
    fun providePresenter(): TipsPresenterImpl {
        return Toothpick.openScope("Scopes#App").getInstance(TipsPresenterImpl::class.java)
    }
}

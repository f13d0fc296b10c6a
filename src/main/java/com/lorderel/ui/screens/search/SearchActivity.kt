/*
 * Search screen that forwards close, filter and search-field events to a presenter taken from the
 * app Toothpick scope, and shows the presenter's results in a single list. The presenter pushes
 * rows back through showItems, which replaces the list, and addItems, which appends a further
 * page.
 */
package com.lorderel.ui.screens.search

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.SearchMultipleItem
import com.lorderel.databinding.ActivitySearchBinding
import com.lorderel.ui.screens.search.adapter.SearchAdapter
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.onSearchClick
import com.lorderel.utils.extensions.text
import toothpick.Toothpick

class SearchActivity : BaseActivity(), SearchView {

    lateinit var binding: ActivitySearchBinding

    @InjectPresenter
    lateinit var presenter: SearchPresenterImpl

    /**
     * Lazy so the adapter, and with it the bound reference to presenter.onItemClick, is created in
     * setupUI after presenter has been set; touching it earlier would read an uninitialized
     * lateinit.
     */
    private val adapter: SearchAdapter by lazy {
        SearchAdapter(presenter::onItemClick)
    }

    @ProvidePresenter
    fun providePresenter(): SearchPresenterImpl {
        val scope = Toothpick.openScope("Scopes#App")
        return scope.getInstance(SearchPresenterImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be inflated before setupUI runs, because setupUI reads its views.
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.menu.menu_live, presenter::onFilterClick)
        setupUI()
    }

    override fun onRetryClick() {
        presenter.onRefresh()
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnClose.onClick { presenter.onBackClick() }
        binding.btnFilter.onClick { presenter.onFilterClick() }
        binding.etSearch.onSearchClick { presenter.onSearchClick(binding.etSearch.text()) }
        binding.rvItems.adapter = adapter
    }

    override fun showItems(items: List<SearchMultipleItem>, hasMore: Boolean) {
        adapter.setNewData(items)
    }

    override fun addItems(items: List<SearchMultipleItem>, hasMore: Boolean) {
        adapter.addData(items)
    }
}

/*
 * Shows a paged list of recorded classes for one category, with the toolbar title set to the
 * category name. The presenter is built from the app-scope repository and from the Category passed
 * in the intent. It pushes results back through the CategoryView calls, while the adapter reports
 * item clicks and load-more requests to it.
 */
package com.lorderel.ui.screens.category

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Category
import com.lorderel.data.models.RecordedClass
import com.lorderel.databinding.ActivityFavoritesTypeBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.category.adapter.CategoryAdapter
import com.lorderel.ui.view.LoadMoreView
import toothpick.Toothpick

class CategoryActivity : BaseActivity(), CategoryView {

    @InjectPresenter
    lateinit var presenter: CategoryPresenterImpl

    lateinit var binding: ActivityFavoritesTypeBinding

    /**
     * Lazy, so the bound presenter::onItemClick reference is taken on first use in setupUI and not
     * during construction, when the lateinit presenter is not yet set.
     */
    private val adapter by lazy {
        CategoryAdapter(presenter::onItemClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.menu.menu_live, presenter::onFilterClick)
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.rvFavorites.adapter = adapter
        with(adapter) {
            setLoadMoreView(LoadMoreView())
            // Reaching the list end calls presenter.loadMore, which requests the next page and
            // answers through addItems.
            setOnLoadMoreListener({ presenter.loadMore() }, binding.rvFavorites)
        }
    }

    /**
     * Retry reloads from page 1.
     */
    override fun onRetryClick() {
        presenter.onRefresh()
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showItems(items: List<RecordedClass>, hasMore: Boolean) {
        // A first page replaces the whole list, and hasMore decides whether the adapter keeps
        // asking for more at the end.
        adapter.setNewData(items)
        adapter.setEnableLoadMore(hasMore)
    }

    override fun addItems(items: List<RecordedClass>, hasMore: Boolean) {
        adapter.addData(items)
        // Ends the pending load-more state before hasMore may switch loading off.
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(hasMore)
    }

    @ProvidePresenter
    fun providePresenter(): CategoryPresenterImpl {
        // Throws if the app scope has no LorderelRepository.
        val repo = Toothpick.openScope("Scopes#App")
            .getInstance(LorderelRepository::class.java)!!
        @Suppress("DEPRECATION")
        val category = intent.getSerializableExtra("category") as Category
        return CategoryPresenterImpl(repo, category)
    }
}

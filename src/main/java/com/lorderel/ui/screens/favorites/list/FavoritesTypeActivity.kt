/*
 * Shows the favorites of one FavoriteType in a paged vertical list. Moxy builds the presenter
 * through providePresenter, which reads the type from the launching intent. The title and pages
 * arrive through showTitle, showItems and addItems. Reaching the list end calls
 * presenter.loadMore, and the retry action calls onRefresh.
 */
package com.lorderel.ui.screens.favorites.list

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.databinding.ActivityFavoritesTypeBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.favorites.all.adapter.FavoritesVerticalAdapter
import com.lorderel.ui.view.LoadMoreView
import toothpick.Toothpick

class FavoritesTypeActivity : BaseActivity(), FavoritesTypeView {
    @InjectPresenter
    lateinit var presenter: FavoritesTypePresenterImpl

    /**
     * This is lazy so that presenter::onItemClick is read only at first use in setupUI; reading
     * the lateinit presenter during construction would throw.
     */
    private val adapter by lazy { FavoritesVerticalAdapter(presenter::onItemClick) }

    lateinit var binding: ActivityFavoritesTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvFavorites.adapter = adapter
        adapter.setLoadMoreView(LoadMoreView())
        adapter.setOnLoadMoreListener({ presenter.loadMore() }, binding.rvFavorites)
    }

    override fun onRetryClick() = presenter.onRefresh()

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showItems(items: List<FavoriteItem>, hasMore: Boolean) {
        adapter.setNewData(items)
        // hasMore decides whether the adapter keeps asking for pages; when it is false, no further
        // loadMore calls are made.
        adapter.setEnableLoadMore(hasMore)
    }

    override fun addItems(items: List<FavoriteItem>, hasMore: Boolean) {
        adapter.addData(items)
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(hasMore)
    }

    @ProvidePresenter
    fun providePresenter(): FavoritesTypePresenterImpl {
        val repository = Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)
        // If the extra is missing or is not a FavoriteType, this cast throws, so callers must put
        // a FavoriteType under "type".
        val type = intent.getSerializableExtra("type") as FavoriteType
        return FavoritesTypePresenterImpl(repository, type)
    }
}

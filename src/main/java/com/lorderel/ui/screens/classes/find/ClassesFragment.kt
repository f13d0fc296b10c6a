/*
 * Shows the classes screen as three lists: categories, live classes and favorites. Item clicks,
 * the see-all buttons and the options menu all forward to a presenter that Moxy supplies from the
 * Toothpick app scope. The presenter sends data back through the ClassesView methods, which fill
 * the adapters and show or hide the live-class and favorites groups. The view binding is inflated
 * in onCreateView and must exist before setupUI wires up the lists.
 */
package com.lorderel.ui.screens.classes.find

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
import com.lorderel.data.models.Category
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LiveClass
import com.lorderel.databinding.FragmentClassesBinding
import com.lorderel.ui.screens.classes.find.adapter.CategoriesAdapter
import com.lorderel.ui.screens.classes.find.adapter.LiveClassesVerticalAdapter
import com.lorderel.ui.screens.favorites.all.adapter.FavoritesHorizontalAdapter
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show
import toothpick.Toothpick

class ClassesFragment : BaseFragment(), ClassesView {

    lateinit var binding: FragmentClassesBinding

    @InjectPresenter
    lateinit var presenter: ClassesPresenterImpl

    /**
     * Built on first access. The bound reference reads presenter at that moment, so the injected
     * presenter must already be set or the lateinit access throws.
     */
    private val categoriesAdapter: CategoriesAdapter by lazy {
        CategoriesAdapter(presenter::onCategoryClick)
    }

    private val liveClassesAdapter: LiveClassesVerticalAdapter by lazy {
        LiveClassesVerticalAdapter(presenter::onLiveClassClick)
    }

    private val favoritesAdapter: FavoritesHorizontalAdapter by lazy {
        FavoritesHorizontalAdapter(presenter::onFavoriteItemClick)
    }

    @ProvidePresenter
    fun providePresenter(): ClassesPresenterImpl {
        // The generated binder calls this to create the presenter, and the instance is taken from
        // the scope named Scopes#App.
        return Toothpick.openScope("Scopes#App").getInstance(ClassesPresenterImpl::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClassesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the search menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_classes, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item starts search, whatever its id, and the super result is still
        // returned.
        presenter.onSearchClick()
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId() = R.layout.fragment_classes

    override fun setupUI() {
        super.setupUI()

        // binding is lateinit, so this must run after onCreateView or it throws.
        with(binding) {
            rvCategories.adapter = categoriesAdapter
            rvLiveClasses.adapter = liveClassesAdapter
            rvFavorites.adapter = favoritesAdapter

            btnSeeAllLiveClasses.onClick { presenter.onSeeAllLiveClassesClick() }
            btnSeeAllFavorites.onClick { presenter.onSeeAllFavoritesClick() }
        }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        // Reloads through the presenter after the base retry handling.
        presenter.onRefresh()
    }

    override fun showCategories(categories: List<Category>) {
        categoriesAdapter.setNewData(categories)
    }

    override fun showLiveClasses(liveClasses: List<LiveClass>) {
        // The group is made visible before the data is set. hideLiveClasses only hides the group
        // and leaves the adapter's old list in place.
        binding.groupLiveClasses.show()
        liveClassesAdapter.setNewData(liveClasses)
    }

    override fun hideLiveClasses() {
        binding.groupLiveClasses.hide()
    }

    override fun showFavorites(favorites: List<FavoriteItem>) {
        binding.groupFavorites.show()
        favoritesAdapter.setNewData(favorites)
    }

    override fun hideFavorites() {
        binding.groupFavorites.hide()
    }
}

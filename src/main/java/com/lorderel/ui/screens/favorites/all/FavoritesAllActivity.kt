/*
 * Shows a user's favorites in three horizontal lists: recorded classes, live class videos and
 * tips. The presenter decides whether each section appears or is hidden and feeds it items through
 * the view interface. Taps on items and on each section's see-all button go back to the same
 * presenter. The presenter comes from the app-wide Toothpick scope through providePresenter.
 */
package com.lorderel.ui.screens.favorites.all

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.databinding.ActivityFavoritesBinding
import com.lorderel.ui.screens.favorites.all.adapter.FavoritesHorizontalAdapter
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show
import toothpick.Toothpick

class FavoritesAllActivity : BaseActivity(), FavoritesAllView {
    @InjectPresenter lateinit var presenter: FavoritesAllPresenterImpl
    lateinit var binding: ActivityFavoritesBinding

    /**
     * Each adapter is built the first time it is used, in setupUI. The bound reference reads
     * presenter at that moment, so the adapters must not be touched before presenter is assigned.
     */
    private val adapterClasses by lazy { FavoritesHorizontalAdapter(presenter::onItemClick) }
    private val adapterLiveClassVideos by lazy { FavoritesHorizontalAdapter(presenter::onItemClick) }
    private val adapterTips by lazy { FavoritesHorizontalAdapter(presenter::onItemClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set as content before setupUI, because setupUI reads views
        // from the binding.
        binding = ActivityFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.rvClasses.adapter = adapterClasses
        binding.rvLiveClassVideos.adapter = adapterLiveClassVideos
        binding.rvTips.adapter = adapterTips

        // Each see-all button passes its own section's FavoriteType, so the presenter knows which
        // list to open in full.
        binding.btnSeeAllClasses.onClick {          presenter.onSeeAllClick(
            FavoriteType.RECORDED_CLASS
        ) }
        binding.btnSeeAllLiveClassVideos.onClick {          presenter.onSeeAllClick(
            FavoriteType.LIVE_CLASS_VIDEO
        ) }
        binding.btnSeeAllTips.onClick {          presenter.onSeeAllClick(
            FavoriteType.TIP
        ) }
    }

    /**
     * The retry action reloads all three sections through the presenter.
     */
    override fun onRetryClick() {
        presenter.onRefresh()
    }

    /**
     * Each section shows its group when given items and hides it through its own hide call.
     */
    override fun showRecordedClasses(items: List<FavoriteItem>?) {
        binding.groupClasses.show()
        // Items replace the adapter's whole list rather than being appended to it.
        adapterClasses.setNewData(items)
    }

    override fun hideClasses() {
        binding.groupClasses.hide()
    }

    override fun showLiveClasses(items: List<FavoriteItem>?) {
        binding.groupLiveClassVideos.show()
        adapterLiveClassVideos.setNewData(items)
    }

    /**
     * Once hidden, this group stays hidden until showLiveClasses shows it again.
     */
    override fun hideLiveClassVideos() {
        binding.groupLiveClassVideos.hide()

    }

    override fun showTips(items: List<FavoriteItem>?) {
        binding.groupTips.show()
        adapterTips.setNewData(items)
    }

    override fun hideTips() {
        binding.groupTips.hide()
    }

    /**
     * The binder calls this to create the presenter, which is taken from the "Scopes#App"
     * Toothpick scope.
     */
    @ProvidePresenter
    fun providePresenter(): FavoritesAllPresenterImpl =
        Toothpick.openScope("Scopes#App").getInstance(FavoritesAllPresenterImpl::class.java)
}

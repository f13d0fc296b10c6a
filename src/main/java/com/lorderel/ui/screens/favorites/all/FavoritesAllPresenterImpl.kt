/*
 * Drives the favorites overview screen. It loads the latest favorites from the repository and
 * tells the view which of three sections to show or hide. Tapping an item opens a screen for its
 * type, and any other click type removes the item from favorites. A successful removal posts a
 * FavoriteChangeEvent, which this presenter also listens for, so the list reloads itself.
 */
package com.lorderel.ui.screens.favorites.all

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.result.FavoritesAllResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class FavoritesAllPresenterImpl @Inject constructor(private val repository: LorderelRepository) : BasePresenter<FavoritesAllView>(), FavoritesAllPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registers for FavoriteChangeEvent before the first load, so removals made here or
        // elsewhere trigger a refetch.
        addBusListener()
        fetchData()
    }

    override fun onRefresh() {
        super.onRefresh()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchFavorites()
    }

    override fun onItemClick(item: FavoriteItem, typeCLick: ItemTypeCLick) {
        // Any click type other than ITEM is treated as a request to remove that favorite.
        if (typeCLick == ItemTypeCLick.ITEM) {
            // Favorite types with no matching screen fall into the empty branch and do nothing.
            when (item.type) {
                FavoriteType.RECORDED_CLASS -> viewState.addScreen(Screen.RECORDED_CLASS, RecordedClass.fromFavorites(item))
                FavoriteType.LIVE_CLASS_VIDEO -> viewState.addScreen(Screen.PLAYER, LiveClassVideo.fromFavorites(item))
                FavoriteType.TIP -> viewState.addScreen(Screen.PLAYER_TIP, Tip.fromFavorites(item))
                else -> {}
            }
        } else changeFavorite(item.type, item)
    }

    override fun onSeeAllClick(type: FavoriteType) {
        viewState.addScreen(Screen.FAVORITES_TYPE, type)
    }

    /**
     * Runs for every posted FavoriteChangeEvent, including the one proceedSuccessChangeFavorite
     * posts, and always refetches everything.
     */
    @Subscribe
    fun onFavoriteChangeEvents(event: FavoriteChangeEvent) {
        onRefresh()
    }

    private fun fetchFavorites() {
        // showLoading and hideLoading are passed in around the repository call, and each result
        // variant maps to exactly one view state.
        runOnBg(viewState::showLoading) {
            repository.latestFavorites().letOnUI(viewState::hideLoading) {
                when (it) {
                    is FavoritesAllResult.Success -> proceedSuccess(it.recordedClasses, it.liveClassVideos, it.tips)
                    is FavoritesAllResult.Offline -> viewState.showOffline()
                    is FavoritesAllResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun changeFavorite(type: FavoriteType, item: FavoriteItem) {
        runOnBg {
            // The false argument clears the favorite, so this path never adds one.
            repository.setFavorite(type, item.id, false).letOnUI {
                when (it) {
                    is Result.Success -> proceedSuccessChangeFavorite()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    fun proceedSuccess(recordedClasses: List<FavoriteItem>, liveClassVideos: List<FavoriteItem>, tips: List<FavoriteItem>) {
        // The empty state appears only when all three lists are empty. For example, 0 classes, 0
        // videos and 2 tips shows content with only the tips section visible.
        if (recordedClasses.isEmpty() && liveClassVideos.isEmpty() && tips.isEmpty()) viewState.showEmpty()
        else {
            viewState.showContent()
            if (recordedClasses.isNotEmpty()) viewState.showRecordedClasses(recordedClasses) else viewState.hideClasses()
            if (liveClassVideos.isNotEmpty()) viewState.showLiveClasses(liveClassVideos) else viewState.hideLiveClassVideos()
            if (tips.isNotEmpty()) viewState.showTips(tips) else viewState.hideTips()
        }
    }

    fun proceedSuccessChangeFavorite() {
        // The view is not reloaded directly; the posted event reaches onFavoriteChangeEvents,
        // which refreshes.
        viewState.showInfoMessage("Removed from Bookmarks")
        EventBus.getDefault().post(FavoriteChangeEvent())
    }
}

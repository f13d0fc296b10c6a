/*
 * Drives a paged list of bookmarks of one FavoriteType: it fetches pages from the repository
 * through runOnBg and handles each result through letOnUI. The page field is the shared state:
 * refresh resets it to 1 and replaces the list, while loadMore advances it and appends. Clicking
 * an item either opens the matching detail screen or removes the bookmark. A successful removal
 * posts a FavoriteChangeEvent, and onFavoriteChangeEvents answers that event by reloading from
 * page 1.
 */
package com.lorderel.ui.screens.favorites.list

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.enums.FavoriteType.LIVE_CLASS_VIDEO
import com.lorderel.data.models.enums.FavoriteType.RECORDED_CLASS
import com.lorderel.data.models.enums.FavoriteType.TIP
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.result.FavoritesResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class FavoritesTypePresenterImpl @Inject constructor(private val repository: LorderelRepository,
                                                     private val favoriteType: FavoriteType)
    : BasePresenter<FavoritesTypeView>(), FavoritesTypePresenter {

    /**
     * Page requested from the repository, starting at 1; proceedSuccess reads it to decide whether
     * to replace or append the list.
     */
    private var page = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
        fetchData()
        // The when has no else branch, so it covers exactly these three FavoriteType values, and a
        // new enum value will not compile until it gets a title.
        viewState.showTitle(when (favoriteType) {
            LIVE_CLASS_VIDEO -> "Bookmarks live class videos"
            TIP -> "Bookmarks tips"
            RECORDED_CLASS -> "Bookmarks recorded classes"
        })
    }

    override fun onRefresh() {
        super.onRefresh()
        // Resetting to 1 makes proceedSuccess replace the shown list instead of appending to it.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // Only the page number advances here; if the fetch fails or is offline, it is moved back,
        // so the next loadMore asks for that page again.
        page++
        fetchOldFavorites()
    }

    override fun fetchData() {
        super.fetchData()
        fetchFavorites()
    }

    /**
     * A click of type ITEM opens a detail screen built from the bookmark for this presenter's
     * type, and every other click type removes the bookmark.
     */
    override fun onItemClick(item: FavoriteItem, typeCLick: ItemTypeCLick) {
        when (typeCLick) {
            ItemTypeCLick.ITEM -> {
                when (favoriteType) {
                    LIVE_CLASS_VIDEO -> viewState.addScreen(Screen.PLAYER, LiveClassVideo.fromFavorites(item))
                    RECORDED_CLASS -> viewState.addScreen(Screen.RECORDED_CLASS, RecordedClass.fromFavorites(item))
                    TIP -> viewState.addScreen(Screen.PLAYER_TIP, Tip.fromFavorites(item))
                }
            }
            else -> changeFavorite(favoriteType, item)
        }
    }

    /**
     * Any bookmark change on the bus, including the one proceedSuccessChangeFavorite posts after a
     * removal here, reloads the list from page 1.
     */
    @Subscribe
    fun onFavoriteChangeEvents(event: FavoriteChangeEvent) {
        onRefresh()
    }

    private fun fetchFavorites() {
        // Unlike fetchOldFavorites, this path shows the loading indicator and hides it again when
        // the result arrives.
        runOnBg({
            viewState.showLoading()
        }, {
            val favorites = repository.favorites(favoriteType, page)
            favorites.letOnUI({
                viewState.hideLoading()
            }, {
                when (it) {
                    is FavoritesResult.Success -> {
                        proceedSuccess(it.items)
                    }
                    is FavoritesResult.Offline -> {
                        viewState.showOffline()
                    }
                    is FavoritesResult.Failure -> {
                        viewState.showError()
                    }
                }
            })
        })
    }

    /**
     * Loads pages after the first without a loading indicator, and shows the same offline and
     * error states as the first load.
     */
    private fun fetchOldFavorites() {
        runOnBg {
            val favorites = repository.favorites(favoriteType, page)
            favorites.letOnUI {
                when (it) {
                    is FavoritesResult.Success -> {
                        proceedSuccess(it.items)
                    }
                    is FavoritesResult.Offline -> {
                        page--
                        viewState.showOffline()
                    }
                    is FavoritesResult.Failure -> {
                        page--
                        viewState.showError()
                    }
                }
            }
        }
    }

    private fun changeFavorite(type: FavoriteType, item: FavoriteItem) {
        runOnBg {
            // Passing false asks for the bookmark to be removed, which matches the "Removed from
            // Bookmarks" message shown on success.
            val response = repository.setFavorite(type, item.id, false)
            response.letOnUI {
                when (it) {
                    is Result.Success -> proceedSuccessChangeFavorite()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    /**
     * For example, a first page of 20 items calls showItems(items, true), 7 items calls
     * showItems(items, false), 0 items calls showEmpty, and a third page of 0 items calls addItems
     * with an empty list and false.
     */
    fun proceedSuccess(items: List<FavoriteItem>) {
        if (page == 1) {
            if (items.isNotEmpty()) {
                viewState.showContent()
                // a full page of 20 items means more may be available
                viewState.showItems(items, items.size == 20)
            } else {
                viewState.showEmpty()
            }
        } else {
            // Later pages keep paging while any item comes back, unlike the exact count of 20 on
            // page 1, so a short non-empty page still allows one more request.
            viewState.addItems(items, items.isNotEmpty())
        }
    }

    fun proceedSuccessChangeFavorite() {
        viewState.showInfoMessage("Removed from Bookmarks")
        // The list is not edited here; the removed item leaves the list only when the posted event
        // triggers a refetch.
        EventBus.getDefault().post(FavoriteChangeEvent())
    }

}

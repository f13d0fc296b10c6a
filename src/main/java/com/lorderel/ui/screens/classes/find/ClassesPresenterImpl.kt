/*
 * Runs the find-classes screen. On first attach it registers for bus events, shows categories from
 * the repository dictionary and loads live classes. A successful live-class load then loads
 * favorites, so the screen reaches showContent only after both requests succeed. Loads start
 * through runOnBg with a loading callback and deliver results through letOnUI, which also gets
 * hideLoading. Clicks become addScreen calls that pair a Screen key with an argument object.
 * Favorite-change and payment events from the bus trigger reloads.
 */
package com.lorderel.ui.screens.classes.find

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Category
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LevelsArgs
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.TeachersArgs
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.result.FavoritesResult
import com.lorderel.data.models.result.LiveClassesResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

@InjectViewState
class ClassesPresenterImpl @Inject constructor(private val repository: LorderelRepository) :
    BasePresenter<ClassesView>(), ClassesPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registration comes before the first load. Because onPaymentChange is a sticky
        // subscriber, a SuccessPaymentEvent posted earlier can arrive right away and call
        // onRefresh.
        addBusListener()
        viewState.showCategories(repository.dictionary.categories.orEmpty())
        fetchLiveClasses()
    }

    override fun onRefresh() {
        super.onRefresh()
        fetchLiveClasses()
    }

    override fun onCategoryClick(category: Category) {
        // Instructor-only categories open the teacher list. Every other category opens the levels
        // list.
        if (category.instructors_only)
            viewState.addScreen(Screen.TEACHERS, TeachersArgs.getInstance(category))
        else
            viewState.addScreen(Screen.LEVELS, LevelsArgs.getInstance(category))
    }

    override fun onLiveClassClick(liveClass: LiveClass) {
        viewState.addScreen(Screen.LIVE_CLASS, LiveClassArgs(liveClass = liveClass))
    }

    /**
     * A plain tap opens the recorded class, or the player for a video or tip; any other tap type
     * removes the item from favorites.
     */
    override fun onFavoriteItemClick(item: FavoriteItem, typeCLick: ItemTypeCLick) {
        if (typeCLick == ItemTypeCLick.ITEM) {
            when (item.type) {
                FavoriteType.RECORDED_CLASS -> viewState.addScreen(Screen.RECORDED_CLASS, RecordedClass.fromFavorites(item))
                FavoriteType.LIVE_CLASS_VIDEO -> viewState.addScreen(Screen.PLAYER, LiveClassVideo.fromFavorites(item))
                FavoriteType.TIP -> viewState.addScreen(Screen.PLAYER_TIP, Tip.fromFavorites(item))
            }
        } else {
            // Each branch passes the same FavoriteType as item.type, so a TIP item is unfavorited
            // as TIP. A type not listed here falls through and does nothing.
            when (item.type) {
                FavoriteType.RECORDED_CLASS -> changeFavorite(FavoriteType.RECORDED_CLASS, item)
                FavoriteType.LIVE_CLASS_VIDEO -> changeFavorite(FavoriteType.LIVE_CLASS_VIDEO, item)
                FavoriteType.TIP -> changeFavorite(FavoriteType.TIP, item)
            }
        }
    }

    override fun onSeeAllLiveClassesClick() {
        viewState.addScreen(Screen.LIVE_CLASSES)
    }

    override fun onSeeAllFavoritesClick() {
        viewState.addScreen(Screen.FAVORITES_ALL)
    }

    override fun onSearchClick() {
        viewState.addScreen(Screen.SEARCH)
    }

    @Suppress("unused")
    @Subscribe
    fun onFavoriteChangeEvents(event: FavoriteChangeEvent) {
        // Only favorites are reloaded here; live classes stay as they are.
        fetchFavorites()
    }

    @Suppress("unused")
    @Subscribe(sticky = true)
    fun onPaymentChange(event: SuccessPaymentEvent) {
        onRefresh()
    }

    private fun fetchLiveClasses() {
        runOnBg(viewState::showLoading) {
            // Only the first page is requested. On success the chain goes on to fetchFavorites.
            repository.liveClassesCompleted(1).letOnUI(viewState::hideLoading) {
                when (it) {
                    is LiveClassesResult.Success -> proceedSuccessLiveClasses(it.liveClasses)
                    is LiveClassesResult.Offline -> viewState.showOffline()
                    is LiveClassesResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun fetchFavorites() {
        runOnBg(viewState::showLoading) {
            // The first argument is null and only the first page is fetched.
            repository.favorites(null, 1).letOnUI(viewState::hideLoading) {
                when (it) {
                    is FavoritesResult.Success -> proceedSuccessFavorites(it.items)
                    is FavoritesResult.Offline -> viewState.showOffline()
                    is FavoritesResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun changeFavorite(type: FavoriteType, item: FavoriteItem){
        // No loading callback is passed, so no loading indicator is shown during removal. Offline
        // and failure results go to the shared proceedOffline and proceedFailed handlers.
        runOnBg {
            // false asks the repository to unmark the item, which is why success reports a
            // removal.
            repository.setFavorite(type, item.id, false).letOnUI {
                when (it) {
                    is Result.Success -> proceedSuccessChangeFavorite()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    internal fun proceedSuccessLiveClasses(liveClasses: List<LiveClass>) {
        // Favorites are fetched even when no live classes came back. This keeps the favorites
        // section and showContent independent of an empty live list.
        fetchFavorites()
        if (liveClasses.isNotEmpty()) {
            viewState.showLiveClasses(liveClasses)
        } else {
            viewState.hideLiveClasses()
        }
    }

    internal fun proceedSuccessFavorites(favorites: List<FavoriteItem>) {
        // Called for an empty list as well, so the content area appears even with no favorites.
        viewState.showContent()
        if (favorites.isNotEmpty()) {
            viewState.showFavorites(favorites)
        } else {
            viewState.hideFavorites()
        }
    }

    internal fun proceedSuccessChangeFavorite() {
        // The list is fetched again from the repository instead of dropping the item locally.
        viewState.showInfoMessage("Removed from Bookmarks")
        fetchFavorites()
    }

}

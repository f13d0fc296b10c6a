/*
 * Drives the paged tips list by loading pages from the repository on a background thread and
 * handing results to the view on the UI thread. The shared page counter decides what each result
 * does: page 1 replaces the list or shows the empty state, and later pages append. Refresh,
 * payment, filter, favorite and tip watch events all reset to page 1 and reload. Tapping a tip
 * opens the player or the payment screen depending on its access, or toggles its favorite flag.
 */
package com.lorderel.ui.screens.tips

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.event.FilterChangeEvent
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.event.WatchChangeEvent
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.TipsResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class TipsPresenterImpl @Inject constructor(private val repository: LorderelRepository) : BasePresenter<TipsView>(), TipsPresenter {

    /**
     * Page to request next from the repository; it starts at 1, and proceedSuccess reads it to
     * choose between replacing and appending.
     */
    private var page = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchTips()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset before fetching so that proceedSuccess treats the result as a fresh first page.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // The page is advanced before the request; a failed load-more moves it back, so the next
        // call asks for the same page again.
        page++
        fetchOldTips()
    }

    override fun onTipClick(type: ItemTypeCLick, tip: Tip) {
        when (type) {
            ItemTypeCLick.FAVORITE -> {
                changeFavoriteTip(tip)
            }
            ItemTypeCLick.ITEM -> {
                // Only tips the user can access open in the player; other tips lead to the payment
                // screen.
                if (tip.accessed)
                    viewState.addScreen(Screen.PLAYER_TIP, tip)
                else
                    viewState.addScreen(Screen.PAYMENT)
            }
            else -> {
            }
        }
    }

    override fun onFilterClick() {
        viewState.addScreen(Screen.FILTER_DANCES)
    }

    /**
     * Sticky, so the latest event of this type posted before subscription is still delivered, and
     * it triggers a reload from page 1.
     */
    @Subscribe(sticky = true)
    fun onPaymentChange(event: SuccessPaymentEvent) {
        onRefresh()
    }

    @Subscribe(sticky = true)
    fun onFilterChange(event: FilterChangeEvent) {
        onRefresh()
    }

    @Subscribe
    fun onFavoriteChangeEvents(event: FavoriteChangeEvent) {
        onRefresh()
    }

    @Subscribe
    fun onWatchChangeEvent(event: WatchChangeEvent) {
        // Watch events for other kinds of data are ignored.
        if (event.data is Tip)
            onRefresh()
    }

    private fun fetchTips() {
        runOnBg({ viewState.showLoading() }) {
            val result = repository.tips(page)
            letOnUI(result, { viewState.hideLoading() }) {
                when (it) {
                    is TipsResult.Success -> proceedSuccess(it.tips)
                    is TipsResult.Offline -> viewState.showOffline()
                    is TipsResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun fetchOldTips() {
        // Unlike fetchTips, load-more shows no loading indicator.
        runOnBg {
            val result = repository.tips(page)
            letOnUI(result) {
                when (it) {
                    is TipsResult.Success -> proceedSuccess(it.tips)
                    is TipsResult.Offline -> { page--; viewState.showOffline() }
                    is TipsResult.Failure -> { page--; viewState.showError() }
                }
            }
        }
    }

    private fun changeFavoriteTip(tip: Tip) {
        runOnBg({ viewState.showLoading() }) {
            // Asks the repository for the opposite of the tip's current flag; the local tip
            // changes only after success, in proceedSuccessChangeFavorite.
            val result = repository.setFavorite(FavoriteType.TIP, tip.id, !tip.isFavorite)
            letOnUI(result, { viewState.hideLoading() }) {
                when (it) {
                    is Result.Success -> proceedSuccessChangeFavorite(tip)
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    private fun proceedSuccess(tips: List<Tip>) {
        if (page == 1) {
            if (tips.isNotEmpty()) {
                viewState.showContent()
                // A full page of 20 means more tips may be available
                viewState.showTips(tips, tips.size == 20)
            } else {
                viewState.showEmpty()
            }
        } else {
            // Later pages report more only while they are non-empty: page 3 returning 7 tips
            // passes true, and an empty page passes false, which ends load-more.
            viewState.addTips(tips, tips.isNotEmpty())
        }
    }

    private fun proceedSuccessChangeFavorite(tip: Tip) {
        // Flips the flag on the clicked tip to match the value just sent to the repository, then
        // hands the tip to setTip.
        tip.isFavorite = !tip.isFavorite
        viewState.setTip(tip)
    }
}

/*
 * Drives the search screen: it keeps the current query and page, fetches results from the
 * repository and turns them into a sectioned list for SearchView. Search clicks, refresh,
 * load-more and two sticky bus events all lead into search(), which passes the stored query and
 * page to repository.search. proceedSuccess then uses page to replace, empty or extend the list.
 */
package com.lorderel.ui.screens.search

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.PaymentStatus
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.SearchMultipleItem
import com.lorderel.data.models.Tip
import com.lorderel.data.models.event.FilterChangeEvent
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.response.SearchResponse
import com.lorderel.data.models.result.SearchResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class SearchPresenterImpl @Inject constructor(private val repository: LorderelRepository) :
    BasePresenter<SearchView>(), SearchPresenter {

    lateinit var status: PaymentStatus

    /**
     * The page asked for; 1 replaces the list, a later page is appended to it.
     */
    private var page = 1
    /**
     * Set only by onSearchClick with non-empty text, then reused by every later refresh, load-more
     * or bus-triggered search.
     */
    private var query = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Resetting to 1 makes proceedSuccess replace the list instead of appending to it.
        page = 1
        search()
    }

    override fun loadMore() {
        // The next search asks for the following page, and its results are appended through
        // addItems.
        page++
        search()
    }

    override fun onFilterClick() {
        viewState.addScreen(Screen.FILTER_DANCES)
    }

    override fun onSearchClick(query: String) {
        // Empty text leaves the previous query and list untouched.
        if (query.isEmpty())
            return
        this.query = query
        search()
    }

    /**
     * Sticky, so an event posted before registration is still delivered; its contents are not
     * read, and any filter change restarts from page 1.
     */
    @Subscribe(sticky = true)
    fun onFilterChange(event: FilterChangeEvent) {
        onRefresh()
    }

    @Subscribe(sticky = true)
    fun onPaymentChange(event: SuccessPaymentEvent) {
        onRefresh()
    }

    override fun onItemClick(item: Any) {
        when (item) {
            is LiveClass -> viewState.addScreen(Screen.LIVE_CLASS, LiveClassArgs(liveClass = item))
            is RecordedClass -> viewState.addScreen(Screen.RECORDED_CLASS, item)
            is Tip -> {
                // Tips the user cannot access open the payment screen instead of the player; items
                // of other types do nothing.
                if (item.accessed) {
                    viewState.addScreen(Screen.PLAYER_TIP, item)
                } else {
                    viewState.addScreen(Screen.PAYMENT)
                }
            }
        }
    }

    private fun search() {

        runOnBg({ viewState.showLoading() }) {
            val response = repository.search(query, page)
            response.letOnUI({ viewState.hideLoading() }) {
                when (it) {
                    is SearchResult.Success -> proceedSuccess(it.result)
                    is SearchResult.Offline -> viewState.showOfflineMessage()
                    is SearchResult.Failure -> viewState.showErrorMessage("Something went wrong...")
                }
            }
        }

    }

    fun proceedSuccess(result: SearchResponse.Result) {
        val items = mutableListOf<SearchMultipleItem>()
        if (result.liveClasses.isNotEmpty()) {
            items.add(SearchMultipleItem(SearchMultipleItem.Type.HEADER, "Live Classes"))
            items.addAll(result.liveClasses.map {
                SearchMultipleItem(
                    SearchMultipleItem.Type.LIVE_CLASS,
                    item = it
                )
            })
        }
        if (result.recordedClasses.isNotEmpty()) {
            items.add(SearchMultipleItem(SearchMultipleItem.Type.HEADER, "Recorded Classes"))
            items.addAll(result.recordedClasses.map {
                SearchMultipleItem(
                    SearchMultipleItem.Type.RECORD_CLASS,
                    item = it
                )
            })
        }
        if (result.tips.isNotEmpty()) {
            items.add(SearchMultipleItem(SearchMultipleItem.Type.HEADER, "Tips"))
            items.addAll(result.tips.map { SearchMultipleItem(SearchMultipleItem.Type.TIP, item = it) })
        }

        // Header rows count toward items.size, so a first page of 2 headers plus 18 results gives
        // 20 and signals more to load, while 20 results in three sections give 23 and do not.
        if (page == 1) {
            if (items.isNotEmpty()) {
                viewState.showContent()
                viewState.showItems(items, items.size == 20)
            } else {
                viewState.showEmpty()
            }

        } else {
            // Passes false when this page returned nothing.
            viewState.addItems(items, items.isNotEmpty())
        }

    }

}

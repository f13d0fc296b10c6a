/*
 * Loads the recorded classes of one category page by page from the repository and feeds them to
 * the view. The first page comes from fetchRecords, with a loading indicator, on first attach, on
 * refresh and on each favorite or filter change event. Later pages come from fetchOldRecords on
 * loadMore. Both pass success to proceedSuccess, which reads the shared page counter to choose
 * between replacing and appending items.
 */
package com.lorderel.ui.screens.category

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Category
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.event.FilterChangeEvent
import com.lorderel.data.models.result.RecordedClassesResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class CategoryPresenterImpl @Inject constructor(
        private val repository: LorderelRepository,
        private val category: Category
) : BasePresenter<CategoryView>(), CategoryPresenter {

    /**
     * Page number last requested; 1 means the list is rebuilt, and anything higher appends.
     */
    private var page = 1;

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
        fetchData()
        viewState.showTitle(category.name)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset before fetching, so proceedSuccess treats the result as a fresh first page.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // Incremented before the request; fetchOldRecords rolls it back on offline or failure, so
        // the next loadMore asks for the same page again.
        page++
        fetchOldRecords()
    }

    override fun fetchData() {
        super.fetchData()
        fetchRecords()
    }

    override fun onItemClick(recordedClass: RecordedClass) {
        viewState.addScreen(Screen.RECORDED_CLASS, recordedClass)
    }

    override fun onFilterClick() {
        viewState.addScreen(Screen.FILTER_DANCES)
    }

    @Subscribe
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent) {
        // Any favorite change reloads from page 1 and drops the pages loaded so far.
        onRefresh()
    }

    @Subscribe
    fun onFilterChangeEvent(event: FilterChangeEvent) {
        onRefresh()
    }

    private fun fetchRecords() {
        // The first lambda shows the loading indicator, and letOnUI's first lambda hides it before
        // the result is handled.
        runOnBg({
            viewState.showLoading()
        }) {
            repository.recordedClasses(category.id, page).letOnUI({
                viewState.hideLoading()
            }) { result ->
                if (result is RecordedClassesResult.Success) {
                    proceedSuccess(result.recordedClasses)
                } else if (result is RecordedClassesResult.Offline) {
                    viewState.showOffline()
                } else if (result is RecordedClassesResult.Failure) {
                    viewState.showError()
                }
            }
        }
    }

    private fun fetchOldRecords() {
        // Unlike fetchRecords, this shows no loading indicator and undoes the page increment when
        // the request does not succeed.
        runOnBg {
            repository.recordedClasses(category.id, page).letOnUI { result ->
                if (result is RecordedClassesResult.Success) {
                    proceedSuccess(result.recordedClasses)
                } else if (result is RecordedClassesResult.Offline) {
                    // For example, if loadMore moved page from 2 to 3, going offline puts it back
                    // to 2.
                    page--
                    viewState.showOffline()
                } else if (result is RecordedClassesResult.Failure) {
                    page--
                    viewState.showError()
                }
            }
        }
    }

    /**
     * On page 1, 20 items give showItems with hasMore true, 7 items give false, and 0 items give
     * showEmpty. On later pages, 0 items give addItems(empty, false), which turns load-more off
     * while page keeps its value until a refresh.
     */
    fun proceedSuccess(recordedClasses: List<RecordedClass>) {
        if (page == 1) {
            if (recordedClasses.isNotEmpty()) {
                viewState.showContent()
                // A full first page of 20 means more may follow
                viewState.showItems(recordedClasses, recordedClasses.size == 20)
            } else {
                viewState.showEmpty()
            }
        } else {
            viewState.addItems(recordedClasses, recordedClasses.isNotEmpty())
        }
    }
}

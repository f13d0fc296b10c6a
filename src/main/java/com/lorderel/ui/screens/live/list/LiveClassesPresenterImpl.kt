/*
 * Presents a paged list of live classes. On first attach it subscribes to the event bus and loads
 * page 1. Refresh, and the payment and filter events, reset the page to 1 and reload with a
 * loading indicator, while loadMore fetches the next page without one. Each repository call runs
 * through runOnBg, and its result comes back on the UI thread through letOnUI, where it is routed
 * by result type to viewState. The shared page counter is read by proceedSuccess to decide whether
 * results replace the list or are appended. Protected classes need their secret code validated
 * before they open.
 */
package com.lorderel.ui.screens.live.list

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassesArgs
import com.lorderel.data.models.event.FilterChangeEvent
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.result.LiveClassesResult
import com.lorderel.data.models.result.PaymentStatusResult
import com.lorderel.data.models.result.SecretValidateResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class LiveClassesPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    var args: LiveClassesArgs

) : BasePresenter<LiveClassesView>(), LiveClassesPresenter {

    /**
     * Current page number, starting at 1. Page 1 results replace the list, and higher pages are
     * appended to it.
     */
    private var page = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The bus subscription is what lets onPaymentChange and onFilterChange trigger reloads.
        addBusListener()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchLiveClasses()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset so that proceedSuccess treats the response as the first page and replaces the list
        // instead of appending.
        page = 1
        fetchData()
    }

    override fun loadMore() {
        // The page counter moves before the request and is rolled back when the request fails or
        // returns offline.
        page++
        fetchOldLiveClasses()
    }

    override fun onLiveClassClick(liveClass: LiveClass) {
        // Protected classes open the code dialog with an empty code and the flag true. After a
        // rejected code, proceedSuccessValidSecret passes the entered code and false instead.
        if (liveClass.protected) {
            viewState.showDialogPrivateCode(
                liveClass,
                "",
                true
            )
        } else {
            viewState.addScreen(
                Screen.LIVE_CLASS,
                LiveClassArgs(
                    live_and_future = true,
                    liveClass = liveClass
                )
            )
        }
    }

    override fun onPrivateCodeSubmitCLick(liveClass: LiveClass, code: String) {
        validateLiveClassSecret(liveClass, code)
    }

    override fun onFilterClick() {
        viewState.addScreen(Screen.FILTER_SUBJECTS)
    }

    override fun checkPaymentStatus() {
        runOnBg {
            repository
                .paymentStatus()
                .letOnUI { result ->
                    when (result) {
                        is PaymentStatusResult.Success -> {
                            // Only unsubscribed users are sent to the payment screen, and
                            // subscribed users see no change. Offline and Failure both close this
                            // screen with the same message.
                            if (!result.status.subscribed) {
                                viewState.addScreen(Screen.PAYMENT)
                                viewState.disableIsPaymentStatusShown()
                            }
                        }
                        is PaymentStatusResult.Offline -> viewState.closeScreen("Something went wrong...")
                        is PaymentStatusResult.Failure -> viewState.closeScreen("Something went wrong...")
                    }
                }
        }
    }

    /**
     * Both sticky handlers reset to page 1 and reload, so a payment or filter change replaces the
     * shown list.
     */
    @Suppress("unused")
    @Subscribe(sticky = true)
    fun onPaymentChange(event: SuccessPaymentEvent) {
        onRefresh()
    }

    @Suppress("unused")
    @Subscribe(sticky = true)
    fun onFilterChange(event: FilterChangeEvent) {
        onRefresh()
    }

    private fun fetchLiveClasses() {
        // showLoading runs before the background call, and hideLoading runs before the result is
        // handled.
        runOnBg(viewState::showLoading) {
            repository
                .liveClasses(page)
                .letOnUI(viewState::hideLoading) { result ->
                    when (result) {
                        is LiveClassesResult.Success -> {
                            proceedSuccess(result.liveClasses)
                        }
                        is LiveClassesResult.Offline -> viewState.showOffline()
                        is LiveClassesResult.Failure -> viewState.showError()
                    }
                }
        }
    }

    private fun fetchOldLiveClasses() {
        // Loads later pages without a loading indicator. On Offline or Failure the page is
        // decremented, so the next loadMore asks for the same page again: if page 3 fails, page
        // goes back to 2 and the next call requests 3.
        runOnBg {
            repository
                .liveClasses(page)
                .letOnUI { result ->
                    when (result) {
                        is LiveClassesResult.Success -> {
                            proceedSuccess(result.liveClasses)
                        }
                        is LiveClassesResult.Offline -> {
                            page--
                            viewState.showOffline()
                        }
                        is LiveClassesResult.Failure -> {
                            page--
                            viewState.showError()
                        }
                    }
                }
        }
    }

    private fun validateLiveClassSecret(liveClass: LiveClass, code: String) {
        runOnBg(viewState::showLoading) {
            repository
                .validateLiveClassSecret(liveClass.id, code)
                .letOnUI(viewState::hideLoading) { result ->
                    when (result) {
                        is SecretValidateResult.Success -> {
                            proceedSuccessValidSecret(liveClass, code, result.validate)
                        }
                        is SecretValidateResult.Offline -> viewState.showOffline()
                        is SecretValidateResult.Failure -> proceedSuccessValidSecret(liveClass, code, false)
                    }
                }
        }
    }

    private fun proceedSuccess(liveClasses: List<LiveClass>) {
        if (page == 1) {
            if (liveClasses.isNotEmpty()) {
                viewState.showContent()
                // The second argument is whether more can be loaded. A first page of 20 or more
                // items enables paging, so 20 items gives true and 19 gives false.
                viewState.showLiveClasses(liveClasses, liveClasses.size >= 20)
            } else {
                viewState.showEmpty()
            }
        } else {
            // A later page with items keeps paging on; an empty one ends it.
            viewState.addLiveClasses(liveClasses, liveClasses.isNotEmpty())
        }
    }

    private fun proceedSuccessValidSecret(liveClass: LiveClass, code: String, valid: Boolean) {
        if (valid) {
            // The accepted code is stored on the LiveClass before it is handed to the live class
            // screen.
            liveClass.secret = code
            viewState.addScreen(
                Screen.LIVE_CLASS,
                LiveClassArgs(
                    live_and_future = true,
                    liveClass = liveClass
                )
            )
        } else {
            viewState.showDialogPrivateCode(liveClass, code, false)
        }
    }

}

/*
 * Loads one live class through the repository and drives LiveClassView with the result: loading,
 * the video list, or the empty, error or offline state. On first attach it registers for bus
 * events, shows the title from the args and fetches. A refresh or a sticky payment event fetches
 * again. A video tap opens the calendar, the payment screen when access is missing, or the player
 * or the stream depending on completion.
 */
package com.lorderel.ui.screens.live.details

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.event.WatchChangeEvent
import com.lorderel.data.models.result.LiveClassResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class LiveClassPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    private val args: LiveClassArgs
) : BasePresenter<LiveClassView>(), LiveClassPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
        viewState.showTitle(args.liveClass.title)
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchLiveClass()
    }

    override fun onRefresh() {
        super.onRefresh()
        fetchData()
    }

    private fun fetchLiveClass() {
        // The first lambda shows loading. The second calls the repository and hands the result to
        // letOnUI, whose first lambda hides loading and whose second branches on the result type.
        runOnBg(
            {
                viewState.showLoading()
            },
            {
                // Each flag is sent as 1 when set and as null otherwise; for example, archive_only
                // true with live_and_future false passes (id, 1, null).
                val result = repository.liveClass(
                    args.liveClass.id,
                    if (args.archive_only) 1 else null,
                    if (args.live_and_future) 1 else null,
                )
                result.letOnUI(
                    {
                        viewState.hideLoading()
                    }) {
                    when (this) {
                        is LiveClassResult.Success -> proceedSuccess(liveClass)
                        is LiveClassResult.Failure -> viewState.showError()
                        is LiveClassResult.Offline -> viewState.showOffline()
                    }
                }
            })
    }

    override fun onVideoClick(typeCLick: ItemTypeCLick, video: LiveClassVideo) {
        when (typeCLick) {
            ItemTypeCLick.CALENDAR -> viewState.addScreen(Screen.CALENDAR, video)
            ItemTypeCLick.ITEM -> {
                // A video without access opens payment; a later SuccessPaymentEvent refetches the
                // class, so the accessed flags are reloaded.
                if (video.accessed) {
                    proceedSuccessClick(video)
                } else {
                    viewState.addScreen(Screen.PAYMENT)
                }
            }
            else -> {
            }
        }
    }

    override fun onRelatedRecordClick(recordedClass: RecordedClass) {
        viewState.addScreen(Screen.RECORDED_CLASS, recordedClass)
    }

    private fun proceedSuccessClick(video: LiveClassVideo) {
        if (video.status == LiveClassVideo.Status.COMPLETE)
            viewState.addScreen(Screen.PLAYER, video)
        else
            viewState.addScreen(Screen.STREAM, video)
    }

    private fun proceedSuccess(liveClass: LiveClass) {
        // Storing the fetched class keeps the title and id current for later refreshes; the
        // validated secret stays with it.
        liveClass.secret = args.liveClass.secret
        args.liveClass = liveClass
        if (liveClass.videos.isNotEmpty()) {
            // Each video gets the parent's id, title, instructor and secret, so a video passed to
            // addScreen carries them on its own.
            liveClass.videos.forEach {
                it.liveClassId = liveClass.id
                it.liveClassTitle = liveClass.title
                it.instructor = liveClass.instructor
                it.secret = liveClass.secret
            }
            viewState.showLiveClass(liveClass)
            viewState.showContent()
        } else {
            // An empty list shows the empty state and leaves the adapter's previous data in place.
            viewState.showEmpty()
        }
    }

    private fun proceedSuccessChangeFavoriteLiveClassVideo(
        video: LiveClassVideo
    ) {
        viewState.setVideo(video)
    }

    private fun proceedSuccessChangeWatched(video: LiveClassVideo) {
        // The event's own video object is marked watched in place before its row is replaced.
        video.apply { watched = true }
        viewState.setVideo(video)
    }

    //region bus listener
    @Subscribe(sticky = true)
    fun onPaymentChange(event: SuccessPaymentEvent) {
        // Sticky, so a payment event posted before registration is still delivered once this
        // presenter registers.
        onRefresh()
    }

    @Subscribe
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent) {
        if (event.data is LiveClassVideo)
            proceedSuccessChangeFavoriteLiveClassVideo(event.data)
    }

    @Subscribe
    fun onWatchChangeEvent(event: WatchChangeEvent) {
        if (event.data is LiveClassVideo)
            proceedSuccessChangeWatched(event.data)
    }
    //endregion
}

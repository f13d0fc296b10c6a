/*
 * Drives a video player screen for one of four content kinds, each held as a nullable constructor
 * value: a recorded class, a live class video, a tip or a move. On first attach it shows the title
 * and favorite state, then gets a playable URL. The URL comes straight from the object, or from
 * the repository for a live class video. Favorite toggling and watch reporting run repository
 * calls in the background, pass results back to the view, and post change events on the default
 * EventBus. When several values are set, the first non-null one in the order recorded class, live
 * class video, tip, move decides the info and the URL.
 */
package com.lorderel.ui.screens.player

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.event.WatchChangeEvent
import com.lorderel.data.models.result.RecordedResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@InjectViewState
class PlayerPresenterImpl @Inject constructor(
    private val repository: LorderelRepository,
    private val recordedClass: RecordedClass?,
    private var liveClassVideo: LiveClassVideo?,
    private var tip: Tip?,
    private var move: Move?
) :
    BasePresenter<PlayerView>(), PlayerPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Local copies let the compiler smart-cast the mutable properties after the null checks
        // below.
        val recordedClass = recordedClass
        val liveClassVideo = liveClassVideo
        val tip = tip
        val move = move
        if (recordedClass != null) {
            viewState.showInfo(recordedClass.title, null)
            viewState.setFavorite(recordedClass.isFavorite)
        } else if (liveClassVideo != null) {
            viewState.showInfo(liveClassVideo.liveClassTitle, null)
            viewState.setFavorite(liveClassVideo.favorite)
        } else if (tip != null) {
            viewState.showInfo(tip.title ?: "", null)
            viewState.setFavorite(tip.isFavorite)
        } else if (move != null) {
            // A move has no favorite state, so the favorite control gets null, and its subtitle
            // joins the group name and title with " : ".
            viewState.showInfo(move.classType.name, "${move.groupName} : ${move.title}")
            viewState.setFavorite(null)
        }
        // The title and favorite state come from local data first, while fetchData may still wait
        // on the network for a live stream URL.
        fetchData()
    }

    /**
     * A refresh repeats the same URL lookup, so a failed live stream request gets another attempt.
     */
    override fun onRefresh() {
        super.onRefresh()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        val recordedClass = recordedClass
        val liveClassVideo = liveClassVideo
        if (recordedClass != null) {
            proceedSuccess(recordedClass.videoUrl)
        } else if (liveClassVideo != null) {
            // A live class video carries no URL on the object, so watchStream asks the repository
            // for one.
            watchStream()
        } else if (tip != null) {
            proceedSuccess(tip!!.videoUrl)
        } else if (move != null) {
            proceedSuccess(move!!.videoUrl)
        }
    }

    override fun onFavoriteClick() {
        var favoriteType = FavoriteType.RECORDED_CLASS
        var id = 0
        var isFavorite = false

        val recordedClass = recordedClass
        val liveClassVideo = liveClassVideo
        val tip = tip

        if (recordedClass != null) {
            favoriteType = FavoriteType.RECORDED_CLASS
            id = recordedClass.id
            isFavorite = recordedClass.isFavorite
        } else if (liveClassVideo != null) {
            favoriteType = FavoriteType.LIVE_CLASS_VIDEO
            id = liveClassVideo.id
            isFavorite = liveClassVideo.favorite
        } else if (tip != null) {
            favoriteType = FavoriteType.TIP
            id = tip.id
            isFavorite = tip.isFavorite
        }
        runOnBg(viewState::showLoading) {
            // The request sends the opposite of the current flag, and local state changes only on
            // Success. For example, a tip with isFavorite false sends true and, on success, shows
            // "Added to Bookmarks".
            val response = repository.setFavorite(favoriteType, id, !isFavorite)
            letOnUI(response, viewState::hideLoading) { result ->
                when (result) {
                    is Result.Success -> proceedSuccessChangeFavorite(!isFavorite)
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    // Reports the watched time once the player is closed after some playback.
    override fun onClosePlayer(seconds: Long?) {
        // Null or zero seconds report nothing. For example, 90 seconds with only a tip set takes
        // the outer else branch, and markAsWatch(90) reaches its tip branch because move and
        // liveClassVideo are null.
        if (seconds != null && seconds != 0L) {
            if (move != null && move!!.isWatched) {
                if (tip != null && tip?.isWatched == true) {
                    if (liveClassVideo != null) {
                        markAsWatch(seconds.toInt())
                    }
                } else {
                    markAsWatch(seconds.toInt())
                }
            } else {
                markAsWatch(seconds.toInt())
            }
        }
    }

    /**
     * Expects liveClassVideo to be non-null; it is called only from fetchData's live class branch.
     */
    private fun watchStream() {
        runOnBg(viewState::showDialogLoading) {
            val response = repository.watchStream(
                liveClassVideo!!.liveClassId,
                liveClassVideo!!.id,
                liveClassVideo!!.secret
            )
            // The returned URL goes through proceedSuccess like the other kinds, while offline and
            // failure use the view's offline and dialog error states instead of closing the
            // screen.
            letOnUI(response, viewState::hideDialogLoading) { result ->
                when (result) {
                    is RecordedResult.Success -> proceedSuccess(result.url)
                    is RecordedResult.Offline -> viewState.showOffline()
                    is RecordedResult.Failure -> viewState.showDialogError(result.error)
                }
            }
        }
    }

    /**
     * Checks move first, then live class video, then tip. A recorded class has no branch, so no
     * watch time is reported for it. Offline results are dropped without a message, and failures
     * go to proceedFailed.
     */
    private fun markAsWatch(watchedSec: Int) {
        if (move != null) {
            runOnBg(viewState::showDialogLoading) {
                val response = repository.markAsWatchMove(move!!.id, watchedSec)
                letOnUI(response, viewState::hideDialogLoading) { result ->
                    when (result) {
                        is Result.Success -> {
                            // The event carries the same move instance the presenter holds.
                            EventBus.getDefault().post(WatchChangeEvent(move))
                        }
                        is Result.Offline -> {
                        }
                        is Result.Failure -> proceedFailed()
                    }
                }
            }
        } else if (liveClassVideo != null) {
            runOnBg(viewState::showDialogLoading) {
                // The live video call sends the two ids and the secret. watchedSec is not passed
                // for this type.
                val response = repository.markAsWatchLiveClassVideo(
                    liveClassVideo!!.liveClassId,
                    liveClassVideo!!.id,
                    liveClassVideo!!.secret
                )
                letOnUI(response, viewState::hideDialogLoading) { result ->
                    when (result) {
                        is Result.Success -> {
                            EventBus.getDefault().post(WatchChangeEvent(liveClassVideo))
                        }
                        is Result.Offline -> {
                        }
                        is Result.Failure -> proceedFailed()
                    }
                }
            }
        } else if (tip != null) {
            runOnBg(viewState::showDialogLoading) {
                val response = repository.markAsWatchTip(tip!!.id, watchedSec)
                letOnUI(response, viewState::hideDialogLoading) { result ->
                    when (result) {
                        is Result.Success -> EventBus.getDefault().post(WatchChangeEvent(tip))
                        is Result.Offline -> {
                        }
                        is Result.Failure -> proceedFailed()
                    }
                }
            }
        }
    }

    private fun proceedSuccess(url: String?) {
        // A null or empty URL closes the screen with a message instead of starting playback.
        if (url.isNullOrEmpty()) viewState.closeScreen("Video not available")
        else {
            viewState.showContent()
            viewState.showStream(url)
        }
    }

    /**
     * Receives the new flag only after the repository has accepted the change.
     */
    private fun proceedSuccessChangeFavorite(isFavorite: Boolean) {
        viewState.showInfoMessage(if (isFavorite) "Added to Bookmarks" else "Removed from Bookmarks")
        val recordedClass = recordedClass
        val liveClassVideo = liveClassVideo
        val tip = tip

        // Every non-null object gets the new flag, but only the first one in the order below is
        // posted in an event.
        recordedClass?.isFavorite = isFavorite
        liveClassVideo?.favorite = isFavorite
        tip?.isFavorite = isFavorite

        viewState.setFavorite(isFavorite)
        if (recordedClass != null) {
            EventBus.getDefault().post(FavoriteChangeEvent(recordedClass))
        } else if (liveClassVideo != null) {
            EventBus.getDefault().post(FavoriteChangeEvent(liveClassVideo))
        } else if (tip != null) {
            EventBus.getDefault().post(FavoriteChangeEvent(tip))
        }
    }
}

/*
 * Runs a live class stream screen: on first attach it shows the instructor and fetches the stream,
 * and a successful fetch leads to a connect call that opens the socket. proceedSuccessFetch merges
 * the fetched video with the known class id and secret, then shows the intro, pause or
 * broken-connection state before connecting. Socket status, pause and message events then update
 * the shared video and drive the view. The socket opens only after a fetch has succeeded, so intro
 * is set before any event handler reads it. The pause countdown is cancelled before each
 * replacement and on destroy.
 */
package com.lorderel.ui.screens.live.stream

import android.os.CountDownTimer
import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Intro
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.LiveClassVideo.Status.CONNECTION_BROKEN
import com.lorderel.data.models.LiveClassVideo.Status.LIVE
import com.lorderel.data.models.LiveClassVideo.Status.STARTED
import com.lorderel.data.models.LiveClassVideo.Status.UPLOAD_STARTED
import com.lorderel.data.models.Message
import com.lorderel.data.models.Pause
import com.lorderel.data.models.Status
import com.lorderel.data.models.result.LiveClassVideoResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.StreamResult
import com.lorderel.data.socket.SocketManager
import com.lorderel.data.socket.SocketManager.Events.MESSAGE
import com.lorderel.data.socket.SocketManager.Events.PAUSE
import com.lorderel.data.socket.SocketManager.Events.STATUS
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen.LIVE_CLASS_FEEDBACK
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import com.lorderel.utils.extensions.timer
import com.lorderel.utils.extensions.toTimerTime
import javax.inject.Inject

@InjectViewState
class StreamPresenterImpl @Inject constructor(
        private val repository: LorderelRepository,
        private val socketManager: SocketManager,
        private var video: LiveClassVideo
) : BasePresenter<StreamView>(), StreamPresenter {

    /**
     * Assigned only in proceedSuccessFetch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intro: Intro
    /**
     * Holds the running pause countdown, or null until a pause with remaining time arrives.
     */
    private var timerPause: CountDownTimer? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInstructorInfo(video.instructor)
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the socket opened in proceedSuccessConnect and stops the countdown so its
        // callbacks no longer reach the view.
        socketManager.disconnect()
        timerPause?.cancel()
    }

    override fun fetchData() {
        super.fetchData()
        fetchStream()
    }

    override fun onSendMessageClick(message: String) {
        // Empty input sends no request.
        if (message.isNotEmpty()) sendMessage(message)
    }

    private fun fetchStream() {
        runOnBg(viewState::showDialogLoading) {
            val response = repository.stream(video.liveClassId, video.id, video.secret)
            response.letOnUI(viewState::hideDialogLoading, { result ->
                when (result) {
                    is LiveClassVideoResult.Success -> proceedSuccessFetch(result.intro, result.liveClassVideo)
                    is LiveClassVideoResult.Offline -> viewState.showOffline()
                    is LiveClassVideoResult.Failure -> viewState.showError()
                }
            })
        }
    }

    private fun connectStream() {
        runOnBg(viewState::showDialogLoading) {
            val response = repository.connectStream(video.liveClassId, video.id, video.secret)
            response.letOnUI(viewState::hideDialogLoading, { result ->
                when (result) {
                    is StreamResult.Success -> proceedSuccessConnect(result.url, result.token)
                    is StreamResult.Offline -> viewState.showOffline()
                    is StreamResult.Failure -> viewState.showError()
                }
            })
        }
    }

    private fun sendMessage(message: String) {
        runOnBg {
            val response = repository.sendStreamMessage(message, video.liveClassId, video.id)
            response.letOnUI { result ->
                when (result) {
                    is Result.Success -> proceedSuccessSendMessage()
                    is Result.Failure -> proceedFailed(result.error)
                }
            }
        }
    }

    /**
     * liveClassId is saved before the field is replaced, and secret is copied onto the incoming
     * video, so both survive the swap to the fetched object.
     */
    fun proceedSuccessFetch(intro: Intro, video: LiveClassVideo) {
        this.intro = intro
        // Keep the current live class id and secret on the fetched video
        val liveClassId = this.video.liveClassId
        video.secret = this.video.secret
        this.video = video
        this.video.liveClassId = liveClassId

        // There is no else branch, so any other status shows nothing here but still proceeds to
        // connect.
        when {
            this.video.status == STARTED -> viewState.loadIntro(intro.liveIntro)
            this.video.status == LIVE && this.video.isPaused -> {
                proceedPause(this.video.pauseData)
            }
            this.video.status == CONNECTION_BROKEN -> viewState.showConnectionBroken()
        }
        // Connects whatever the status is, so socket events arrive even during the intro or a
        // pause.
        connectStream()
    }

    fun proceedSuccessConnect(url: String, token: String) {
        video.url = url
        // Each payload is cast by event type; a payload of another type throws ClassCastException.
        socketManager.connect(token) { event, data ->
            when (event) {
                STATUS -> proceedStatus(data as Status)
                PAUSE -> proceedPause(data as Pause)
                MESSAGE -> proceedMessage(data as Message)
            }
        }
        // Otherwise the stream is not shown here; it appears after the 3-2-1 sequence finishes,
        // through onEnd321.
        if ((video.status == LIVE || video.status == CONNECTION_BROKEN) && !video.isPaused) {
            viewState.showStream(url)
        }
    }

    private fun proceedStatus(status: Status) {
        // status is read after statusId is updated, so the branch follows the new value.
        video.statusId = status.statusId
        when (video.status) {
            LIVE -> viewState.load321(intro.live321)
            CONNECTION_BROKEN -> viewState.showConnectionBroken()
            UPLOAD_STARTED -> viewState.loadOutro(intro.liveOutro)
        }
    }

    private fun proceedPause(pause: Pause) {
        video.pause = pause.pause
        video.pausedAt = pause.pausedAt

        viewState.loadPause(intro.liveCountdown)

        // A finished pause stops the countdown and plays 3-2-1; a pause with time left restarts
        // it; any other pause just hides the time.
        if (pause.isFinish) {
            timerPause?.cancel()
            viewState.hidePauseTime()
            viewState.load321(intro.live321)
        } else if (pause.isTimeAvailable()) {
            timerPause?.cancel()
            // The first callback hides the time, and the second shows restTime formatted by
            // toTimerTime.
            timerPause = timer(pause.restTime,
                    { viewState.hidePauseTime() },
                    { viewState.showPauseTime(pause.restTime.toTimerTime) }
            )
        } else {
            timerPause?.cancel()
            viewState.hidePauseTime()
        }
    }

    private fun proceedMessage(message: Message) {
        viewState.showChatMessage(message)
    }

    fun proceedSuccessSendMessage() {
        viewState.clearInput()
    }

    fun onEnd321() {
        // url is set in proceedSuccessConnect; if this runs before a connect succeeds, the !!
        // throws.
        viewState.showStream(video.url!!)
    }

    fun onEndOutro() {
        // Passes the merged video, which keeps the preserved class id and secret.
        viewState.showScreen(LIVE_CLASS_FEEDBACK, video)
    }
}

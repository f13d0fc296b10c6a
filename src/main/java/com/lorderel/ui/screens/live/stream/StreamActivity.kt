/*
 * Plays a live class video with ExoPlayer next to a chat list, and the presenter drives it through
 * the StreamView callbacks. Each load method goes through showStream, which picks the media source
 * type from the URL and resets the single shared player. The load method then chooses whether the
 * clip loops or reports its end back to the presenter. The player is built once from setupUI and
 * freed on destroy or on error. Clicks and the keyboard return action forward the typed text to
 * the presenter.
 */
package com.lorderel.ui.screens.live.stream

import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.Message
import com.lorderel.data.models.response.Error
import com.lorderel.data.socket.SocketManager
import com.lorderel.databinding.ActivityStreamBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.live.stream.adapter.StreamChatAdapter
import com.lorderel.utils.extensions.addOnReturnActionClick
import com.lorderel.utils.extensions.clear
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show
import com.lorderel.utils.extensions.showed
import com.lorderel.utils.extensions.text

import org.jetbrains.anko.sdk27.coroutines.onTouch

import toothpick.Toothpick

class StreamActivity : BaseActivity(), StreamView {
    lateinit var binding: ActivityStreamBinding
    /**
     * Moxy creates this through providePresenter below.
     */
    @InjectPresenter lateinit var presenter: StreamPresenterImpl
    /**
     * Null before initPlayer and after releasePlayer, so every later call through the safe-call
     * operator does nothing then.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Holds only the listener added by listenForEnd, so that showStream can detach it before
     * preparing the next clip.
     */
    private var endListener: Player.EventListener? = null
    private val adapter by lazy {
        StreamChatAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun onDestroy() {
        // Frees the player and sets it to null before the base teardown runs.
        releasePlayer()
        super.onDestroy()
    }

    override fun setupUI() {
        super.setupUI()

        binding.rvMessages.adapter = adapter
        binding.rvMessages.onTouch { _, _ -> }
        binding.btnClose.onClick { presenter.onBackClick() }
        binding.btnSend.onClick { presenter.onSendMessageClick(binding.etMessage.text()) }
        binding.etMessage.addOnReturnActionClick { presenter.onSendMessageClick(binding.etMessage.text()) }
        binding.playerView.onClick {
            // The toolbar's current visibility decides the new state for all three views, so one
            // tap hides them together and the next tap shows them together.
            val isVisible = binding.toolbar.isShown.not()
            binding.toolbar.showed(isVisible)
            binding.groupMessages.showed(isVisible)
            binding.rvMessages.showed(isVisible)
        }

        // Runs after the binding is inflated, because initPlayer attaches the player to
        // playerView.
        initPlayer()
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.onRefresh()
    }

    override fun showError(error: Error) {
        super.showError(error)

        // Stops and frees the player along with the base error display.
        releasePlayer()
    }

    override fun showInstructorInfo(instructor: Instructor) {
        binding.viewInstructorInfo.setInstructor(instructor)
    }

    override fun showStream(url: String) {
        // runOnUiThread runs the block at once when the caller is already on the UI thread, and
        // posts it otherwise.
        runOnUiThread {
            binding.connectionBrokenView.hide()
            binding.tvPauseTime.hide()
            binding.playerView.show()

            // A substring match, so "clip.mp4" and a URL with ".mp4" anywhere in it load as a
            // progressive file, while "live.m3u8" goes to the HLS factory.
            val source = if(url.contains(".mp4")) {
                val dataSourceFactory = DefaultDataSourceFactory(this@StreamActivity, Util.getUserAgent(this@StreamActivity, "ExoPlayer"))
                val extractorsFactory = DefaultExtractorsFactory()
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(url))
            } else {
                val hlsMediaSourceFactory = HlsMediaSource.Factory(DefaultDataSourceFactory(this, "LORDEREL"))
                hlsMediaSourceFactory.createMediaSource(Uri.parse(url))
            }

            // stop(true) clears the old source, and removing endListener keeps the previous clip's
            // end from firing a callback. Repeat is reset to off, and prepare resets both position
            // and state for the new source.
            player?.let {
                it.stop(true)
                endListener?.let { l -> it.removeListener(l) }
                endListener = null
                it.repeatMode = Player.REPEAT_MODE_OFF
                it.prepare(source, true, true)
                it.addListener(object : Player.EventListener {

                })
            }
        }
    }

    override fun clearInput() {
        binding.etMessage.clear()
    }

    override fun showChatMessage(message: Message) {
        // Each new message is inserted at index 0 and the list scrolls there, so the newest
        // message stays in view.
        adapter.addData(0, message)
        binding.rvMessages.scrollToPosition(0)
    }

    override fun loadPause(url: String) {
        showStream(url)
        // Set after showStream, which switches repeat off, so the pause clip loops until another
        // load call replaces it.
        player?.repeatMode = Player.REPEAT_MODE_ALL
    }

    override fun loadIntro(url: String) {
        showStream(url)
        // Loops the intro clip in the same way as the pause clip.
        player?.repeatMode = Player.REPEAT_MODE_ALL
    }

    override fun load321(url: String) {
        hidePauseTime()
        showStream(url)
        // The presenter is told when the countdown clip finishes, so it can choose what plays
        // next.
        listenForEnd(presenter::onEnd321)
    }

    override fun loadOutro(url: String) {
        hidePauseTime()
        showStream(url)
        // Same end hook as load321, but it calls onEndOutro.
        listenForEnd(presenter::onEndOutro)
    }

    /**
     * The end listener is attached on the UI thread after showStream has removed the previous one,
     * so only the current clip can report its end.
     */
    private fun listenForEnd(onEnd: () -> Unit) {
        runOnUiThread {
            // With REPEAT_MODE_ALL the clip would restart and never reach STATE_ENDED, so repeat
            // must be off.
            player?.repeatMode = Player.REPEAT_MODE_OFF
            val listener = object: Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // onEnd runs each time the player reports the ended state, not only the first
                    // time.
                    if(playbackState == Player.STATE_ENDED) {
                        onEnd()
                    }
                }
            }
            endListener = listener
            player?.addListener(listener)
        }
    }

    override fun showConnectionBroken() {
        binding.connectionBrokenView.show()
    }

    override fun showPauseTime(time: String) {
        binding.tvPauseTime.show()
        binding.tvPauseTime.text = time
    }

    override fun hidePauseTime() {
        binding.tvPauseTime.hide()
    }

    private fun initPlayer() {
        // The guard keeps the existing player if setupUI runs again.
        if(player == null) {
            player = SimpleExoPlayer.Builder(this).build()
            binding.playerView?.player = player
            // Each source that showStream prepares later starts playing without a separate play
            // call.
            player?.playWhenReady = true
            binding.playerView?.player?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // Logs every state change of the player.
                    Log.d("LOGGER", "playWhenReady = $playWhenReady, playbackState = $playbackState")
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                }
            })
        }
    }

    private fun releasePlayer() {
        // Does nothing when no player exists, and clearing the field makes a second call harmless.
        player?.let {
            it.playWhenReady = false
            it.stop()
            it.release()
            player = null
        }
    }

    @ProvidePresenter
    fun providePresenter(): StreamPresenterImpl {
        // The extra is cast without a null check, so a missing "liveClassVideo" throws here. The
        // stream has its own socket manager, so connecting it leaves the main screen's socket open.
        return StreamPresenterImpl(Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java),
                SocketManager(applicationContext),
                (intent.getSerializableExtra("liveClassVideo") as LiveClassVideo))
    }
}

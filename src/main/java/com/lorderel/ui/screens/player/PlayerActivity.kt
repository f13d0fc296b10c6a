/*
 * Full-screen activity that plays an HLS stream in an ExoPlayer and forwards user actions to a
 * Moxy presenter. The presenter is built from intent extras in providePresenter and drives the
 * screen back through PlayerView callbacks such as showInfo, setFavorite and showStream. onCreate
 * inflates the layout, hides the system bars and builds the player, so the player exists before
 * showStream prepares a source. On destroy the current position is reported to the presenter
 * before the player is released.
 */
package com.lorderel.ui.screens.player

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.databinding.ActivityPlayerBinding
import com.lorderel.databinding.ViewPlaybackControlViewBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show
import toothpick.Toothpick

class PlayerActivity : BaseActivity(), PlayerView {

    @InjectPresenter
    lateinit var presenter: PlayerPresenterImpl

    lateinit var binding: ActivityPlayerBinding
    lateinit var binding2: ViewPlaybackControlViewBinding

    private var player: SimpleExoPlayer? = null
    /**
     * Volume saved when muting, so the next toggle can restore it; starts at full volume.
     */
    private var lastVolume = 1F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        // The playback controls live inside playerView, so their binding is taken from the parent
        // of btnVolume; this relies on that parent being the root of the control layout.
        binding2 = ViewPlaybackControlViewBinding.bind(binding.playerView.findViewById<View>(R.id.btnVolume).parent as View)
        setContentView(binding.root)

        hideSystemUiFullScreen()
        setupToolbar()
        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Position is read in milliseconds and divided down to whole seconds, e.g. 95500 ms gives
        // 95; this must run before releasePlayer, which nulls player and would make the value
        // null.
        presenter.onClosePlayer(player?.currentPosition?.div(1000))
        releasePlayer()
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnClose.onClick { presenter.onBackClick() }
        binding.btnFavorite.onClick { presenter.onFavoriteClick() }
        binding2.btnVolume.onClick { toggleVolume() }
        initPlayer()
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.onRefresh()
    }

    override fun showInfo(title: String, subtitle: String?) {
        binding.tvTitle.text = title
        // A null subtitle leaves the subtitle view in whatever state it already had.
        subtitle?.let {
            binding.tvSubtitle.show()
            binding.tvSubtitle.text = subtitle
        }
    }

    override fun setFavorite(isFavorite: Boolean?) {
        // Null means the favorite state is unknown, so the button is left as it was; a value shows
        // the button with checked or default artwork.
        isFavorite?.let { fromServer ->
            binding.btnFavorite.show()
            binding.btnFavorite.setBackgroundResource(if (fromServer) R.drawable.btn_bookmark_video_checked else R.drawable.btn_bookmark_video_default)
            binding.btnFavorite.setImageResource(if (fromServer) R.drawable.ic_bookmark_checked else R.drawable.ic_bookmark_default)
        }
    }

    override fun showChatMessage(message: String) {
    }

    override fun showStream(url: String) {
        val mediaSource = HlsMediaSource.Factory(DefaultDataSourceFactory(this, "LORDEREL"))
            .createMediaSource(Uri.parse(url))
        // Reuses the existing player without resetting its position or state; since playWhenReady
        // is already set, playback starts once the stream is ready.
        player?.prepare(mediaSource, false, false)
    }

    private fun initPlayer() {
        // Guard keeps repeated setup calls from building a second player.
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).build()
            binding.playerView?.player = player
            player?.playWhenReady = true
            // Any playback error opens the error dialog of the base activity.
            binding.playerView?.player?.addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    showDialogError()
                }
            })
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUiFullScreen() {
        // Combines the immersive-sticky fullscreen flags, so the status and navigation bars stay
        // hidden until the user swipes them back in.
        binding.playerView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or SYSTEM_UI_FLAG_LOW_PROFILE or SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun toggleVolume() {
        // A missing player also takes this branch, because null differs from 0F, so lastVolume
        // falls back to 1F. Example: at 0.6 the player is muted and 0.6 is saved; the next tap
        // restores 0.6.
        if (player?.volume != 0F) {
            lastVolume = player?.volume ?: 1F
            player?.volume = 0F
            binding2.btnVolume.setImageDrawable(resources.getDrawable(R.drawable.ic_volume_off))
        }
        else {
            player?.volume = lastVolume
            binding2.btnVolume.setImageDrawable(resources.getDrawable(R.drawable.ic_volume))
        }
    }

    @ProvidePresenter
    fun providePresenter(): PlayerPresenterImpl {
        // The repository comes from the app Toothpick scope; each extra is cast with as?, so an
        // absent or mismatched extra becomes null.
        return PlayerPresenterImpl(
                Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java),
                intent.getSerializableExtra("recordedClass") as? RecordedClass,
                intent.getSerializableExtra("liveClassVideo") as? LiveClassVideo,
                intent.getSerializableExtra("tip") as? Tip,
                intent.getSerializableExtra("move") as? Move
        )
    }
}

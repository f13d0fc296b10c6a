/*
 * Plays the onboarding video in a loop. instance stores the url in the arguments, and setupUI
 * replaces any existing player with a new ExoPlayer. It attaches that player to the view and
 * starts looping playback of the url as a progressive stream, and onDestroy releases the last
 * player.
 */
package com.lorderel.ui.screens.onboarding.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorderel.R
import com.lorderel.base.BaseFragment
import com.lorderel.databinding.FragmentOnboardingVideoBinding

class OnboardingVideoFragment : BaseFragment() {

    lateinit var binding: FragmentOnboardingVideoBinding

    /**
     * Nullable so releasePlayer can run before any player exists; it holds the player that setupUI
     * built most recently.
     */
    private var player: SimpleExoPlayer? = null

    companion object {
        fun instance(url: String) = OnboardingVideoFragment().apply {
            arguments = bundleOf(Pair("url", url))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingVideoBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        releasePlayer()
        player = SimpleExoPlayer.Builder(requireActivity()).build()

        binding.playerView.player = player

        val dataSource = DefaultDataSourceFactory(
            requireActivity(),
            Util.getUserAgent(requireActivity(), "ExoPlayer")
        )
        val extractorFactory = DefaultExtractorsFactory()
        // A progressive source reads the url as a single media file rather than as an adaptive
        // stream.
        val uri = Uri.parse(arguments!!.getString("url"))
        val mediaSource = ProgressiveMediaSource.Factory(dataSource, extractorFactory).createMediaSource(uri)

        // prepare is called with resetPosition and resetState both false. REPEAT_MODE_ALL loops
        // the clip, and playWhenReady starts it as soon as it has buffered.
        player?.prepare(mediaSource, false, false)
        player?.repeatMode = Player.REPEAT_MODE_ALL
        player?.playWhenReady = true
    }

    override fun getLayoutResId() = R.layout.fragment_onboarding_video

    /**
     * The player is created in setupUI, which releases any previous one; the last one is released
     * here, so it lives until the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    /**
     * This stops and then releases the player but leaves the field pointing at it, so setupUI
     * assigns a new player right after calling this.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.release()
    }
}

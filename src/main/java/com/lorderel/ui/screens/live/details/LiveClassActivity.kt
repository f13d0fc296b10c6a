/*
 * Hosts the live class details screen. It builds its presenter from the repository in the
 * Toothpick scope "Scopes#App" and from the LiveClassArgs in the intent. The presenter then calls
 * back through LiveClassView to set the toolbar title, fill the video list or update a single
 * video. Taps in the list go straight to the presenter's onVideoClick, and the retry action
 * triggers a refresh.
 */
package com.lorderel.ui.screens.live.details

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.databinding.ActivityLiveClassBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.live.details.adapter.LiveClassVideosAdapter
import toothpick.Toothpick

class LiveClassActivity : BaseActivity(), LiveClassView {

    lateinit var binding: ActivityLiveClassBinding

    @InjectPresenter
    lateinit var presenter: LiveClassPresenterImpl

    /**
     * Lazy, so presenter is read on first use in setupUI rather than at construction, when the
     * lateinit field is not yet set.
     */
    private val adapter by lazy { LiveClassVideosAdapter(presenter::onVideoClick) }

    @ProvidePresenter
    fun providePresenter(): LiveClassPresenterImpl {
        val repository = Toothpick
            .openScope("Scopes#App")
            .getInstance<LorderelRepository>(LorderelRepository::class.java)

        // The cast throws if the intent has no "args" extra of this type.
        val args = intent.getSerializableExtra("args") as LiveClassArgs
        return LiveClassPresenterImpl(repository, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.rvVideos.adapter = adapter
    }

    override fun onRetryClick() {
        presenter.onRefresh()
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showLiveClass(liveClass: LiveClass) {
        adapter.setNewData(liveClass.videos)
    }

    override fun setVideo(video: LiveClassVideo) {
        adapter.setVideo(video)
    }
}

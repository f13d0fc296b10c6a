/*
 * Shows archived live classes in a paged list driven by ArchiveClassesPresenterImpl. The presenter
 * comes from providePresenter, and the adapter forwards class taps and load-more requests to it.
 * The presenter calls showArchiveClasses to replace the list and addArchiveClasses to append a
 * page. In both cases hasMore turns paging on or off.
 */
package com.lorderel.ui.screens.classes.archive

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.ArchiveArgs
import com.lorderel.data.models.LiveClass
import com.lorderel.databinding.ActivityArchiveBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.live.list.adapter.LiveClassesAdapter
import com.lorderel.ui.view.LoadMoreView
import com.lorderel.utils.extensions.showDialogPrivateCode
import toothpick.Toothpick

class ArchiveClassesActivity : BaseActivity(), ArchiveClassesView {

    @InjectPresenter
    lateinit var presenter: ArchiveClassesPresenterImpl

    lateinit var binding: ActivityArchiveBinding
    private lateinit var dialog: MaterialDialog

    /**
     * A bound reference reads `presenter` when the adapter is built. Lazy defers this until
     * setupUI, after super.onCreate, so the lateinit field has to be set by then.
     */
    private val adapter by lazy { LiveClassesAdapter(presenter::onLiveClassClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvClasses.adapter = adapter
        adapter.setLoadMoreView(LoadMoreView())
        // Scrolling near the end of rvClasses triggers presenter.loadMore.
        adapter.setOnLoadMoreListener(presenter::loadMore, binding.rvClasses)
    }

    /**
     * Retry goes through onRefresh, so the list is rebuilt through showArchiveClasses.
     */
    override fun onRetryClick() = presenter.onRefresh()

    override fun showArchiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        with(adapter) {
            // Replaces the whole list, dropping any pages loaded earlier.
            setNewData(liveClasses)
            setEnableLoadMore(hasMore)
        }
    }

    override fun addArchiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        with(adapter) {
            addData(liveClasses)
            // Ends the current loading state before hasMore decides whether another page can be
            // requested.
            loadMoreComplete()
            setEnableLoadMore(hasMore)
        }
    }

    override fun showDialogPrivateCode(liveClass: LiveClass, code: String, isValid: Boolean) {
        dialog = showDialogPrivateCode(liveClass, code, isValid, presenter::onPrivateCodeSubmitCLick)
    }

    /**
     * This is the factory that the generated binder's providePresenter calls.
     */
    @ProvidePresenter
    fun providePresenter(): ArchiveClassesPresenterImpl {
        // Throws if the intent has no "args" extra or the app scope has no LorderelRepository.
        return ArchiveClassesPresenterImpl(
            Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)!!,
            intent.getSerializableExtra("args") as ArchiveArgs
        )
    }
}

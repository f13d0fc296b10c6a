/*
 * Shows a paged list of live classes and passes user actions to LiveClassesPresenterImpl. The
 * presenter is built in providePresenter from the app-scoped repository and the "args" argument.
 * The first page comes through showLiveClasses. Scrolling to the end calls presenter.loadMore, and
 * later pages come through addLiveClasses. A Preferences flag limits the payment-status check
 * until the presenter calls disableIsPaymentStatusShown.
 */
package com.lorderel.ui.screens.live.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseFragment
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassesArgs
import com.lorderel.data.preferences.Preferences
import com.lorderel.databinding.FragmentLiveClassesBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.live.list.adapter.LiveClassesAdapter
import com.lorderel.ui.view.LoadMoreView
import com.lorderel.utils.extensions.showDialogPrivateCode

import toothpick.Toothpick

class LiveClassesFragment : BaseFragment(), LiveClassesView {

    @InjectPresenter
    lateinit var presenter: LiveClassesPresenterImpl

    lateinit var binding: FragmentLiveClassesBinding
    /**
     * Lazy, so the presenter reference is read on first use, after the presenter has been bound.
     */
    private val adapter: LiveClassesAdapter by lazy { LiveClassesAdapter(presenter::onLiveClassClick) }
    private var dialog: MaterialDialog? = null

    override fun getLayoutResId() = R.layout.fragment_live_classes

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveClassesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the presenter's args, so the presenter must already be bound when onCreate runs.
        setHasOptionsMenu(presenter.args.isShowMenuFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks payment only while the stored flag is false. disableIsPaymentStatusShown sets the
        // flag, so later views skip the check.
        if (!Preferences(requireContext()).isPaymentShowed) {
            presenter.checkPaymentStatus()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (presenter.args.isShowMenuFilter) {
            inflater.inflate(R.menu.menu_live, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens the filter, because the only menu inflated is menu_live.
        presenter.onFilterClick()
        return super.onOptionsItemSelected(item)
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvLiveClasses.adapter = adapter
        adapter.setLoadMoreView(LoadMoreView())
        adapter.setOnLoadMoreListener({
            presenter.loadMore()
        }, binding.rvLiveClasses)
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.onRefresh()
    }

    override fun showLiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        // Replaces all rows with the first page and enables load-more only when hasMore is true.
        adapter.setNewData(liveClasses)
        adapter.setEnableLoadMore(hasMore)
    }

    override fun addLiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean) {
        adapter.addData(liveClasses)
        // Ends the current load-more spinner before deciding whether more pages may load.
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(hasMore)
    }

    override fun showDialogPrivateCode(liveClass: LiveClass, code: String, isValid: Boolean) {
        // Keeps the dialog so the fragment holds a reference to it. Submitting the dialog calls
        // back into the presenter with the entered code.
        dialog = context?.showDialogPrivateCode(liveClass, code, isValid, presenter::onPrivateCodeSubmitCLick)
    }

    override fun disableIsPaymentStatusShown() {
        Preferences(requireContext()).isPaymentShowed = true
    }

    @ProvidePresenter
    fun providePresenter(): LiveClassesPresenterImpl {
        val repository = Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)
        // The fragment's arguments must hold a LiveClassesArgs under "args", otherwise the
        // non-null cast throws.
        val args = arguments?.getSerializable("args") as LiveClassesArgs
        return LiveClassesPresenterImpl(repository, args)
    }
}

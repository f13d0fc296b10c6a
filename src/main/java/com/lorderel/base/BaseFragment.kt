/*
 * Gives MVP screens a shared fragment base that inflates the subclass layout, wires retry controls
 * and switches between content, empty, offline and error views that subclasses place in their
 * layouts under fixed ids. Presenters drive it through BaseView calls: the loading and state
 * methods toggle those views, message methods show toasts, and the navigation methods map a Screen
 * value plus loosely typed arguments to activity launches. A lazily created progress dialog is
 * shown and hidden on the UI thread and dismissed whenever the fragment pauses. Many BaseView
 * callbacks are empty here, so subclasses override only the ones they need.
 */
package com.lorderel.base

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.MvpAppCompatFragment
import com.kaopiz.kprogresshud.KProgressHUD
import com.lorderel.R
import com.lorderel.data.models.Category
import com.lorderel.data.models.FeedArgs
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LevelsArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.TeachersArgs
import com.lorderel.data.models.Tip
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.data.models.response.Error
import com.lorderel.ui.screens.auth.login.LoginActivity
import com.lorderel.ui.screens.auth.reset_password.ResetPasswordActivity
import com.lorderel.ui.screens.category.CategoryActivity
import com.lorderel.ui.screens.favorites.all.FavoritesAllActivity
import com.lorderel.ui.screens.feeds.add.AddFeedActivity
import com.lorderel.ui.screens.feeds.feed.FeedActivity
import com.lorderel.ui.screens.filter.FilterActivity
import com.lorderel.ui.screens.levels.LevelsActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.main.MainView
import com.lorderel.ui.screens.player.PlayerActivity
import com.lorderel.ui.screens.record.RecordedClassActivity
import com.lorderel.ui.screens.search.SearchActivity
import com.lorderel.ui.screens.subscriptions.PaymentActivity
import com.lorderel.ui.screens.teachers.TeachersActivity
import com.lorderel.ui.screens.user.instructor.InstructorActivity
import com.lorderel.ui.view.ErrorView
import com.lorderel.ui.view.OfflineView
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.loader
import com.lorderel.utils.extensions.show
import es.dmoral.toasty.Toasty
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * base fragment
 */
abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    /**
     * Subclasses return the layout inflated by onCreateView; it must contain the ids looked up
     * below for the matching state methods to have any effect.
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    private var startView: View? = null
    private var preloadingView: View? = null
    private var contentView: View? = null
    private var emptyView: View? = null
    private var unauthorizedView: View? = null

    /**
     * Built on first use from the host activity, so the first touch must happen while the fragment
     * is attached, or requireActivity throws.
     */
    private val loader: KProgressHUD by lazy { requireActivity().loader() }

    /**
     * The container is passed only for layout params; attachToRoot is false because the fragment
     * manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that view is non-null when setupUI looks up its children.
        setupUI()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the dialog from staying over the screen after the fragment leaves the foreground;
        // this also creates the loader if it was never used.
        loader.dismiss()
    }

    override fun setupUI() {
        // The retry button, the error retry button and pull-to-refresh all route to onRetryClick;
        // ids absent from the layout are skipped through the safe calls.
        view?.findViewById<View>(R.id.btnRetry)?.onClick { onRetryClick() }
        view?.findViewById<View>(R.id.btnErrorRetry)?.onClick { onRetryClick() }
        (view?.findViewById<View>(R.id.swipeRefresh) as? SwipeRefreshLayout)?.setOnRefreshListener { onRetryClick() }
    }

    override fun bind() {
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
    }

    override fun onBackClick() {
    }

    /**
     * Empty by default, so retry controls do nothing until a subclass overrides this to reload.
     */
    override fun onRetryClick() {
    }

    override fun closeScreen(message: String?) {
    }

    override fun closeScreenWithResult(resultCode: Int, message: String?) {
    }

    override fun showLoading() {
        (view?.findViewById<View>(R.id.swipeRefresh) as? SwipeRefreshLayout)?.isRefreshing = false
        view?.findViewById<View>(R.id.loadingView)?.show()
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.loadingView)?.hide()
    }

    override fun showDialogLoading() {
        // Posted to the UI thread so presenters may call from background threads; with no attached
        // activity nothing is shown.
        activity?.runOnUiThread { loader.show() }
    }

    override fun hideDialogLoading() {
        activity?.runOnUiThread { loader.dismiss() }
    }

    /**
     * Shows preloadingView and hides the other held views; each is skipped while its field is
     * null.
     */
    override fun showPreloading() {
        preloadingView?.show()
        startView?.hide()
        contentView?.hide()
        emptyView?.hide()
        unauthorizedView?.hide()
    }

    override fun hidePreloading() {
        preloadingView?.hide()
    }

    override fun showStart() {
        // Hides all four state views and shows none, leaving the layout's other children as they
        // are.
        view?.findViewById<View>(R.id.contentView)?.hide()
        view?.findViewById<View>(R.id.emptyView)?.hide()
        view?.findViewById<View>(R.id.offlineView)?.hide()
        view?.findViewById<View>(R.id.errorView)?.hide()
    }

    override fun showContent() {
        // Each state method sets all four of contentView, emptyView, offlineView and errorView, so
        // after any call only one of them, or none, is visible.
        view?.findViewById<View>(R.id.contentView)?.show()
        view?.findViewById<View>(R.id.emptyView)?.hide()
        view?.findViewById<View>(R.id.offlineView)?.hide()
        view?.findViewById<View>(R.id.errorView)?.hide()
    }

    override fun showError() {
        view?.findViewById<View>(R.id.contentView)?.hide()
        // Unlike showError(error), this variant also hides playerView.
        view?.findViewById<View>(R.id.playerView)?.hide()
        view?.findViewById<View>(R.id.emptyView)?.hide()
        view?.findViewById<View>(R.id.offlineView)?.hide()
        (view?.findViewById<View>(R.id.errorView) as? ErrorView)?.let { errorView ->
            errorView.showError(null)
            // Sets the listener on every call so the error view's retry action always reaches
            // onRetryClick.
            errorView.setListener { onRetryClick() }
            errorView.show()
        }
    }

    override fun showError(error: Error) {
        view?.findViewById<View>(R.id.contentView)?.hide()
        view?.findViewById<View>(R.id.emptyView)?.hide()
        view?.findViewById<View>(R.id.offlineView)?.hide()
        (view?.findViewById<View>(R.id.errorView) as? ErrorView)?.let { errorView ->
            errorView.showError(Throwable(error.getMessage()))
            errorView.setListener { onRetryClick() }
            errorView.show()
        }
    }

    override fun showOffline() {
        view?.findViewById<View>(R.id.contentView)?.hide()
        view?.findViewById<View>(R.id.emptyView)?.hide()
        view?.findViewById<View>(R.id.errorView)?.hide()
        (view?.findViewById<View>(R.id.offlineView) as? OfflineView)?.let { offlineView ->
            offlineView.setListener { onRetryClick() }
            offlineView.show()
        }
    }

    override fun showEmpty() {
        view?.findViewById<View>(R.id.contentView)?.hide()
        // The only state method that shows emptyView.
        view?.findViewById<View>(R.id.emptyView)?.show()
        view?.findViewById<View>(R.id.offlineView)?.hide()
        view?.findViewById<View>(R.id.errorView)?.hide()
    }

    override fun showAlertMessage(message: String) {
    }

    override fun showMessage(message: String) {
        activity?.runOnUiThread {
            // The message is parsed as HTML, so tags render as formatting and a literal "<" must
            // be escaped to appear.
            context?.toast(Html.fromHtml(message))
        }
    }

    override fun showInfoMessage(message: String) {
        // Uses the same icon as showErrorMessage and differs only in background colour.
        val icon = resources.getDrawable(R.drawable.ic_error)
        val backgroundColor = resources.getColor(R.color.background_dialog)
        val textColor = resources.getColor(R.color.white)
        Toasty.custom(requireActivity(), message, icon, backgroundColor, textColor, Toast.LENGTH_SHORT, true, true).show()
    }

    override fun showErrorMessage(message: String) {
        val icon = resources.getDrawable(R.drawable.ic_error)
        val backgroundColor = resources.getColor(R.color.error)
        val textColor = resources.getColor(R.color.white)
        // Prefixes the text, so showErrorMessage("No access") shows "Ooops! No access".
        Toasty.custom(requireActivity(), "Ooops! $message", icon, backgroundColor, textColor, Toast.LENGTH_SHORT, true, true).show()
    }

    override fun showOfflineMessage() {
        val icon = resources.getDrawable(R.drawable.ic_not_connecting)
        Toasty.normal(requireActivity(), "Ooops! Device is offline", Toast.LENGTH_SHORT, icon, true).show()
    }

    override fun showDialogError(error: Error?) {
    }

    /**
     * Arguments come from data[0] with an unchecked cast, so a missing argument throws an index
     * exception and one of the wrong type throws ClassCastException; for example
     * addScreen(Screen.CATEGORY, category) starts CategoryActivity with the extra "category".
     * Screens not listed are ignored.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        when (screen) {
            // Unlike the other cases, data[0] is passed through without a cast.
            Screen.LIVE_CLASS -> requireActivity().startActivity<LiveClassActivity>("args" to data[0])
            Screen.CATEGORY -> requireActivity().startActivity<CategoryActivity>("category" to data[0] as Category)
            Screen.LEVELS -> requireActivity().startActivity<LevelsActivity>("args" to data[0] as LevelsArgs)
            Screen.TEACHERS -> requireActivity().startActivity<TeachersActivity>("args" to data[0] as TeachersArgs)
            Screen.PAYMENT -> requireActivity().startActivity<PaymentActivity>()
            Screen.PLAYER -> requireActivity().startActivity<PlayerActivity>("liveClassVideo" to data[0] as LiveClassVideo)
            Screen.PLAYER_TIP -> requireActivity().startActivity<PlayerActivity>("tip" to data[0] as Tip)
            Screen.RECORDED_CLASS -> requireActivity().startActivity<RecordedClassActivity>("recordedClass" to data[0] as RecordedClass)
            Screen.INSTRUCTOR -> requireActivity().startActivity<InstructorActivity>("instructor" to data[0] as Instructor)
            // Both filter screens open FilterActivity, told apart only by the "isDances" flag.
            Screen.FILTER_SUBJECTS -> requireActivity().startActivity<FilterActivity>("isDances" to false)
            Screen.FILTER_DANCES -> requireActivity().startActivity<FilterActivity>("isDances" to true)
            Screen.FAVORITES_ALL -> requireActivity().startActivity<FavoritesAllActivity>()
            Screen.SEARCH -> requireActivity().startActivity<SearchActivity>()
            Screen.RESET_PASSWORD -> requireActivity().startActivity<ResetPasswordActivity>()
            // Starts no activity; if the host implements MainView it selects the live tab in the
            // bottom navigation, otherwise nothing happens.
            Screen.LIVE_CLASSES -> (requireActivity() as? MainView)?.enableBottomNavigationIcon(R.id.action_live)
            else -> {

            }
        }
    }

    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        val intent = when (screen) {
            Screen.FEED_ADD -> Intent(requireActivity(), AddFeedActivity::class.java)
            else -> null
        }
        // Launched from the fragment, so the result returns to this fragment's onActivityResult
        // with requestCode.
        startActivityForResult(intent, requestCode)
    }

    override fun showScreen(screen: Screen, vararg data: Any?) {
        when (screen) {
            // The extra key depends on the runtime type of data[0]; any other type opens nothing.
            Screen.FEED -> when (data[0]) {
                is FeedArgs -> requireActivity().startActivity<FeedActivity>("args" to data[0])
                is NotificationFeedArgs -> requireActivity().startActivity<FeedActivity>("notification_feed" to data[0])
            }
            else -> {

            }
        }
    }

    override fun showScreen(screen: Screen) {
        // The host activity is finished before the switch, so any screen other than LOGIN closes
        // it without starting anything.
        requireActivity().finish()
        when (screen) {
            Screen.LOGIN -> startActivity(LoginActivity.intent(requireActivity()))
            else -> {

            }
        }
    }
}

/*
 * Base activity for MVP screens, giving every subclass the shared `BaseView` behaviour: screen
 * states, loading indicators, toasts and navigation. Each screen state shows or hides optional
 * views that are looked up by id, such as content, player, empty, offline and error. A layout
 * without one of these ids is simply skipped by the safe calls. One lazily created progress HUD is
 * shared by the dialog-loading methods, `onPause` and navigation, and each of them dismisses it at
 * the right time. Navigation switches on `Screen`: `addScreen` stacks a new screen, `showScreen`
 * finishes this one first, and `addScreenForResult` expects a result back.
 */
package com.lorderel.base

import android.content.Intent
import android.provider.CalendarContract
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.MvpAppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.kaopiz.kprogresshud.KProgressHUD
import com.lorderel.R
import com.lorderel.data.models.ArchiveArgs
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.LiveClassesArgs
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.response.Error
import com.lorderel.ui.screens.auth.forgot_password.ForgotPasswordActivity
import com.lorderel.ui.screens.auth.login.AppleActivity
import com.lorderel.ui.screens.auth.login.LoginActivity
import com.lorderel.ui.screens.auth.reset_password.ResetPasswordActivity
import com.lorderel.ui.screens.auth.signup.SignUpActivity
import com.lorderel.ui.screens.classes.archive.ArchiveClassesActivity
import com.lorderel.ui.screens.classes.find.ClassesFragment
import com.lorderel.ui.screens.favorites.all.FavoritesAllActivity
import com.lorderel.ui.screens.favorites.list.FavoritesTypeActivity
import com.lorderel.ui.screens.feedback.FeedbackActivity
import com.lorderel.ui.screens.feeds.FeedsFragment
import com.lorderel.ui.screens.filter.FilterActivity
import com.lorderel.ui.screens.help.HelpActivity
import com.lorderel.ui.screens.info.PolicyActivity
import com.lorderel.ui.screens.info.TermsActivity
import com.lorderel.ui.screens.invite.InviteActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.live.list.LiveClassesFragment
import com.lorderel.ui.screens.live.stream.StreamActivity
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.notifications.NotificationsFragment
import com.lorderel.ui.screens.onboarding.OnboardingActivity
import com.lorderel.ui.screens.player.PlayerActivity
import com.lorderel.ui.screens.record.RecordedClassActivity
import com.lorderel.ui.screens.subscriptions.PaymentActivity
import com.lorderel.ui.screens.tips.TipsFragment
import com.lorderel.ui.screens.user.edit.ProfileEditActivity
import com.lorderel.ui.screens.user.instructor.InstructorActivity
import com.lorderel.ui.screens.user.profile.ProfileActivity
import com.lorderel.ui.screens.user.promocode.PromocodeActivity
import com.lorderel.ui.screens.user.promocode.PromocodeDoneActivity
import com.lorderel.ui.view.ErrorView
import com.lorderel.ui.view.OfflineView
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.loader
import com.lorderel.utils.extensions.share
import com.lorderel.utils.extensions.show
import com.lorderel.utils.extensions.showDialogAddCalendar
import com.lorderel.utils.extensions.showFragment

import es.dmoral.toasty.Toasty

import org.jetbrains.anko.email
import org.jetbrains.anko.appcompat.v7.coroutines.onMenuItemClick
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

abstract class BaseActivity : MvpAppCompatActivity(), BaseView {
    /**
     * Built on first use, after the activity exists. The same instance is shown by
     * `showDialogLoading` and dismissed by `hideDialogLoading`, `onPause` and `addScreen`.
     */
    private val loader: KProgressHUD by lazy { this.loader() }
    /**
     * If the layout has no `Toolbar` with this id, the safe cast yields null and nothing is wired.
     * The menu is inflated only when `menuRes` is non-null, and every item then invokes the same
     * `listener`, because the clicked item is never passed on.
     */
    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {

        (findViewById<View>(R.id.toolbar) as? Toolbar)?.apply {
            setNavigationOnClickListener { onBackClick() }
            menuRes?.let {
                inflateMenu(menuRes)
                onMenuItemClick {
                    listener?.invoke()
                }
            }
        }
    }

    /**
     * The retry button and pull-to-refresh both lead to `onRetryClick`. Either view may be absent
     * from the layout.
     */
    override fun setupUI() {
        findViewById<View>(R.id.btnRetry)?.onClick { onRetryClick() }
        (findViewById<View>(R.id.swipeRefresh) as? SwipeRefreshLayout)?.setOnRefreshListener { onRetryClick() }
    }

    /**
     * Does nothing here. Being an override, it stays open for subclasses.
     */
    override fun bind() {

    }

    /**
     * Dismissing before pausing keeps a HUD from a pending request from remaining when the
     * activity leaves the foreground.
     */
    override fun onPause() {
        loader.dismiss()
        super.onPause()
    }

    /**
     * Does nothing here. It is the single entry point reached from the retry button, swipe
     * refresh, the error and offline views, and the error dialog, so subclasses override it to
     * reload.
     */
    override fun onRetryClick() {

    }

    /**
     * Back from the toolbar is handled exactly like the system back press.
     */
    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Clears the pull-to-refresh spinner so that only the inline `loadingView` indicates progress.
     */
    override fun showLoading() {
        (findViewById<View>(R.id.swipeRefresh) as? SwipeRefreshLayout)?.isRefreshing = false
        findViewById<View>(R.id.loadingView)?.show()
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loadingView)?.hide()
    }

    /**
     * Modal HUD over the whole screen, separate from the inline `loadingView` used by
     * `showLoading`.
     */
    override fun showDialogLoading() {
        loader.show()
    }

    override fun hideDialogLoading() {
        loader.dismiss()
    }

    /**
     * Hides content, player and offline views but leaves `emptyView` and `errorView` as they are.
     */
    override fun showPreloading() {
        findViewById<View>(R.id.contentView)?.hide()
        findViewById<View>(R.id.playerView)?.hide()
        findViewById<View>(R.id.offlineView)?.hide()
    }

    /**
     * Nothing is re-shown here. A later `showContent`, `showEmpty`, `showError` or `showOffline`
     * is what makes a state view visible again.
     */
    override fun hidePreloading() {
    }

    /**
     * Initial state: all five state views are hidden and none is shown.
     */
    override fun showStart() {
        findViewById<View>(R.id.contentView)?.hide()
        findViewById<View>(R.id.playerView)?.hide()
        findViewById<View>(R.id.emptyView)?.hide()
        findViewById<View>(R.id.offlineView)?.hide()
        findViewById<View>(R.id.errorView)?.hide()
    }

    /**
     * Content and player are shown together while empty, offline and error are hidden.
     * `showContent`, `showEmpty` and `showError` each leave exactly one group visible.
     */
    override fun showContent() {
        findViewById<View>(R.id.contentView)?.show()
        findViewById<View>(R.id.playerView)?.show()
        findViewById<View>(R.id.emptyView)?.hide()
        findViewById<View>(R.id.offlineView)?.hide()
        findViewById<View>(R.id.errorView)?.hide()
    }

    /**
     * No throwable is passed to the error view, so it gets no message from this path. Its retry
     * leads to `onRetryClick`.
     */
    override fun showError() {
        findViewById<View>(R.id.contentView)?.hide()
        findViewById<View>(R.id.playerView)?.hide()
        findViewById<View>(R.id.emptyView)?.hide()
        findViewById<View>(R.id.offlineView)?.hide()
        (findViewById<View>(R.id.errorView) as? ErrorView)?.apply {
            showError(null)
            setListener { onRetryClick() }
            show()
        }

        (findViewById<View>(R.id.errorView) as? ErrorView)?.apply {
            showError(null)
            setListener { onRetryClick() }
            show()
        }
    }

    /**
     * `ErrorView.showError` takes a `Throwable`, so the server `Error` message is wrapped in one.
     */
    override fun showError(error: Error) {
        findViewById<View>(R.id.contentView)?.hide()
        findViewById<View>(R.id.playerView)?.hide()
        findViewById<View>(R.id.emptyView)?.hide()
        findViewById<View>(R.id.offlineView)?.hide()
        (findViewById<View>(R.id.errorView) as? ErrorView)?.apply {
            showError(Throwable(error.getMessage()))
            setListener { onRetryClick() }
            show()
        }

        (findViewById<View>(R.id.errorView) as? ErrorView)?.apply {
            showError(Throwable(error.getMessage()))
            setListener { onRetryClick() }
            show()
        }
    }

    /**
     * Hides content, player, empty and error views before showing the offline state.
     */
    override fun showOffline() {
        findViewById<View>(R.id.contentView)?.hide()
        findViewById<View>(R.id.playerView)?.hide()
        findViewById<View>(R.id.emptyView)?.hide()
        findViewById<View>(R.id.errorView)?.hide()
        (findViewById<View>(R.id.errorView) as? OfflineView)?.apply {
            setListener { onRetryClick() }
            show()
        }

        (findViewById<View>(R.id.offlineView) as? OfflineView)?.apply {
            // The offline view's retry leads to `onRetryClick`, the same as the error view's.
            setListener { onRetryClick() }
            show()
        }
    }

    /**
     * Only `emptyView` stays visible.
     */
    override fun showEmpty() {
        findViewById<View>(R.id.contentView)?.hide()
        findViewById<View>(R.id.playerView)?.hide()
        findViewById<View>(R.id.emptyView)?.show()
        findViewById<View>(R.id.offlineView)?.hide()
        findViewById<View>(R.id.errorView)?.hide()
    }

    override fun showDialogError(error: Error?) {
        // Inside `apply` the receiver is the dialog view. The inner `findViewById` therefore
        // searches only the dialog's own subtree, and `hide()` in the listener hides the whole
        // dialog.
        findViewById<View>(R.id.errorDialogView)?.apply {
            show()
            // The retry listener closes the whole dialog view before retrying
            (findViewById<View>(R.id.errorDialogErrorView) as? ErrorView)?.setListener {
                hide()
                onRetryClick()
            }
        }
    }

    /**
     * Does nothing here.
     */
    override fun showAlertMessage(message: String) {

    }

    /**
     * The message is parsed as HTML, so markup such as bold tags renders in the short toast
     * instead of showing as text.
     */
    override fun showMessage(message: String) {
        val spanned = Html.fromHtml(message)
        val toast = Toast.makeText(this, spanned, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Custom Toasty toast with an error icon, the dialog background colour and white text. The two
     * trailing flags turn on the icon and the tint.
     */
    override fun showInfoMessage(message: String) {
        val drawable = resources.getDrawable(R.drawable.ic_error)
        val color = resources.getColor(R.color.background_dialog)
        val textColor = resources.getColor(R.color.white);
        Toasty.custom(
            this,
            message,
            drawable,
            color,
            textColor,
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()

    }

    /**
     * Same layout as `showInfoMessage` but in the error colour, with a fixed prefix: `"timeout"`
     * is shown as `"Ooops! timeout"`.
     */
    override fun showErrorMessage(message: String) {
        val drawable = resources.getDrawable(R.drawable.ic_error)
        val color = resources.getColor(R.color.error)
        val textColor = resources.getColor(R.color.white);
        Toasty.custom(
            this,
            "Ooops! $message",
            drawable,
            color,
            textColor,
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * Takes no text from the caller. It always shows the same warning-coloured message with the
     * offline icon.
     */
    override fun showOfflineMessage() {
        val drawable = resources.getDrawable(R.drawable.ic_not_connecting)
        val color = resources.getColor(R.color.warning)
        val textColor = resources.getColor(R.color.white);
        Toasty.custom(
            this,
            "Ooops! Device is offline",
            drawable,
            color,
            textColor,
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * Opens a screen while keeping this activity on the back stack. Branches that read `data[0]`
     * cast it to a fixed type, so a call with no data throws `ArrayIndexOutOfBoundsException` and
     * a wrong type throws `ClassCastException`. ONBOARDING, VERIFY_EMAIL, GOOGLE and any unlisted
     * `Screen` do nothing.
     */
    override fun addScreen(screen: Screen, vararg data: Any?) {
        loader.dismiss()
        when (screen) {
            Screen.ONBOARDING -> {

            }
            Screen.LOGIN -> {
                startActivity(LoginActivity.intent(this))
            }
            Screen.SIGN_UP -> {
                startActivity<SignUpActivity>()
            }
            Screen.PROMOCODE -> {
                startActivity<PromocodeActivity>()
            }
            Screen.PROFILE -> {
                startActivity<ProfileActivity>()
            }
            Screen.PROFILE_EDIT -> {
                startActivity<ProfileEditActivity>()
            }
            Screen.TERMS -> {
                startActivity<TermsActivity>()
            }
            Screen.POLICY -> {
                startActivity<PolicyActivity>()
            }
            Screen.FORGOT_PASSWORD -> {
                startActivity<ForgotPasswordActivity>()
            }
            Screen.RESET_PASSWORD -> {
                startActivity<ResetPasswordActivity>()
            }
            Screen.VERIFY_EMAIL -> {

            }
            Screen.INVITE -> {
                startActivity<InviteActivity>()
            }
            Screen.HELP -> {
                startActivity<HelpActivity>()
            }
            // Opens an email composer through Anko with an empty recipient, so the user chooses
            // who to invite. Subject and body are fixed.
            Screen.INVITE_EMAIL -> {
                email(
                    email = "",
                    subject = "You've been Invited to Join Lorderel App",
                    text = "Hi! I’m using dancing app called Lorderel and I think you’d like it too. Click here to join: https://members.app.example/auth/register"
                )
            }
            // Sends the same invite body through the share extension instead of email.
            Screen.INVITE_TEXT -> {
                share(
                    title = "",
                    body = "Hi! I’m using dancing app called Lorderel and I think you’d like it too. Click here to join: https://members.app.example/auth/register"
                )
            }
            Screen.GOOGLE -> {
            }
            Screen.TIPS -> {
                // Fragment screens are shown inside this activity through the `showFragment`
                // extension rather than as new activities.
                showFragment(TipsFragment())
            }
            Screen.CLASSES -> {
                showFragment(ClassesFragment())
            }
            Screen.LIVE_CLASSES -> {
                // The only data-reading branch that accepts empty `data`: it falls back to a
                // default `LiveClassesArgs()`.
                showFragment(LiveClassesFragment(), if(data.isNotEmpty())data[0] as LiveClassesArgs else LiveClassesArgs())
            }
            Screen.ARCHIVE_CLASSES -> {
                // Extras are keyed by plain strings, so the started activity must read the same
                // key ("args", "liveClassVideo" and so on).
                startActivity<ArchiveClassesActivity>("args" to data[0] as ArchiveArgs)
            }
            Screen.STREAM -> {
                startActivity<StreamActivity>("liveClassVideo" to data[0] as LiveClassVideo)
            }
            Screen.PLAYER -> {
                // `PlayerActivity` is started from four branches, each with its own extra key:
                // "liveClassVideo", "tip", "recordedClass" or "move".
                startActivity<PlayerActivity>("liveClassVideo" to data[0] as LiveClassVideo)
            }
            Screen.PLAYER_TIP -> {
                startActivity<PlayerActivity>("tip" to data[0] as Tip)
            }
            Screen.PLAYER_RECORDED_CLASS -> {
                startActivity<PlayerActivity>("recordedClass" to data[0] as RecordedClass)
            }
            Screen.PLAYER_MOVE -> {
                startActivity<PlayerActivity>("move" to data[0] as Move)
            }
            Screen.FAVORITES_ALL -> {
                startActivity<FavoritesAllActivity>()
            }
            Screen.FAVORITES_TYPE -> {
                startActivity<FavoritesTypeActivity>("type" to data[0] as FavoriteType)
            }
            Screen.LIVE_CLASS -> {
                // Unlike the other branches, `data[0]` is passed without a cast, so its type is
                // checked only when Anko puts it into the intent.
                startActivity<LiveClassActivity>("args" to data[0])
            }
            Screen.CALENDAR -> {
                showDialogAddCalendar {
                    // Runs only after the user confirms the dialog. `startDatetime` is treated as
                    // seconds and multiplied by 1000 for the millisecond begin time, so
                    // 1,700,000,000 becomes 1,700,000,000,000. No end time is set.
                    val liveClassVideo = data[0] as LiveClassVideo
                    // A new event: the calendar app opens its editor filled with these extras.
                    val it = Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, liveClassVideo.title)
                        .putExtra(
                            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            liveClassVideo.startDatetime * 1000
                        )
                        .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                        .putExtra(CalendarContract.Events.STATUS, 1)
                        .putExtra(CalendarContract.Events.VISIBLE, 1)
                        .putExtra(CalendarContract.Events.HAS_ALARM, 1)
                    // With no app able to handle `ACTION_INSERT` for events, Android throws
                    // `ActivityNotFoundException` here.
                    startActivity(it)
                }
            }
            Screen.NOTIFICATIONS -> {
                showFragment(NotificationsFragment())
            }
            Screen.FEEDS -> {
                showFragment(FeedsFragment())
            }
            Screen.RECORDED_CLASS -> {
                startActivity<RecordedClassActivity>("recordedClass" to data[0] as RecordedClass)
            }
            Screen.PAYMENT -> {
                startActivity<PaymentActivity>()
            }
            Screen.INSTRUCTOR -> {
                startActivity<InstructorActivity>("instructor" to data[0] as Instructor)
            }
            Screen.FILTER_SUBJECTS -> {
                // `FilterActivity` is shared by both filters, and the boolean "isDances" tells
                // them apart: false for subjects, true for dances.
                startActivity<FilterActivity>("isDances" to false)
            }
            Screen.FILTER_DANCES -> {
                startActivity<FilterActivity>("isDances" to true)
            }
            else -> {
            }
        }
    }

    /**
     * Launches a screen whose result returns to this activity's `onActivityResult` under
     * `requestCode`. Only GOOGLE and APPLE are handled; other values just dismiss the HUD.
     */
    override fun addScreenForResult(screen: Screen, requestCode: Int, vararg data: Any?) {
        hideDialogLoading()
        when (screen) {
            Screen.GOOGLE -> {
                showGoogle(requestCode)
            }
            Screen.APPLE -> {
                startActivityForResult<AppleActivity>(requestCode)
            }
            else -> {
            }
        }
    }

    private fun showGoogle(requestCode: Int) {
        // Requests an ID token for the client id in resources, plus the email address, so the
        // result can be sent on for server-side sign-in.
        val gso = GoogleSignInOptions.Builder()
            .requestIdToken(getString(R.string.oauth_client_id))
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out clears the cached account, so the sign-in intent offers the account picker
        // again instead of reusing the last choice. The returned task is not awaited before the
        // intent starts.
        googleSignInClient.signOut()
        startActivityForResult(googleSignInClient.signInIntent, requestCode)
    }

    /**
     * Replaces this screen: `finish` runs first, so back from the new screen does not return here.
     * Any other `Screen` value just closes this activity without starting anything.
     */
    override fun showScreen(screen: Screen) {
        finish()
        when (screen) {
            Screen.ONBOARDING -> {
                startActivity<OnboardingActivity>()
            }
            Screen.LOGIN -> {
                startActivity(LoginActivity.intent(this))
            }
            Screen.MAIN -> {
                startActivity(MainActivity.intent(this))
            }
            Screen.PROMOCODE_DONE -> {
                startActivity<PromocodeDoneActivity>()
            }
            else -> {
            }
        }
    }

    /**
     * Also finishes first. The feedback screen tells a live class from a recorded class by which
     * extra key is present, and `data[0]` must match the cast type.
     */
    override fun showScreen(screen: Screen, vararg data: Any?) {
        finish()
        when (screen) {
            Screen.LIVE_CLASS_FEEDBACK -> {
                startActivity<FeedbackActivity>("liveClassVideo" to data[0] as LiveClassVideo)
            }
            Screen.RECORDED_CLASS_FEEDBACK -> {
                startActivity<FeedbackActivity>("recordedClass" to data[0] as RecordedClass)
            }
            else -> {
            }
        }
    }

    /**
     * The toast is shown before `finish`. A null message closes the screen silently.
     */
    override fun closeScreen(message: String?) {
        message?.let {
            showMessage(it)
        }
        finish()
    }

    /**
     * `setResult` must come before `finish` for `resultCode` to reach the caller that started this
     * screen for a result.
     */
    override fun closeScreenWithResult(resultCode: Int, message: String?) {
        message?.let {
            showMessage(it)
        }
        setResult(resultCode)
        finish()
    }
}

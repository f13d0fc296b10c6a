/*
 * Exercises every sign-in path of the app end to end under Robolectric, through the shared Driver
 * object. Each test starts from the reset in the before-test hook, then seeds preferences or
 * server data, launches a screen, and fills and clicks its views. It then follows the activity the
 * app starts next, or waits on a toast or the screen closing. Results are checked against the
 * screen's class, the stored token and the server's own state. The private helpers hold the view,
 * loading-dialog and server-lookup steps that several tests repeat.
 */
package com.lorderel.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lorderel.R
import com.lorderel.support.Driver
import com.lorderel.ui.screens.auth.forgot_password.ForgotPasswordActivity
import com.lorderel.ui.screens.auth.login.AppleActivity
import com.lorderel.ui.screens.auth.login.LoginActivity
import com.lorderel.ui.screens.auth.reset_password.ResetPasswordActivity
import com.lorderel.ui.screens.auth.signup.SignUpActivity
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.onboarding.OnboardingActivity
import com.lorderel.ui.screens.onboarding.fragments.OnboardingDefaultFragment
import com.lorderel.ui.screens.onboarding.fragments.OnboardingVideoFragment
import com.lorderel.ui.screens.splash.SplashActivity
import com.lorderel.ui.screens.user.profile.ProfileActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Fixes the screen at 360 by 640 dp and xhdpi density, so layouts measure the same in every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInJobsTest {
    /**
     * Runs before every test, so no test sees users, tokens or network routes that an earlier one
     * left behind.
     */
    @Before
    fun reset() = Driver.reset()

    /**
     * Sets the text directly rather than typing keys, so the screen reads exactly this string when
     * the button is tapped.
     */
    private fun type(a: Activity, id: Int, text: String) { a.findViewById<TextView>(id).text = text }

    /**
     * performClick runs the click listener at once, but any server call it starts finishes later,
     * so callers wait through Driver afterwards.
     */
    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).performClick() }

    /** Waits until the screen's loading dialog (shown while it fetches) is gone. */
    private fun loaded() = Driver.waitUntil(what = "loading to end") { ShadowDialog.getLatestDialog()?.isShowing != true }

    /**
     * Scans the users array under result for the first entry whose email matches exactly, and
     * returns null when none does; a missing result or users key throws instead.
     */
    private fun serverUser(email: String): JSONObject? = Driver.serverState().getJSONObject("result").getJSONArray("users")
        .let { users -> (0 until users.length()).map { users.getJSONObject(it) }.find { it.getString("email") == email } }

    // Start and route
    @Test
    fun startWithAStoredTokenOpensMain() {
        // Stores a real token and the onboarding flag, so the splash screen has a valid session to
        // route on.
        Driver.signIn()
        Driver.launch(SplashActivity::class.java)
        // follow waits for the intent the splash screen starts and launches that activity, so this
        // checks where the app routed.
        assertTrue(Driver.follow() is MainActivity)
    }

    @Test
    fun startWithoutATokenOrWithAnExpiredOneOpensLogin() {
        // With onboarding marked as seen and no token stored, the only route left to check is the
        // session one.
        Driver.prefs.isOnboardingShowed = true
        Driver.launch(SplashActivity::class.java)
        assertTrue(Driver.follow() is LoginActivity)
        // The server is expected to reject this token, so the splash screen must treat it like
        // having no token.
        Driver.prefs.token = "expired"
        Driver.launch(SplashActivity::class.java)
        assertTrue(Driver.follow() is LoginActivity)
    }

    @Test
    fun startShowsOfflineThenErrorViewAndRetryRerunsIt() {
        Driver.signIn()
        Driver.network("offline.invalid:443") // a name no resolver knows: UnknownHostException
        val splash = Driver.launch(SplashActivity::class.java)
        val offline = splash.findViewById<View>(R.id.offlineView)
        Driver.waitUntil(what = "the offline view") { offline.isShown }
        Driver.network("${java.net.InetAddress.getLoopbackAddress().hostAddress}:1") // nothing listens: connection refused
        // The retry now meets a refused connection rather than an unknown host, which the app is
        // expected to show as the general error view.
        offline.findViewById<View>(R.id.btnErrorRetry).performClick()
        val error = splash.findViewById<View>(R.id.errorView)
        // Both views live in the same layout, so the wait also requires the offline view to be
        // hidden, not just the error view to appear.
        Driver.waitUntil(what = "the error view") { error.isShown && !offline.isShown }
        // Restores the direct route, so the second retry reaches the server and startup completes.
        Driver.network(null)
        error.findViewById<View>(R.id.btnErrorRetry).performClick()
        assertTrue(Driver.follow() is MainActivity)
    }

    @Test
    fun expiredSessionOnMainOpensLogin() {
        Driver.prefs.isOnboardingShowed = true
        Driver.prefs.token = "expired"
        Driver.launch(MainActivity::class.java)
        assertTrue(Driver.follow() is LoginActivity)
    }

    // Onboarding
    @Test
    fun firstStartShowsOnboardingWithTheIntroVideoAndItsPages() {
        // Nothing marks onboarding as seen, so a first start routes there.
        Driver.launch(SplashActivity::class.java)
        val onboarding = Driver.follow() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        // The pager gets its adapter only after the intro data arrives, so fragments exist only
        // from then on.
        Driver.waitUntil(what = "the intro") { pager.adapter != null }
        val fragments = onboarding.supportFragmentManager
        // single() fails the test unless exactly one video fragment was created.
        val video = fragments.fragments.filterIsInstance<OnboardingVideoFragment>().single()
        // Asks the server for the intro URL directly, to compare it with what the player was
        // given.
        val intro = Driver.call("GET", "intro").getJSONObject("result").getString("url")
        val player = video.requireView().findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(intro, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // Page 0 is the video, so page i+1 holds the i-th string; for example, i = 0 selects page
        // 1, which must show onboarding_2.
        listOf(R.string.onboarding_2, R.string.onboarding_3, R.string.onboarding_4).forEachIndexed { i, text ->
            pager.currentItem = i + 1
            // Lets the pager create and attach the newly selected page before its tag is looked
            // up.
            Driver.idle()
            // This tag format, made of the pager's view id and the position, is how
            // FragmentPagerAdapter names its fragments by default.
            val page = fragments.findFragmentByTag("android:switcher:${pager.id}:${i + 1}") as OnboardingDefaultFragment
            assertEquals(onboarding.getString(text), page.binding.tvMessage.text.toString())
        }
        tap(onboarding, R.id.btnTry)
        // started() only reads the intent without launching it, so the onboarding screen stays
        // current for the next tap.
        assertEquals(SignUpActivity::class.java.name, Driver.started().component!!.className)
        tap(onboarding, R.id.btnLogin)
        assertEquals(LoginActivity::class.java.name, Driver.started().component!!.className)
    }

    // Log in with email
    @Test
    fun logInWithEmailAndPasswordOpensMain() {
        Driver.prefs.isOnboardingShowed = true
        val login = Driver.launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.etEmail).text = Driver.EMAIL
        login.findViewById<TextView>(R.id.etPassword).text = Driver.PASSWORD
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        val main = Driver.follow()
        assertTrue(main is MainActivity)
        assertTrue(Driver.prefs.token.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val login = Driver.launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.etEmail).text = Driver.EMAIL
        login.findViewById<TextView>(R.id.etPassword).text = "wrong-password"
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        // The toast comes only after the server answers, hence the wait rather than an immediate
        // read.
        Driver.waitUntil(what = "an error toast") { Driver.toastText() != null }
        assertEquals("Ooops! The email or password is incorrect.", Driver.toastText())
        // A failed login must leave the stored token at its empty default.
        assertEquals("", Driver.prefs.token)
    }

    // Sign up
    @Test
    fun signUpOpensMainAndCreatesTheUser() {
        val signUp = Driver.launch(SignUpActivity::class.java)
        type(signUp, R.id.etFirstName, "Dana")
        type(signUp, R.id.etLastName, "Cole")
        type(signUp, R.id.etEmail, "dana@example.com")
        type(signUp, R.id.etPassword, "secret456")
        tap(signUp, R.id.btnJoin)
        assertTrue(Driver.follow() is MainActivity)
        // Confirms the server stored the typed fields, not just that the app navigated.
        assertEquals("Cole", serverUser("dana@example.com")!!.getString("last_name"))
        // Throws unless the server now accepts this email and password.
        Driver.login("dana@example.com", "secret456")
    }

    // Google
    @Test
    fun googleSignInSendsTheAccountsIdTokenAndOpensMain() {
        val login = Driver.launch(LoginActivity::class.java)
        tap(login, R.id.btnGoogle)
        val request = Driver.started()
        // The app must start the Google sign-in activity; the test then answers it in that
        // activity's place.
        assertEquals(GoogleSignIn.SIGN_IN_ACTION, request.action)
        val account = Intent().putExtra("idToken", "google:gina@example.com").putExtra("email", "gina@example.com")
        // Delivers the result to the login screen as if the sign-in activity had returned it.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, account)
        assertTrue(Driver.follow() is MainActivity)
        assertEquals("Google", serverUser("gina@example.com")!!.getString("last_name"))
    }

    // Apple (Robolectric's WebView runs no page: the test plays the WebView's part)
    @Test
    fun appleSignInStoresThePagesTokenAndOpensMain() {
        val login = Driver.launch(LoginActivity::class.java)
        tap(login, R.id.btnApple)
        val apple = Driver.follow() as AppleActivity
        val wv = apple.findViewById<WebView>(R.id.wv)
        val web = shadowOf(wv)
        // Fetches the page the WebView was told to load, with a separate client, because
        // Robolectric's WebView loads nothing.
        val page = OkHttpClient().newCall(Request.Builder().url(web.lastLoadedUrl).build()).execute()
        // Takes the value attribute of the input with id "error"; the !! fails the test if the
        // page lacks it.
        val token = Regex("id=\"error\" value=\"([^\"]+)\"").find(page.body()!!.string())!!.groupValues[1]
        // Calls the app's client hook as a real WebView would when the page finished loading.
        web.webViewClient.onPageFinished(wv, page.request().url().toString())
        assertEquals("javascript:document.getElementById('error').value;", web.lastEvaluatedJavascript)
        // evaluateJavascript hands back a JSON-encoded value, so the string arrives wrapped in
        // quotes, which the app must strip before storing it.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"$token\"")
        assertEquals(token, Driver.prefs.token)
        assertTrue(Driver.follow() is MainActivity)
    }

    // Forgot password
    @Test
    fun forgotPasswordSendsTheEmailAndCloses() {
        val login = Driver.launch(LoginActivity::class.java)
        tap(login, R.id.btnForgot)
        val forgot = Driver.follow() as ForgotPasswordActivity
        type(forgot, R.id.etEmail, Driver.EMAIL)
        tap(forgot, R.id.btnSave)
        // The screen finishes itself after the server accepts the request; the toast is read
        // afterwards.
        Driver.waitUntil(what = "the screen to close") { forgot.isFinishing }
        assertEquals("Password is sent to email", Driver.toastText())
        val resets = Driver.serverState().getJSONObject("result").getJSONArray("password_resets")
        // Reads entry 0, expecting this request to be the first reset recorded since the data was
        // re-seeded.
        assertEquals(Driver.EMAIL, resets.getJSONObject(0).getString("email"))
    }

    // Set or change password from the profile
    private fun openResetPassword(): ResetPasswordActivity {
        val profile = Driver.launch(ProfileActivity::class.java)
        loaded()
        tap(profile, R.id.btnResetPassword)
        // Also waits for the reset screen's own load, which decides whether the old-password field
        // is shown.
        return (Driver.follow() as ResetPasswordActivity).also { loaded() }
    }

    /**
     * Overwrites all three fields on each call, so one screen can be retried with new values.
     */
    private fun save(reset: Activity, old: String, new: String, confirm: String) {
        type(reset, R.id.etOldPassword, old)
        type(reset, R.id.etNewPassword, new)
        type(reset, R.id.etConfirmPassword, confirm)
        tap(reset, R.id.btnSave)
    }

    @Test
    fun changePasswordFromProfileNeedsTheOldOne() {
        Driver.signIn()
        val reset = openResetPassword()
        // A user who has a password must be asked for the old one.
        assertTrue(reset.findViewById<View>(R.id.etOldPassword).isShown)
        save(reset, "not-my-password", "newpass1", "newpass1")
        Driver.waitUntil(what = "an error toast") { Driver.toastText() != null }
        assertEquals("Ooops! The old password is incorrect.", Driver.toastText())
        save(reset, Driver.PASSWORD, "newpass1", "newpass1")
        Driver.waitUntil(what = "the screen to close") { reset.isFinishing }
        assertEquals("Password is saved", Driver.toastText())
        // Passes only if the server now accepts the new password.
        Driver.login(Driver.EMAIL, "newpass1")
    }

    @Test
    fun setPasswordWhenTheUserHasNone() {
        // Signs up through the Google endpoint directly, which yields an account with no password.
        val google = Driver.call("POST", "auth/oauth/google", """{"id_token":"google:nopw@example.com"}""")
        Driver.prefs.isOnboardingShowed = true
        Driver.prefs.token = google.getJSONObject("result").getJSONObject("token").getString("token")
        val reset = openResetPassword()
        assertFalse(reset.findViewById<View>(R.id.etOldPassword).isShown)
        save(reset, "", "newpass1", "newpass2")
        // Waits for this exact text rather than any toast.
        Driver.waitUntil(what = "the mismatch message") { Driver.toastText() == "Confirm password is not correct" }
        save(reset, "", "newpass1", "newpass1")
        Driver.waitUntil(what = "the screen to close") { reset.isFinishing }
        // The password set here must now work for an email login.
        Driver.login("nopw@example.com", "newpass1")
    }

    // Log out
    @Test
    fun logOutFromProfileEndsTheSessionAndOpensLogin() {
        // Keeps the token so the server can be asked afterwards whether it still accepts it.
        val token = Driver.signIn()
        val profile = Driver.launch(ProfileActivity::class.java)
        loaded()
        tap(profile, R.id.btnLogout)
        assertTrue(Driver.follow() is LoginActivity)
        assertEquals("", Driver.prefs.token)
        // After logout the server must refuse the old token, not just the app forget it.
        assertFalse(Driver.call("GET", "user/me", token = token).getBoolean("success"))
    }
}

package com.lorderel.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.R
import org.robolectric.RuntimeEnvironment
import com.lorderel.App
import com.lorderel.data.preferences.Preferences
import com.lorderel.di.ApplicationModule
import com.lorderel.data.network.LorderelAPI
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.Retrofit
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Drives the app under Robolectric the way a user does: launches activities from the intents the
 * app starts, idles the main looper while the app waits on the backend stand-in, and talks to the
 * stand-in directly only to set up or check its state.
 */
object Driver {
    const val API = "https://api.fitness-service.example/api/v1"
    const val EMAIL = "user@example.com"
    const val PASSWORD = "secret123"

    private val http = OkHttpClient()
    private val json = MediaType.parse("application/json")

    fun call(method: String, path: String, body: String? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url("$API/$path")
            .method(method, body?.let { RequestBody.create(json, it) })
            .apply { token?.let { header("X-Auth-Token", it) } }
            .build()
        http.newCall(request).execute().use { return JSONObject(it.body()!!.string()) }
    }

    /**
     * Puts the network back to direct, re-seeds the stand-in, so each test starts from the same
     * data, and gives this test's App a fresh "Scopes#App": Toothpick's scopes are static and
     * outlive the App Robolectric makes for each test, and the first bindings installed win.
     */
    fun reset() {
        startProviders()
        Toothpick.reset()
        Toothpick.openScope("Scopes#App").installModules(ApplicationModule(RuntimeEnvironment.getApplication()))
        network(null)
        call("POST", "_admin/reset", "{}")
    }

    /**
     * Sends the JVM's HTTPS connections through [proxy] ("host:port"), as a device's network would; null: direct.
     * The app's open connections close, as on a dropped network, so its next call takes the new route.
     */
    fun network(proxy: String?) {
        if (proxy == null) listOf("https.proxyHost", "https.proxyPort").forEach { System.clearProperty(it) }
        else proxy.split(":").let { System.setProperty("https.proxyHost", it[0]); System.setProperty("https.proxyPort", it[1]) }
        val api = Proxy.getInvocationHandler(Toothpick.openScope("Scopes#App").getInstance(LorderelAPI::class.java))
        val retrofit = api.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(api) as Retrofit
        (retrofit.callFactory() as OkHttpClient).connectionPool().evictAll()
    }

    fun serverState(): JSONObject = call("GET", "_admin/state")

    fun login(email: String = EMAIL, password: String = PASSWORD): String =
        call("POST", "auth/login", """{"email":"$email","password":"$password"}""")
            .getJSONObject("result").getJSONObject("token").getString("token")

    /**
     * A device creates the manifest's content providers when the app starts; Robolectric only on
     * first use. The one provider, androidx.startup's, sets up android.joda's time zones.
     */
    fun startProviders() {
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.lorderel.androidx-startup")?.close()
    }

    val prefs: Preferences get() = Preferences(RuntimeEnvironment.getApplication())

    /** Gives [email] a month's subscription on the stand-in (none is seeded) and returns [email]. */
    fun subscribe(email: String): String {
        call("POST", "_admin/subscribe", """{"email":"$email","months":1}""")
        return email
    }

    /** A returning, signed-in user: onboarding seen and a session token stored. */
    fun signIn(email: String = EMAIL): String {
        val token = login(email)
        prefs.isOnboardingShowed = true
        prefs.token = token
        return token
    }

    /** Runs the main looper's due tasks, moving its clock on with real time (views post with delays). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Idles the main looper until [done] holds, while background calls to the stand-in run. */
    fun waitUntil(timeoutMs: Long = 15000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets background work and the main looper run for [ms]. */
    fun settle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val i = intent ?: Intent(RuntimeEnvironment.getApplication(), cls)
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    /** The next activity the app started, as an Intent, or null. */
    fun nextStarted(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits until the app starts an activity and returns its Intent. */
    fun started(timeoutMs: Long = 15000): Intent {
        var intent: Intent? = null
        waitUntil(timeoutMs, "a started activity") { intent = nextStarted(); intent != null }
        return intent!!
    }

    /** Waits until the app starts an activity, then launches it from that Intent. */
    fun follow(timeoutMs: Long = 15000): Activity {
        val intent = started(timeoutMs)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Taps the view [id] of row [k] as a user does, scrolling the row into sight first. */
    fun tapRow(rv: RecyclerView, k: Int, id: Int = R.id.root) {
        rv.scrollToPosition(k)
        waitUntil(what = "row $k") { rv.findViewHolderForAdapterPosition(k) != null }
        rv.findViewHolderForAdapterPosition(k)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    /** Types [code] into the app's private-code dialog (a protected live class) and submits it. */
    fun submitPrivateCode(code: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etPrivateCode).text = code
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
    }

    /** The lines of the stand-in's request log (one per request), beside the hosts file this JVM uses. */
    fun serverLog(): List<String> =
        File(File(System.getProperty("jdk.net.hosts.file")).parentFile, "server.log").readLines()

    /** The text of the latest toast, plain or built from a view (the app's Toasty toasts). */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        fun find(v: View): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return toast.view?.let { find(it) }
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

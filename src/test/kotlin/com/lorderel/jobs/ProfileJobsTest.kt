/*
 * Drives the profile, edit, help, invite, promo code, payment, push and OneSignal flows under
 * Robolectric. Each test starts from a reset Driver, a signed-in session and the paywall marked as
 * shown. Most tests open main, reach a screen through a drawer entry found by tag, and fill in
 * values through small Activity extensions. They then read the result back from the server's JSON
 * state. List dialogs are driven through picker and choose, which find the last showing
 * MaterialDialog and click a row by position. Saving a time zone in the edit screen changes the
 * JVM default, so the default is captured for each test instance and restored after every test.
 */
package com.lorderel.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import com.lorderel.R
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.services.AtgFirebaseMessagingService
import com.lorderel.support.Driver
import com.lorderel.ui.screens.favorites.all.FavoritesAllActivity
import com.lorderel.ui.screens.feeds.feed.FeedActivity
import com.lorderel.ui.screens.help.HelpActivity
import com.lorderel.ui.screens.invite.InviteActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.player.PlayerActivity
import com.lorderel.ui.screens.subscriptions.PaymentActivity
import com.lorderel.ui.screens.user.edit.ProfileEditActivity
import com.lorderel.ui.screens.user.instructor.InstructorActivity
import com.lorderel.ui.screens.user.profile.ProfileActivity
import com.lorderel.ui.screens.user.promocode.PromocodeActivity
import com.lorderel.ui.screens.user.promocode.PromocodeDoneActivity
import com.onesignal.OneSignal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {
    /**
     * Kept from sign-in so the push test can make its own API calls as the signed-in user.
     */
    private lateinit var token: String
    /**
     * Read when JUnit creates the instance for each test, before any test can change the default
     * zone; zoneBack restores it afterwards.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun reset() {
        Driver.reset()
        token = Driver.signIn()
        // With the paywall marked as shown, main opens no payment screen on launch; the
        // subscription test sets this back to false.
        Driver.prefs.isPaymentShowed = true
    }

    @After
    fun zoneBack() = TimeZone.setDefault(zone)

    private fun signedInMain(): MainActivity {
        val main = Driver.launch(MainActivity::class.java)
        // Waits only until a fragment is in the container, not until it is resumed.
        Driver.waitUntil(what = "the first tab") { main.supportFragmentManager.findFragmentById(R.id.container) != null }
        return main
    }

    /**
     * Looks up a drawer entry by tag across the whole window, clicks it, and returns the screen
     * that Driver.follow reports as opened.
     */
    private fun MainActivity.menu(tag: String): Activity {
        window.decorView.findViewWithTag<View>(tag).performClick()
        return Driver.follow()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Gives the app 200 ms through Driver.settle after each click, so work posted by the click
     * handler runs before the next step.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); Driver.settle(200) }
    private fun me(): JSONObject = Driver.serverState().getJSONObject("result").getJSONArray("users").getJSONObject(0)
    private fun state(key: String) = Driver.serverState().getJSONObject("result").getJSONArray(key)

    /**
     * last with a predicate throws if no MaterialDialog is showing, so a step that opens no dialog
     * fails here rather than later.
     */
    private fun picker(): MaterialDialog { Driver.idle(); return ShadowDialog.getShownDialogs().last { it is MaterialDialog && it.isShowing } as MaterialDialog }

    /** Taps [button], then the [index]th entry of the list dialog it opens. */
    private fun Activity.choose(button: Int, index: Int) {
        click(button)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to index and idled before the click.
        val list = picker().getRecyclerView()
        list.scrollToPosition(index); Driver.idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        Driver.idle()
    }

    @Test
    fun profileShowsTheUserAndItsMenuOpensEdit() {
        val profile = signedInMain().menu("PROFILE") as ProfileActivity
        Driver.waitUntil(what = "the profile") { profile.textOf(R.id.tvName) == "Ann Lee" }
        assertEquals("United States, California, Los Angeles", profile.textOf(R.id.tvLocation))
        assertEquals("04/12/1992", profile.textOf(R.id.tvBirthday))
        profile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        assertTrue(Driver.follow() is ProfileEditActivity)
    }

    @Test
    fun editProfileSavesEveryFieldAndPhotoAndRefreshesProfileAndMain() {
        val main = signedInMain()
        val profile = main.menu("PROFILE")
        profile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        val edit = Driver.follow()
        Driver.waitUntil(what = "the form") { edit.textOf(R.id.etFirstName) == "Ann" }
        edit.type(R.id.etFirstName, "Anna")
        edit.click(R.id.etBirthday)
        val calendar = picker()
        // DatePicker months start at 0, so (1990, 5, 1) is 1 June 1990, shown as 06/01/1990.
        calendar.getCustomView().findViewById<DatePicker>(R.id.datePicker).updateDate(1990, 5, 1)
        calendar.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("06/01/1990", edit.textOf(R.id.etBirthday))
        // After the field is cleared, digits are appended one at a time to check that it inserts
        // its own slashes: 01152000 becomes 01/15/2000, which is saved as 2000-01-15.
        edit.type(R.id.etBirthday, "")
        "01152000".forEach { edit.findViewById<EditText>(R.id.etBirthday).append(it.toString()) }
        assertEquals("01/15/2000", edit.textOf(R.id.etBirthday))
        edit.choose(R.id.btnGender, 0) // a pick redraws the form; the typed birthday and city stay
        // Entries are picked by index. Gender 0 is expected to save as Male, level 2 as
        // Professional and, below, state 2 as Texas.
        edit.choose(R.id.btnLevel, 2)
        // Country 1 hides the state button; picking country 0 again brings it back, which the
        // state pick at index 2 needs.
        edit.choose(R.id.btnCountry, 1)
        assertEquals(View.GONE, edit.findViewById<View>(R.id.btnState).visibility)
        edit.choose(R.id.btnCountry, 0)
        edit.choose(R.id.btnState, 2)
        edit.type(R.id.etCity, "Austin")
        // The index comes from TimeZone.getAvailableIDs, so this relies on the dialog listing
        // zones in the same order.
        edit.choose(R.id.btnTimezone, TimeZone.getAvailableIDs().indexOf("Europe/Madrid"))
        edit.click(R.id.ivAvatar)
        val uri = CommunityGallery.picture("me.png")
        // Row 0 of the photo dialog starts the picture pick; CommunityGallery.answer then hands
        // the prepared uri back to the edit screen.
        picker().getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        CommunityGallery.answer(edit, uri)
        edit.click(R.id.btnSave)
        // The edit screen finishes only once the save has gone through, so its finishing marks the
        // end of the save.
        Driver.waitUntil(what = "the save") { edit.isFinishing }
        val me = me()
        assertEquals("Anna", me.getString("first_name"))
        assertEquals("2000-01-15", me.getString("dob"))
        assertEquals("Male", me.getJSONObject("gender").getString("name"))
        assertEquals("Professional", me.getJSONObject("proficiency_level").getString("name"))
        assertEquals("Texas", me.getJSONObject("state").getString("name"))
        assertTrue(me.getString("photo").endsWith(".png"))
        // Saving a time zone also sets the JVM default, which zoneBack undoes after the test.
        assertEquals("Europe/Madrid", TimeZone.getDefault().id)
        // Profile and main both refresh the name without a relaunch, so the wait checks both
        // labels.
        Driver.waitUntil(what = "the profile and main to refresh") {
            profile.textOf(R.id.tvName) == "Anna Lee" && main.textOf(R.id.tvName) == "Anna Lee"
        }
        assertEquals("United States, Texas, Austin", profile.textOf(R.id.tvLocation))
    }

    @Test
    fun deletingThePhotoInEditRemovesItOnTheServer() {
        Driver.signIn("member@example.com")
        val edit = Driver.launch(ProfileEditActivity::class.java)
        Driver.waitUntil(what = "the form") { edit.textOf(R.id.etFirstName) == "Bob" }
        edit.click(R.id.ivAvatar)
        val uri = CommunityGallery.picture("me.png")
        picker().getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        CommunityGallery.answer(edit, uri)
        edit.click(R.id.btnSave)
        Driver.waitUntil(what = "the photo saved") { edit.isFinishing }
        val again = Driver.launch(ProfileEditActivity::class.java)
        Driver.waitUntil(what = "the form") { again.textOf(R.id.etFirstName) == "Bob" }
        again.click(R.id.ivAvatar)
        // Row 1 of the same dialog removes the photo; saving then leaves the user's photo null on
        // the server.
        picker().getRecyclerView().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        again.click(R.id.btnSave)
        Driver.waitUntil(what = "the save") { again.isFinishing }
        // The account signed in for this test is at index 1 in the users array.
        assertTrue(Driver.serverState().getJSONObject("result").getJSONArray("users").getJSONObject(1).isNull("photo"))
    }

    @Test
    fun instructorPageFromTheAvatarInABookmarkRow() {
        val all = signedInMain().menu("FAVORITES") as FavoritesAllActivity
        // Written with the full package name because RecyclerView is not imported in this file.
        val tips = all.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTips)
        Driver.waitUntil(what = "the tips row") { tips.findViewHolderForAdapterPosition(0) != null }
        val info = tips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewInstructorInfo)
        assertEquals("Diego Ramos", info.findViewById<TextView>(R.id.tvInstructorOnlyName).text.toString().trim())
        info.findViewById<View>(R.id.root).performClick()
        val page = Driver.follow() as InstructorActivity
        // The instructor extra carries id 2, and the page shows the same name as the row it came
        // from.
        assertEquals(2, (page.intent.getSerializableExtra("instructor") as Instructor).id)
        assertEquals("Diego Ramos", page.textOf(R.id.tvFirstName))
    }

    @Test
    fun helpSendsSubjectAndMessage() {
        val help = signedInMain().menu("HELP") as HelpActivity
        help.type(R.id.etSubject, "Video stops")
        help.type(R.id.etMessage, "The class video stops after a minute.")
        help.click(R.id.btnSend)
        Driver.waitUntil(what = "the screen to close") { help.isFinishing }
        assertEquals("Message sent", Driver.toastText())
        assertEquals("Video stops", state("help").getJSONObject(0).getString("subject"))
    }

    @Test
    fun inviteByEmailAndByText() {
        val invite = signedInMain().menu("INVITE") as InviteActivity
        // The email invite starts a SENDTO intent with a bare mailto: address, so no recipient is
        // filled in.
        invite.click(R.id.btnSendEmail)
        val email = Driver.nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        invite.click(R.id.btnSendText)
        // The text invite is wrapped in a chooser. The real share intent sits in EXTRA_INTENT, and
        // its text must hold the registration link.
        val chooser = Driver.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://members.app.example/auth/register"))
    }

    @Test
    fun validPromoCodeOpensDoneAndAnInvalidOneClosesWithItsMessage() {
        // Creates a one-month code on the server first. The wrong code closes the screen with the
        // error toast, and the created code then opens the done screen and marks the user
        // subscribed.
        Driver.call("POST", "_admin/promocode", """{"promocode":"DANCE2024","months":1}""")
        val main = signedInMain()
        val promo = main.menu("PROMOCODE") as PromocodeActivity
        promo.type(R.id.etPromocode, "WRONG1")
        promo.click(R.id.btnSave)
        Driver.waitUntil(what = "the screen to close") { promo.isFinishing }
        assertEquals("Promo Code is Incorrect or Expired", Driver.toastText())
        val again = main.menu("PROMOCODE") as PromocodeActivity
        again.type(R.id.etPromocode, "DANCE2024")
        again.click(R.id.btnSave)
        assertTrue(Driver.follow() is PromocodeDoneActivity)
        assertTrue(me().getBoolean("subscribed"))
    }

    class PaymentEvents { var count = 0; @Subscribe fun on(e: SuccessPaymentEvent) { count++ } }

    @Test
    fun subscriptionOffersTrialPaysOnlyWhenTheStoreDeliversAPurchase() {
        // With the paywall not yet shown, main opens the payment screen itself, and follow picks
        // it up.
        Driver.prefs.isPaymentShowed = false
        signedInMain()
        val payment = Driver.follow() as PaymentActivity
        Driver.waitUntil(what = "the plans") { payment.textOf(R.id.tvCost) == "$9.99" }
        assertEquals("$24.99*", payment.textOf(R.id.tvCostBest))
        assertEquals(View.VISIBLE, payment.findViewById<View>(R.id.tabs).visibility)
        // Choosing three months and tapping pay must not finish the screen or record a purchase;
        // only a purchase delivered by the billing client does that.
        payment.click(R.id.btnThreeMonths)
        payment.click(R.id.btnPay)
        Driver.settle(500)
        assertFalse(payment.isFinishing)
        assertEquals(0, state("purchases").length())
        // Registered only around the delivery and unregistered in finally, so a failed wait cannot
        // leave this subscriber on the default bus for later tests.
        val events = PaymentEvents().also { EventBus.getDefault().register(it) }
        try {
            BillingClient.deliverPurchaseForTest(Purchase("token-1"))
            Driver.waitUntil(timeoutMs = 20000, what = "the payment") { payment.isFinishing }
            assertEquals(1, events.count)
        } finally { EventBus.getDefault().unregister(events) }
        val bought = state("purchases").getJSONObject(0)
        // The three-month choice is saved as the new.3months.trial subscription, together with the
        // delivered token.
        assertEquals("new.3months.trial", bought.getString("subscription_id"))
        assertEquals("token-1", bought.getString("purchase_token"))
        assertTrue(me().getBoolean("subscribed"))
    }

    @Test
    fun pushOfEachTypeOpensItsScreenAndANewTokenIsSentOnTheNextMainLoad() {
        val service = Robolectric.buildService(AtgFirebaseMessagingService::class.java).create().get()
        val liveClass = Driver.call("GET", "live-class/1", token = token).getJSONObject("result").getJSONObject("live_class")
        val recorded = Driver.call("GET", "classes/1", token = token).getJSONObject("result").getJSONObject("class")
        val tip = Driver.call("GET", "tips", token = token).getJSONObject("result").getJSONArray("data").getJSONObject(0)
        val pushes = listOf(
            Triple("tip", tip, "tip" to Tip::class.java),
            Triple("live_class", liveClass, "args" to LiveClassArgs::class.java),
            Triple("live_class_video", liveClass.getJSONArray("videos").getJSONObject(0), "liveClassVideo" to LiveClassVideo::class.java),
            Triple("recorded_class_move", recorded.getJSONArray("moves_groups").getJSONObject(0).getJSONArray("moves").getJSONObject(0), "move" to Move::class.java),
            Triple("recorded_class", recorded, "recordedClass" to RecordedClass::class.java),
            Triple("feed", JSONObject("""{"post_id":1,"comment_id":0}"""), "notification_feed" to NotificationFeedArgs::class.java))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val opened = pushes.map { (type, payload, extra) ->
            val key = if (type == "feed") "object" else type
            // Cleared before each push so single() finds exactly this push's notification.
            manager.cancelAll()
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to type, key to payload.toString())).build())
            // The content intent is a PendingIntent whose shadow gives back the Intent it wraps;
            // that Intent's extra must hold an object of the expected type.
            val intent = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
            assertTrue(type, extra.second.isInstance(intent.getSerializableExtra(extra.first)))
            intent
        }
        // Expected targets in push order: the live class opens its details, the feed opens the
        // post, and the tip, video, move and recorded class all open the player.
        assertEquals(listOf(PlayerActivity::class.java, LiveClassActivity::class.java, PlayerActivity::class.java, PlayerActivity::class.java,
            PlayerActivity::class.java, FeedActivity::class.java).map { it.name }, opened.map { it.component!!.className })
        // Launching with the saved intents checks that their extras are enough to load the class
        // and the post.
        val live = Driver.launch(LiveClassActivity::class.java, opened[1])
        Driver.waitUntil(what = "the live class") { live.findViewById<Toolbar>(R.id.toolbar).title == "Salsa On1 Foundations" }
        val post = Driver.launch(FeedActivity::class.java, opened[5])
        Driver.waitUntil(what = "the post") { post.textOf(R.id.tvInstructorName) == "Bob Stone" }

        // The new token reaches the server on the next main load, and that load also clears
        // newToken.
        service.onNewToken("push-token-1")
        signedInMain()
        Driver.waitUntil(what = "the token") { state("device_tokens").toString().contains("push-token-1") }
        assertFalse(Driver.prefs.newToken)
    }

    @Test
    fun twoPushesForOneScreenKeepTheirOwnExtras() {
        val service = Robolectric.buildService(AtgFirebaseMessagingService::class.java).create().get()
        // Sends two feed pushes for posts 1 and 2, and each notification must keep its own
        // post_id.
        listOf(1, 2).forEach {
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to "feed", "object" to """{"post_id":$it,"comment_id":0}""")).build())
            Thread.sleep(5)
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Sorted so the check does not depend on the order in which the manager lists
        // notifications.
        assertEquals(listOf(1, 2), shadowOf(manager).allNotifications.map {
            (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("notification_feed") as NotificationFeedArgs).post_id }.sorted())
    }

    @Test
    fun oneSignalIsSetUpAndTermsAndPolicyOpenTheirPages() {
        Driver.signIn("member@example.com")
        val main = signedInMain()
        // Main's launch is expected to set up OneSignal with the application context and the
        // configured app id.
        assertEquals(RuntimeEnvironment.getApplication(), OneSignal.appContext)
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.currentAppId)
        // The external user id is expected to become the signed-in account's id, 2, which is why
        // the test waits for it.
        Driver.waitUntil(what = "the external id") { OneSignal.currentExternalUserId == "2" }
        val terms = main.menu("TERMS")
        // Terms and policy load their fixed pages into the wv WebView; its shadow records the last
        // URL loaded.
        assertEquals("https://company.example/terms-and-conditions/", shadowOf(terms.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
        val policy = main.menu("POLICY")
        assertEquals("https://company.example/privacy-policy/", shadowOf(policy.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
    }
}

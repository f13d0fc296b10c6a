package com.lorderel.jobs

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lorderel.R
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.result.RecordedClassResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.support.Driver
import com.lorderel.ui.screens.feedback.FeedbackActivity
import com.lorderel.ui.screens.filter.FilterActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.live.list.LiveClassesFragment
import com.lorderel.ui.screens.live.stream.StreamActivity
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.player.PlayerActivity
import com.lorderel.ui.screens.record.RecordedClassActivity
import com.lorderel.ui.screens.subscriptions.PaymentActivity
import com.lorderel.ui.screens.tips.TipsFragment
import com.skydoves.expandablelayout.ExpandableLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.lorderel.data.models.result.LiveClassVideoResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LiveJobsTest {
    @Before
    fun reset() {
        Driver.reset()
    }

    /**
     * Mixed item types compare by title; any other type maps to an empty string.
     */
    private fun titles(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map {
        when (it) { is LiveClass -> it.title; is LiveClassVideo -> it.title; is Tip -> it.title; else -> "" }
    }

    /**
     * Depth-first; returns the first TextView whose whole text equals text.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun tab(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Signs in (Bob, given a subscription first, unless [email]), opens the main screen and taps the bottom tab [item]. */
    private fun mainOn(item: Int, email: String = Driver.subscribe("member@example.com")): MainActivity {
        Driver.signIn(email)
        val main = Driver.launch(MainActivity::class.java)
        Driver.waitUntil(what = "a tab") { tab(main) != null }
        // No wait after the tap; callers wait for the tab they expect.
        main.findViewById<View>(item).performClick()
        return main
    }

    /** The Live tab's list, loaded. */
    private fun liveTab(): Pair<MainActivity, RecyclerView> {
        val main = mainOn(R.id.action_live)
        lateinit var rv: RecyclerView
        Driver.waitUntil(what = "live classes") {
            (tab(main) as? LiveClassesFragment)?.binding?.rvLiveClasses?.also { rv = it }?.let { it.childCount > 0 } == true
        }
        return main to rv
    }

    /** Follows the app to the screen of [cls] it starts, passing over others (the Live tab's payment prompt). */
    private fun <T : Activity> followTo(cls: Class<T>): T {
        var intent: Intent? = null
        Driver.waitUntil(what = cls.simpleName) {
            // Each poll drains started intents; non-matching ones are dropped, so they cannot be
            // checked later.
            intent = generateSequence { Driver.nextStarted() }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return Driver.launch(cls, intent)
    }

    /** The list of videos of a live class screen, loaded. */
    private fun videos(live: LiveClassActivity): RecyclerView =
        live.findViewById<RecyclerView>(R.id.rvVideos).also { rv -> Driver.waitUntil(what = "the videos") { rv.childCount > 0 } }

    /** Bob opens class 1 from the Live tab and taps its live video 102. */
    private fun streamOf102(): StreamActivity {
        val (_, rv) = liveTab()
        Driver.tapRow(rv, 0)
        val videos = videos(followTo(LiveClassActivity::class.java))
        Driver.tapRow(videos, titles(videos).indexOf("Cross body lead"))
        return followTo(StreamActivity::class.java)
    }

    /** Ann opens class 1 as the Classes tab's "Live classes" strip does: with every video of it. */
    private fun classOneFromTheClassesTab(): LiveClassActivity {
        // Driver.EMAIL is passed to skip the subscription, which is why a video without access
        // opens payment below.
        val main = mainOn(R.id.action_classes, Driver.EMAIL)
        lateinit var strip: RecyclerView
        Driver.waitUntil(what = "the live classes strip") {
            tab(main)?.view?.findViewById<RecyclerView>(R.id.rvLiveClasses)?.also { strip = it }?.let { it.childCount > 0 } == true
        }
        Driver.tapRow(strip, 0)
        return followTo(LiveClassActivity::class.java)
    }

    /** Waits for the socket of the main screen and the one of the stream. */
    private fun waitForSockets() =
        Driver.waitUntil(what = "the sockets") { Driver.serverState().getJSONObject("result").getInt("sockets") == 2 }

    /**
     * Null when there is no player or no current item.
     */
    private fun mediaUri(player: Player?) = player?.currentMediaItem?.playbackProperties?.uri?.toString()

    private fun admin(path: String, body: String) = Driver.call("POST", "_admin/$path", body)

    private fun watched() = Driver.serverState().getJSONObject("result").getJSONObject("watched")

    private fun firstReview() = Driver.serverState().getJSONObject("result").getJSONArray("reviews").getJSONObject(0)
        .let { "${it.getString("type")} ${it.getInt("id")} ${it.getInt("rating")} ${it.getString("review")}" }

    private fun recordedClassOne(): RecordedClass {
        // Built through the app's repository, so the model is what the app itself would pass; the
        // cast fails if the call does not succeed.
        val repository = Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)
        return (runBlocking { repository.recordedClass(1) } as RecordedClassResult.Success).recordedClass
    }

    // The Live tab lists live and coming classes; a tap opens the live class.
    @Test
    fun liveTabListsClassesAndATapOpensTheClass() {
        val (_, rv) = liveTab()
        assertEquals(listOf("Salsa On1 Foundations", "Private Salsa Lab", "Bachata Sensual Series"), titles(rv))
        Driver.tapRow(rv, 0)
        val args = followTo(LiveClassActivity::class.java).intent.getSerializableExtra("args") as LiveClassArgs
        assertEquals(1, args.liveClass.id)
        assertTrue(args.live_and_future)
    }

    // Paging goes on while pages come back with classes, and an empty page ends it.
    @Test
    fun liveTabLoadsEveryPageWhileScrolling() {
        admin("live-class/2/copies", """{"count":40}""")
        val (_, rv) = liveTab()
        // Pages of 20 give 20, then 40 after the first scroll, then 43 (40 copies plus 3 fixture
        // classes).
        for (loaded in listOf(40, 43)) {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            Driver.waitUntil(what = "$loaded classes") { titles(rv).size == loaded }
        }
        // One more scroll gets an empty page, and the count must stay 43.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        Driver.waitUntil(what = "the end of the list") { rv.adapter!!.itemCount == 43 }
    }

    // The subjects filter narrows the Live tab to the chosen category.
    @Test
    fun subjectsFilterNarrowsTheLiveTab() {
        val (main, rv) = liveTab()
        shadowOf(main).clickMenuItem(R.id.action_filter)
        val filter = followTo(FilterActivity::class.java)
        // The filter opened from the Live tab is not the dances one.
        assertEquals(false, filter.intent.getBooleanExtra("isDances", true))
        listOf(R.id.expandableInstructors, R.id.expandableSubjects).forEach {
            filter.findViewById<ExpandableLayout>(it).parentLayout.performClick()
        }
        Driver.waitUntil(what = "the categories") { findText(filter.window.decorView, "Bachata")?.isShown == true }
        (findText(filter.window.decorView, "Bachata")!!.parent as View).performClick()
        filter.findViewById<View>(R.id.btnApply).performClick()
        Driver.waitUntil(what = "the filtered list") { titles(rv) == listOf("Bachata Sensual Series") }
    }

    // A protected class asks its code (again after a wrong one); the right code opens the class
    // and goes with its video calls (video, connect).
    @Test
    fun protectedClassAsksItsCodeAndTheCodeReachesTheVideoCalls() {
        // Puts video 402 in the status under which the stream test below reaches a .m3u8 stream.
        admin("live-video/402/status", """{"status_id":3}""")
        val (_, rv) = liveTab()
        Driver.tapRow(rv, titles(rv).indexOf("Private Salsa Lab"))
        // A wrong code keeps the dialog up with its error label shown.
        Driver.submitPrivateCode("WRONG")
        Driver.waitUntil(what = "the code asked again") {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.labelError)?.visibility == View.VISIBLE
        }
        Driver.submitPrivateCode("LAB2024")
        Driver.tapRow(videos(followTo(LiveClassActivity::class.java)), 0)
        val stream = followTo(StreamActivity::class.java)
        Driver.waitUntil(what = "the stream") { mediaUri(stream.binding.playerView.player)?.endsWith("live-402.m3u8") == true }
    }

    // An unsubscribed user is sent to payment from the Live tab once per main-screen session.
    @Test
    fun unsubscribedUserIsSentToPaymentOncePerMainSession() {
        Driver.signIn()
        fun paymentPrompts(): Int {
            // Lets any payment start happen before the queue is drained and counted.
            Driver.settle(1500)
            return generateSequence { Driver.nextStarted() }.count { it.component?.className == PaymentActivity::class.java.name }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, paymentPrompts())
        controller.get().findViewById<View>(R.id.action_classes).performClick()
        controller.get().findViewById<View>(R.id.action_live).performClick()
        // Switching tabs within the same main screen does not prompt again.
        assertEquals(0, paymentPrompts())
        controller.pause().stop().destroy()
        Driver.launch(MainActivity::class.java)
        // A new MainActivity counts as a new session and prompts once more.
        assertEquals(1, paymentPrompts())
    }

    // The class's videos by week; without access a video opens payment, a completed one the player
    // (a live one the stream).
    @Test
    fun liveClassVideosOpenPaymentOrThePlayer() {
        val rv = videos(classOneFromTheClassesTab())
        assertEquals(listOf("Basic step and timing", "Cross body lead", "Inside and outside turns", "Putting it together"), titles(rv))
        // Row 1 has no access for this unsubscribed account; row 0 is completed and replays.
        Driver.tapRow(rv, 1)
        assertEquals(PaymentActivity::class.java.name, Driver.nextStarted()?.component?.className)
        Driver.tapRow(rv, 0)
        val player = Driver.nextStarted()!!
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        assertEquals(101, (player.getSerializableExtra("liveClassVideo") as LiveClassVideo).id)
    }

    // A pending video's calendar button asks, then hands the calendar the event's title and start.
    @Test
    fun pendingVideoIsAddedToTheCalendar() {
        val (_, rv) = liveTab()
        Driver.tapRow(rv, 0)
        val videos = videos(followTo(LiveClassActivity::class.java))
        Driver.tapRow(videos, titles(videos).indexOf("Inside and outside turns"), R.id.btnCalendar)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAdd).performClick()
        val intent = Driver.nextStarted()!!
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("Inside and outside turns", intent.getStringExtra(CalendarContract.Events.TITLE))
        // 7 × 86,400,000 = 604,800,000 ms; one minute of tolerance covers time elapsed before the
        // check.
        val inAWeek = System.currentTimeMillis() + 7 * 86400_000L
        assertTrue(Math.abs(intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) - inAWeek) < 60_000)
    }

    // The stream follows its status and pauses over the socket (intro, 3-2-1, live, countdown and
    // timer, broken, outro), and the outro's end asks for a review of the video.
    @Test
    fun liveStreamFollowsItsStatusesAndEndsInAReview() {
        admin("live-video/102/status", """{"status_id":2}""")
        val stream = streamOf102()
        val player = { stream.binding.playerView.player }
        Driver.waitUntil(what = "the intro") { mediaUri(player())?.endsWith("live-intro.mp4") == true }
        // Later status changes arrive over the sockets, so they are set only once both are
        // connected.
        waitForSockets()
        admin("live-video/102/status", """{"status_id":3}""")
        Driver.waitUntil(what = "the 3-2-1") { mediaUri(player())?.endsWith("live-3-2-1.mp4") == true }
        // The 3-2-1 clip plays first, then the live stream.
        Driver.waitUntil(what = "the live stream after the 3-2-1") { mediaUri(player())?.endsWith("live-102.m3u8") == true }
        admin("live-video/102/pause", """{"pause":5}""")
        Driver.waitUntil(what = "the countdown") { mediaUri(player())?.endsWith("live-countdown.mp4") == true }
        Driver.waitUntil(what = "the pause timer") { stream.binding.tvPauseTime.visibility == View.VISIBLE }
        // A 5-minute pause shows 05:00 and counts down; 04:50 to 05:00 allows up to 10 seconds
        // before the text is read.
        assertTrue(stream.binding.tvPauseTime.text.matches(Regex("04:5\\d|05:00")))
        admin("live-video/102/status", """{"status_id":4}""")
        Driver.waitUntil(what = "the broken connection") { stream.binding.connectionBrokenView.visibility == View.VISIBLE }
        admin("live-video/102/status", """{"status_id":5}""")
        val feedback = followTo(FeedbackActivity::class.java)
        feedback.binding.rating.rating = 4f
        feedback.binding.etFeedback.setText("Great class")
        feedback.binding.btnDone.performClick()
        Driver.waitUntil(what = "the review saved") { feedback.isFinishing }
        // Format is type, id, rating and text.
        assertEquals("live_class_video 102 4 Great class", firstReview())
    }

    // A chat message is sent and comes back over the socket into the list (one row layout each).
    @Test
    fun streamChatSendsAndReceives() {
        val stream = streamOf102()
        waitForSockets()
        stream.binding.etMessage.setText("Hello class")
        stream.binding.btnSend.performClick()
        Driver.waitUntil(what = "the message in the chat") { findText(stream.binding.rvMessages, "Hello class") != null }
        // One message must yield a single child in its row layout.
        assertEquals(1, stream.binding.rvMessages.findViewById<ViewGroup>(R.id.viewMessage).childCount)
        assertEquals("", stream.binding.etMessage.text.toString())
    }

    /** Opens [intent]'s player, waits for [media], moves to [ms] as the user scrubs, then closes it. */
    private fun playAndClose(intent: Intent?, media: String, ms: Long, inPlayer: (PlayerActivity) -> Unit = {}) {
        // Built by hand so the player can be taken through pause, stop and destroy after closing.
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val player = controller.get()
        Driver.waitUntil(what = media) { mediaUri(player.binding.playerView.player)?.endsWith(media) == true }
        inPlayer(player)
        // The seek position sets the watched seconds: 2000 ms is sent as 2, 1000 ms as 1.
        player.binding.playerView.player!!.seekTo(ms)
        player.binding.btnClose.performClick()
        // Lets the close's work run before the activity is torn down.
        Driver.settle(300)
        controller.pause().stop().destroy()
    }

    // A finished live video replays in the player and is marked watched on close.
    @Test
    fun finishedLiveVideoReplaysAndIsMarkedWatchedOnClose() {
        Driver.tapRow(videos(classOneFromTheClassesTab()), 0)
        playAndClose(Driver.nextStarted(), "video-101.m3u8", 1500)
        // Keys read user id, type and item id; user 1 is the account signed in by default.
        Driver.waitUntil(what = "marked watched") { watched().has("1:live_class_video:101") }
    }

    // The replay's error path: a replay the server refuses (a protected class's video opened without its code)
    // shows the player's error over the video, and Retry asks again.
    @Test
    fun refusedReplayShowsThePlayersErrorAndRetryAsksAgain() {
        val repository = Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)
        Driver.signIn("member@example.com")
        // Fetched as the subscribed member with the class code; the player is then opened with the
        // model alone.
        val video = (runBlocking { repository.stream(4, 401, "LAB2024") } as LiveClassVideoResult.Success).liveClassVideo
        val player = Driver.launch(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("liveClassVideo", video))
        val dialog = player.findViewById<View>(R.id.errorDialogView)
        Driver.waitUntil(what = "the error") { dialog.visibility == View.VISIBLE }
        // Snapshot taken first so the wait checks for exactly one more refused call.
        val refused = refusedWatches()
        dialog.findViewById<View>(R.id.btnErrorRetry).performClick()
        // The error must be shown again after the retry's refused call.
        Driver.waitUntil(what = "the retry") { dialog.visibility == View.VISIBLE && refusedWatches() == refused + 1 }
    }

    /**
     * Counts logged watch calls for video 401 answered with 422.
     */
    private fun refusedWatches() = Driver.serverLog().count { "/video/401/watch" in it && " 422" in it }

    // A tip plays; its bookmark toggles and tells the Tips tab; the volume button mutes; on close
    // the watched seconds are sent.
    @Test
    fun tipPlaysTogglesItsBookmarkAndSendsWatchedSeconds() {
        val main = mainOn(R.id.action_tips, Driver.EMAIL)
        lateinit var rv: RecyclerView
        Driver.waitUntil(what = "the tips") {
            (tab(main) as? TipsFragment)?.binding?.rvTips?.also { rv = it }?.let { it.childCount > 0 } == true
        }
        val row = titles(rv).indexOf("Spotting in turns")
        Driver.tapRow(rv, row)
        // Other started screens are passed over until the player.
        val intent = generateSequence { Driver.nextStarted() }.first { it.component?.className == PlayerActivity::class.java.name }
        playAndClose(intent, "tip-1.m3u8", 2000) { player ->
            player.binding.btnFavorite.performClick()
            Driver.waitUntil(what = "the bookmark") { Driver.toastText() == "Added to Bookmarks" }
            Driver.waitUntil(what = "the Tips tab told") {
                rv.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.viewBookmark)?.visibility == View.VISIBLE
            }
            player.binding.playerView.findViewById<View>(R.id.btnVolume).performClick()
            Driver.settle(300)
            // The mute sets the player volume to 0.
            assertEquals(0f, (player.binding.playerView.player as SimpleExoPlayer).volume)
        }
        val favorites = Driver.serverState().getJSONObject("result").getJSONArray("favorites")
        assertTrue((0 until favorites.length()).any { favorites.getJSONObject(it).let { f -> f.getString("type") == "tip" && f.getInt("id") == 1 } })
        // The seek to 2000 ms is sent as 2 watched seconds.
        Driver.waitUntil(what = "the watched seconds") { watched().optInt("1:tip:1") == 2 }
    }

    // A move of a recorded class plays; on close its watched seconds go to the move.
    @Test
    fun moveSendsItsWatchedSecondsOnClose() {
        Driver.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordedClassActivity::class.java).putExtra("recordedClass", recordedClassOne())
        val record = Driver.launch(RecordedClassActivity::class.java, intent)
        // Row 1 is tapped, so at least two rows must be laid out.
        Driver.waitUntil(what = "the moves") { record.binding.rvMoves.childCount > 1 }
        Driver.tapRow(record.binding.rvMoves, 1)
        playAndClose(Driver.nextStarted(), "move-1.m3u8", 1000) { player ->
            assertEquals("Warm-up : Side basic", player.binding.tvSubtitle.text.toString())
        }
        // The seek to 1000 ms is sent as 1 second, keyed to the move.
        Driver.waitUntil(what = "the watched seconds") { watched().optInt("1:move:1") == 1 }
    }

    // A recorded class review: without stars the server's error shows and the screen stays; with them it is saved.
    @Test
    fun recordedClassReviewNeedsARatingThenIsSaved() {
        Driver.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra("recordedClass", recordedClassOne())
        val feedback = Driver.launch(FeedbackActivity::class.java, intent)
        // No rating set: the server refuses and the screen stays open.
        feedback.binding.btnDone.performClick()
        Driver.waitUntil(what = "the error") { Driver.toastText() == "Ooops! The rating must be between 1 and 5." }
        feedback.binding.rating.rating = 5f
        feedback.binding.etFeedback.setText("Clear steps")
        feedback.binding.btnDone.performClick()
        Driver.waitUntil(what = "the review saved") { feedback.isFinishing }
        assertEquals("recorded_class 1 5 Clear steps", firstReview())
    }
}

/*
 * Robolectric tests of the community screens: bookmarks, the feed, a post's comments with
 * mentions, new posts with a gallery picture, and notifications. Before each test Driver is reset
 * and a session is signed in; its token drives api(), which seeds posts and bookmarks and reads
 * back server state. Tests load screens, act on rows through tapRow, and assert on both the
 * adapter data and the JSON the server returns. CommunityGallery plays the system gallery: a
 * ContentProvider serving files from the temp directory, and answer() returning a chosen Uri to
 * the activity that asked for content.
 */
package com.lorderel.jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorderel.R
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.Feed
import com.lorderel.data.models.Notification
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.support.Driver
import com.lorderel.ui.screens.favorites.all.FavoritesAllActivity
import com.lorderel.ui.screens.favorites.list.FavoritesTypeActivity
import com.lorderel.ui.screens.feeds.FeedsFragment
import com.lorderel.ui.screens.feeds.add.AddFeedActivity
import com.lorderel.ui.screens.feeds.feed.FeedActivity
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.player.PlayerActivity
import org.json.JSONObject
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.io.RandomAccessFile
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityJobsTest {
    /**
     * The token of the session signed in by reset(), used as api()'s default caller.
     */
    private lateinit var token: String

    @Before
    fun reset() {
        Driver.reset()
        token = Driver.signIn()
        // Set before any screen launches, as every test launches after reset().
        Driver.prefs.isPaymentShowed = true
    }

    private fun signedInMain(): MainActivity {
        val main = Driver.launch(MainActivity::class.java)
        // Waits only for a fragment to exist in the container, not for it to be resumed.
        Driver.waitUntil(what = "the first tab") { main.supportFragmentManager.findFragmentById(R.id.container) != null }
        return main
    }

    /**
     * Idles after the tab click so the tab's posted work has run before the caller reads its
     * views.
     */
    private fun tab(itemId: Int): MainActivity = signedInMain().also { it.findViewById<View>(itemId).performClick(); Driver.idle() }

    /**
     * `as_` carries a trailing underscore because `as` is a Kotlin keyword.
     */
    private fun api(method: String, path: String, body: String? = null, as_: String = token) = Driver.call(method, path, body, as_)
    /**
     * A post as the server holds it; like and report state are checked here, not on screen.
     */
    private fun post(id: Int): JSONObject = api("GET", "feed/$id").getJSONObject("result").getJSONObject("post")

    private fun Activity.list(id: Int): RecyclerView = findViewById(id)
    private val RecyclerView.data get() = (adapter as BaseQuickAdapter<*, *>).data
    /**
     * Waits for an exact size, so each page of a paged list can be checked on its own.
     */
    private fun RecyclerView.waitCount(n: Int) = Driver.waitUntil(what = "$n items") { data.size == n }
    private fun RecyclerView.tap(k: Int, id: Int) = Driver.tapRow(this, k, id)

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun dialogMessage() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Picks the first item of the latest popup menu, confirms the dialog it opens and waits for
     * the report success message; a row's menu must have been opened just before.
     */
    private fun reportFromMenu() {
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).itemId, 0)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Driver.waitUntil(what = "the report done dialog") { dialogMessage() == RuntimeEnvironment.getApplication().getString(R.string.dialog_feed_abuse_success_message) }
    }

    /** Bob Stone posts [n] times, each post mentioning Ann Lee (so she also gets [n] notifications). */
    private fun bobPosts(n: Int) {
        // Posts as a second member; data-user-id="1" in each anchor mentions the signed-in user.
        val bob = Driver.login("member@example.com")
        repeat(n) { api("POST", "feed", """{"html":"Post $it for <a data-user-id=\"1\">@Ann Lee</a>"}""", bob) }
    }

    @Test
    fun allBookmarksInThreeRowsOpenRemoveAndSeeAll() {
        signedInMain().window.decorView.findViewWithTag<View>("FAVORITES").performClick()
        val all = Driver.follow() as FavoritesAllActivity
        all.list(R.id.rvTips).waitCount(1)
        // The live class video row holds video 101.
        assertEquals(101, (all.list(R.id.rvLiveClassVideos).data[0] as FavoriteItem).id)
        all.list(R.id.rvTips).tap(0, R.id.root)
        val player = Driver.nextStarted()!!
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(2, (player.getSerializableExtra("tip") as Tip).id)
        all.list(R.id.rvClasses).tap(0, R.id.viewBookmark)
        // Removing the only class bookmark hides its row, leaving 2 of the 3 bookmarks on the
        // server.
        Driver.waitUntil(what = "the classes row to go") { all.findViewById<View>(R.id.groupClasses).visibility == View.GONE }
        assertEquals(2, Driver.serverState().getJSONObject("result").getJSONArray("favorites").length())
        // The tip's player is launched with the same Intent, so its bookmark changes must reach
        // the still-open bookmarks screen.
        val tipPlayer = Driver.launch(PlayerActivity::class.java, player)
        tipPlayer.binding.btnFavorite.performClick()
        Driver.waitUntil(what = "the tips row to go") { all.findViewById<View>(R.id.groupTips).visibility == View.GONE }
        tipPlayer.binding.btnFavorite.performClick()
        Driver.waitUntil(what = "the tips row back") { all.findViewById<View>(R.id.groupTips).visibility == View.VISIBLE }
        all.findViewById<View>(R.id.btnSeeAllTips).performClick()
        val tips = Driver.follow() as FavoritesTypeActivity
        tips.list(R.id.rvFavorites).waitCount(1)
        assertEquals("Bookmarks tips", tips.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun bookmarksOfOneTypePageOnScroll() {
        Driver.call("POST", "_admin/live-class/1/copies", """{"count":5}""")
        (7..11).flatMap { c -> (1..4).map { c * 100 + it } }.forEach { // with video 101: 21 videos, and a tip and a class
            api("POST", "favorite/save", """{"type":"live_class_video","id":$it,"status":true}""")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), FavoritesTypeActivity::class.java)
            .putExtra("type", FavoriteType.LIVE_CLASS_VIDEO)
        val list = Driver.launch(FavoritesTypeActivity::class.java, intent).list(R.id.rvFavorites)
        // 20 rows on the first page; scrolling to position 20 loads the 21st.
        list.waitCount(20)
        list.scrollToPosition(20)
        list.waitCount(21)
        // The tip and class bookmarks never show in the video list.
        assertTrue(list.data.all { (it as FavoriteItem).type == FavoriteType.LIVE_CLASS_VIDEO })
    }

    @Test
    fun feedPagesLikesReportsOpensAndAdds() {
        bobPosts(21)
        val main = tab(R.id.action_feeds)
        val feeds = main.supportFragmentManager.findFragmentById(R.id.container) as FeedsFragment
        val list = feeds.requireView().findViewById<RecyclerView>(R.id.rvFeeds)
        // 21 new posts next to the 3 already there: 20 rows on the first page, 24 after the next.
        list.waitCount(20)
        list.scrollToPosition(20)
        list.waitCount(24)
        // Post 1 is found by id, because its position depends on ordering.
        val last = list.data.indexOfFirst { (it as Feed).id == 1 }
        list.tap(last, R.id.likesLayout)
        Driver.waitUntil(what = "the like") { post(1).getBoolean("has_my_like") }
        list.tap(last, R.id.likesLayout)
        Driver.waitUntil(what = "the unlike") { !post(1).getBoolean("has_my_like") }
        list.tap(last, R.id.ivMenu)
        reportFromMenu()
        assertTrue(post(1).getBoolean("has_my_abuse"))
        list.tap(last, R.id.root)
        assertTrue(Driver.follow() is FeedActivity)
        feeds.requireView().findViewById<View>(R.id.fabFeedAdd).performClick()
        assertEquals(AddFeedActivity::class.java.name, Driver.nextStarted()!!.component!!.className)
    }

    @Test
    fun onePostCommentsWithMentionAndReportsAComment() {
        val main = tab(R.id.action_feeds)
        val list = main.findViewById<RecyclerView>(R.id.rvFeeds)
        list.waitCount(3)
        list.tap(list.data.indexOfFirst { (it as Feed).id == 1 }, R.id.commentsLayout)
        val feed = Driver.follow() as FeedActivity
        val comments = feed.list(R.id.rvFeeds)
        comments.waitCount(1)
        val et = feed.findViewById<EditText>(R.id.etComment)
        "@Bo".forEach { et.append(it.toString()) }
        val mentions = feed.list(R.id.rvMentions)
        mentions.waitCount(1)
        mentions.tap(0, R.id.root)
        et.append("see you")
        et.text.insert(0, "Hi ") // typed before the mention, then inside it
        // After "Hi " the mention starts at index 3, so index 8 falls after its first word and the
        // insert lands inside it; the sent HTML still wraps the edited mention in one anchor for
        // user 2.
        et.text.insert(8, "R. ")
        feed.findViewById<View>(R.id.btnPost).performClick()
        comments.waitCount(2)
        assertEquals("2 Comments", feed.findViewById<TextView>(R.id.tvComments).text.toString())
        val sent = api("GET", "feed/1").getJSONObject("result").getJSONArray("comments").getJSONObject(1).getString("text")
        assertEquals("Hi <a data-user-id=\"2\">@Bob R. Stone</a> see you", sent)
        comments.tap(0, R.id.ivMenu)
        reportFromMenu()
        assertTrue(api("GET", "feed/1").getJSONObject("result").getJSONArray("comments").getJSONObject(0).getBoolean("has_my_abuse"))
    }

    /** Opens the new-post screen from the feed's add button and picks [uri] from the gallery. */
    private fun addFeedWithPicture(uri: Uri): Triple<MainActivity, Intent, AddFeedActivity> {
        val main = tab(R.id.action_feeds)
        // Waits for feed rows so the add button belongs to a loaded tab.
        Driver.waitUntil(what = "the feed") { main.findViewById<RecyclerView>(R.id.rvFeeds)?.adapter?.itemCount ?: 0 > 0 }
        main.findViewById<View>(R.id.fabFeedAdd).performClick()
        val intent = Driver.nextStarted()!!
        // The Intent is kept so the new screen's result can later be delivered to main under it.
        val add = Driver.launch(AddFeedActivity::class.java, intent)
        add.findViewById<View>(R.id.ivAddPicture).performClick()
        // Item 1 of the picture dialog starts the gallery request that answer() replies to.
        dialog().listView.performItemClick(null, 1, 1)
        CommunityGallery.answer(add, uri)
        return Triple(main, intent, add)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newPostWithTextAndGalleryPictureShowsInTheFeed() {
        val (main, intent, add) = addFeedWithPicture(CommunityGallery.picture("dance.png"))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.ivPicture).visibility)
        add.findViewById<EditText>(R.id.etMessage).setText("My first turn")
        add.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_post, 0)
        Driver.waitUntil(what = "the post to be sent") { add.isFinishing }
        // The result is handed to main by hand, since the test activities are not linked by a real
        // task.
        shadowOf(main).receiveResult(intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val list = main.findViewById<RecyclerView>(R.id.rvFeeds)
        Driver.waitUntil(what = "the new post on top") { (list.data[0] as Feed).text == "My first turn" }
        assertTrue((list.data[0] as Feed).image_url!!.endsWith(".jpg"))
    }

    @Test
    fun pictureOfTenMegabytesIsRefused() {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val add = addFeedWithPicture(CommunityGallery.picture("big.png", 10L * 1024 * 1024)).third
        assertEquals(add.getString(R.string.dialog_feed_add_error_max_file_size), dialogMessage())
        // The refused picture is never shown.
        assertEquals(View.GONE, add.findViewById<View>(R.id.ivPicture).visibility)
    }

    @Test
    fun notificationsPageAndAnUnreadFeedOneIsReadAndOpensItsPost() {
        // 40 mentioning posts plus 2 earlier notifications: pages of 20, 20 and 2.
        bobPosts(40)
        val main = tab(R.id.action_notifications)
        val list = main.findViewById<RecyclerView>(R.id.rvNotifications)
        list.waitCount(20)
        list.scrollToPosition(20)
        list.waitCount(40)
        list.scrollToPosition(40)
        list.waitCount(42)
        val n1 = list.data.indexOfFirst { (it as Notification).id == "n1" }
        list.tap(n1, R.id.root)
        val feed = Driver.follow()
        // Tapping n1 opens its post with the notification's arguments.
        assertEquals(NotificationFeedArgs(1, 0), feed.intent.getSerializableExtra(FeedActivity.ARG_NOTIFICATION))
        Driver.waitUntil(what = "the post") { feed.findViewById<TextView>(R.id.tvInstructorName).text.toString() == "Bob Stone" }
        val stored = api("GET", "notification?page=3&limit=20").getJSONObject("result").getJSONArray("notifications")
        // n1 sits on page 3 of 20; its read_at is set once it has been opened.
        assertFalse((0 until stored.length()).map { stored.getJSONObject(it) }.first { it.getString("id") == "n1" }.isNull("read_at"))
    }
}

/** The gallery as a test plays it: a content Uri whose name and size its provider tells, handed back to the picker. */
internal object CommunityGallery {
    /**
     * Serves files from the temp directory: query tells the name and size, openAssetFile opens the
     * file read-only at full length, and the write methods change nothing.
     */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
        override fun openAssetFile(uri: Uri, mode: String) =
            AssetFileDescriptor(ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY), 0, file(uri).length())
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Named by the Uri's last path segment; the !! throws for a Uri without a path.
     */
    private fun file(uri: Uri) = File(System.getProperty("java.io.tmpdir"), uri.lastPathSegment!!)

    /** A 1x1 PNG, or a file of [size] bytes; storage access is granted, as the user would. */
    fun picture(name: String, size: Long? = null): Uri {
        // The read permission is granted and the provider registered under "test.pictures" on each
        // call, before the Uri is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(Pictures::class.java, "test.pictures")
        val uri = Uri.parse("content://test.pictures/$name")
        // With no size the encoded PNG bytes are written; otherwise setLength makes a zero-filled
        // file of exactly `size` bytes.
        if (size == null) file(uri).writeBytes(Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
        else RandomAccessFile(file(uri), "rw").use { it.setLength(size) }
        return uri
    }

    /** Answers the gallery Intent the picker started from [activity] with [uri]. */
    fun answer(activity: Activity, uri: Uri) {
        // Idling first lets the picker's request be started before it is read;
        // nextStartedActivityForResult is null when none was started.
        Driver.idle()
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))
        // Idles again so the picture is handled before the caller asserts.
        Driver.idle()
    }
}

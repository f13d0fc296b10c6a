/*
 * Robolectric tests that walk the catalogue end to end: categories, levels, teachers, archives,
 * the category and recorded-class screens, the player, tips, search and the filter. Each test
 * starts from a reset Driver and a signed-in session, then clicks views and taps RecyclerView
 * rows, following each started Intent into the next screen. Assertions read the lists through the
 * adapters' data and name(), and read what reached the server by slicing Driver's server log from
 * a size taken before the action. Loading is asynchronous, so lists are read only after
 * Driver.waitUntil or list() has waited for the expected rows.
 */
package com.lorderel.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lorderel.R
import com.lorderel.data.models.Category
import com.lorderel.data.models.ClassType
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.Move
import com.lorderel.data.models.MovesMultipleItem
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.SearchMultipleItem
import com.lorderel.data.models.Tip
import com.lorderel.support.Driver
import com.lorderel.ui.screens.auth.login.LoginActivity
import com.lorderel.ui.screens.category.CategoryActivity
import com.lorderel.ui.screens.classes.archive.ArchiveClassesActivity
import com.lorderel.ui.screens.feedback.FeedbackActivity
import com.lorderel.ui.screens.filter.FilterActivity
import com.lorderel.ui.screens.levels.LevelsActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.player.PlayerActivity
import com.lorderel.ui.screens.record.RecordedClassActivity
import com.lorderel.ui.screens.search.SearchActivity
import com.lorderel.ui.screens.subscriptions.PaymentActivity
import com.lorderel.ui.screens.teachers.TeachersActivity
import com.skydoves.expandablelayout.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A fixed 360x640dp xhdpi screen keeps the rows laid out, and the scrolling that brings on paging,
 * the same in every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CatalogueJobsTest {
    @Before
    fun reset() {
        // Runs before each test, so no test sees another's sign-in, preferences or server changes,
        // and log positions from logSize() count from here.
        Driver.reset()
    }

    /**
     * Current length of the server log; it is passed as `from` to requests() so only requests made
     * after this point are counted.
     */
    private fun logSize() = Driver.serverLog().size

    /** The requests that reached the stand-in since line [from] of its log, whose line holds [part]. */
    private fun requests(part: String, from: Int) = Driver.serverLog().drop(from).filter { part in it }

    /**
     * Polls until the view exists and its adapter holds at least `atLeast` items; a missing view
     * or adapter counts as 0, so it keeps waiting while the screen inflates. The 200 ms settle
     * lets layout bind rows before callers read view holders, e.g. list(levels, R.id.rvLevels, 3)
     * returns once three levels are bound.
     */
    private fun list(a: Activity, id: Int, atLeast: Int = 1): RecyclerView {
        Driver.waitUntil(what = "$atLeast rows") { (a.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) >= atLeast }
        Driver.settle(200)
        return a.findViewById(id)
    }

    /**
     * The adapter's backing list, not the rows on screen; the cast throws ClassCastException for
     * any adapter that is not a BaseQuickAdapter.
     */
    private fun data(rv: RecyclerView): List<Any?> = (rv.adapter as BaseQuickAdapter<*, *>).data

    /**
     * The label tests match rows by. A search row gives its header when it has one, otherwise the
     * label of the item it wraps, so headers and results share one list. Any other type gives
     * null, and such rows can only be tapped by position.
     */
    private fun name(item: Any?): String? = when (item) {
        is SearchMultipleItem -> item.header ?: name(item.item)
        is LiveClass -> item.title
        is RecordedClass -> item.title
        is Tip -> item.title
        is Instructor -> item.getNames()
        is Category -> item.name
        is ClassType -> item.name
        else -> null
    }

    /**
     * Labels in adapter order, so an index here is an adapter position, which tap(rv, name) relies
     * on.
     */
    private fun names(rv: RecyclerView) = data(rv).map { name(it) }

    private fun tap(rv: RecyclerView, k: Int) = Driver.tapRow(rv, k)

    /**
     * Taps the first row whose label equals `name`; indexOf gives -1 when no row matches, and that
     * -1 goes to tapRow as it is.
     */
    private fun tap(rv: RecyclerView, name: String) = tap(rv, names(rv).indexOf(name))

    /** Signed in on the main screen as [email]; by default Bob, given a subscription first. */
    private fun signedInMain(email: String = Driver.subscribe("member@example.com")): MainActivity {
        // Session and payment flag are set before the launch, so the activity sees them from its
        // first start.
        Driver.signIn(email)
        Driver.prefs.isPaymentShowed = true
        val main = Driver.launch(MainActivity::class.java)
        // Waits for the fragment in R.id.container to be resumed, so callers can click tab items
        // at once.
        Driver.waitUntil(what = "the first tab") { main.supportFragmentManager.findFragmentById(R.id.container)?.isResumed == true }
        return main
    }

    /** Signed in, on the Classes tab; taps the category called [name]. */
    private fun tapCategory(name: String): Activity {
        val main = signedInMain()
        main.findViewById<View>(R.id.action_classes).performClick()
        // Waits for at least four categories before tapping by name; follow() then returns the
        // screen that tap started.
        tap(list(main, R.id.rvCategories, 4), name)
        return Driver.follow()
    }

    /** Searches [text] from the search screen, as typed and sent with the keyboard's search key. */
    private fun search(screen: Activity, text: String): List<String?> {
        // Typing alone does not search: the editor action with IME_ACTION_SEARCH is what runs the
        // query, as the keyboard's search key would.
        screen.findViewById<EditText>(R.id.etSearch).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val rv = screen.findViewById<RecyclerView>(R.id.rvItems)
        Driver.waitUntil(what = "results") { data(rv).isNotEmpty() }
        // Labels include section headers, e.g. "Live Classes" before the live results.
        return names(rv)
    }

    /** In the filter screen: opens the [section] and ticks its rows called [picks]. */
    private fun tick(filter: Activity, section: Int, vararg picks: String) {
        val layout = filter.findViewById<ExpandableLayout>(section)
        // Sections start collapsed; clicking the header of an open one would close it again, so it
        // is clicked only when closed.
        if (!layout.isExpanded) layout.parentLayout.performClick()
        Driver.waitUntil(what = "the section open") { layout.isExpanded }
        val rv = layout.secondLayout.findViewById<RecyclerView>(R.id.rv)
        // With no picks this only opens the section, which ticked() needs before it can read the
        // inner list.
        picks.forEach { tap(rv, it) }
    }

    /**
     * Returns the labels of rows whose cbSelected is checked. Each position is scrolled to and
     * settled first, because findViewHolderForAdapterPosition returns a holder only for a bound
     * row and the !! would throw otherwise.
     */
    private fun ticked(filter: Activity, section: Int): List<String?> {
        val rv = filter.findViewById<ExpandableLayout>(section).secondLayout.findViewById<RecyclerView>(R.id.rv)
        return names(rv).filterIndexed { k, _ ->
            rv.scrollToPosition(k); Driver.settle(50)
            rv.findViewHolderForAdapterPosition(k)!!.itemView.findViewById<CheckBox>(R.id.cbSelected).isChecked
        }
    }

    @Test
    fun levelOpensTheArchiveOfThatLevel() {
        val levels = tapCategory("Salsa")
        assertTrue(levels is LevelsActivity)
        val rv = list(levels, R.id.rvLevels, 3)
        // Level labels are read from the bound rows' tvName, i.e. as displayed, not through
        // name().
        assertEquals(listOf("Beginner", "Intermediate", "Advanced"), (0 until 3).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString() })
        tap(rv, 0)
        val archive = Driver.follow()
        assertTrue(archive is ArchiveClassesActivity)
        // Tapping the first level, "Beginner", leads to an archive with just one class.
        assertEquals(listOf("Salsa Shines Archive"), names(list(archive, R.id.rvClasses)))
    }

    @Test
    fun teacherOpensTheArchiveOfThatTeacher() {
        // Taken before the category tap, so the teacher's archive request is inside the slice.
        val start = logSize()
        val teachers = tapCategory("Masterclasses")
        assertTrue(teachers is TeachersActivity)
        val rv = list(teachers, R.id.rvTeachers, 2)
        assertEquals(listOf("Marco & Sofia", "Lina Park "), (0 until 2).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString() })
        tap(rv, 0)
        val archive = Driver.follow()
        assertEquals(listOf("Musicality Masterclass"), names(list(archive, R.id.rvClasses)))
        // %5B%5D is the URL-encoded "[]" of array parameters: exactly one archive request asked
        // for instructor 3 within category 4.
        assertEquals(1, requests("archive_only=1", start).count { "instructor_id%5B%5D=3&category_id%5B%5D=4" in it })
        Driver.prefs.token = "expired" // a session that has ended asks to sign in again on either screen
        listOf(teachers, archive).forEach {
            // Relaunching with the screen's own Intent repeats its load under the ended session.
            Driver.launch(it.javaClass, it.intent)
            assertTrue(Driver.follow() is LoginActivity)
        }
    }

    // 22 archived classes of one level page on until a page comes back empty (an offline page shows the offline view,
    // whose Retry reloads the list); the protected one asks its code, and a dismissed code dialog stays closed after
    // rotation; a session that ends while paging asks to sign in again.
    @Test
    fun archivePagesOnAndAProtectedClassAsksItsCode() {
        // Twenty plain copies of live class 3 and one protected copy with a secret give the level
        // 22 archived classes, more than one page.
        Driver.call("POST", "_admin/live-class/3/copies", """{"count":20}""")
        Driver.call("POST", "_admin/live-class/3/copies", """{"count":1,"with":{"protected":true,"secret":"OLD2024"}}""")
        val levels = tapCategory("Salsa")
        // Taken after tapCategory, so only the archive's own requests are counted.
        val start = logSize()
        tap(list(levels, R.id.rvLevels, 3), 0)
        // Built through a controller from the started Intent, instead of follow(), so it can be
        // recreated later as on rotation.
        val controller = Robolectric.buildActivity(ArchiveClassesActivity::class.java, Driver.started()).setup()
        var archive = controller.get()
        var rv = list(archive, R.id.rvClasses, 20)
        // With the network pointed at an unreachable host, scrolling to the end keeps trying the
        // next page until the offline view shows.
        Driver.network("offline.invalid:443")
        val offline = archive.findViewById<View>(R.id.offlineView)
        Driver.waitUntil(what = "the offline view") { rv.scrollToPosition(rv.adapter!!.itemCount - 1); offline.isShown }
        // The network is restored before Retry, so the reload can succeed.
        Driver.network(null)
        offline.findViewById<View>(R.id.btnErrorRetry).performClick()
        Driver.waitUntil(what = "the list again") { rv.isShown && rv.adapter!!.itemCount >= 20 }
        // Scrolling to the end again and again brings page 2 and then page 3, which comes back
        // empty.
        Driver.waitUntil(what = "page 3") {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            requests("?page=3&", start).isNotEmpty()
        }
        Driver.settle(300)
        // Page 2 reached the server once, and with 22 rows the empty page 3 added none.
        assertEquals(1, requests("?page=2&", start).size)
        assertEquals(22, rv.adapter!!.itemCount)

        tap(rv, "Salsa Shines Archive 27")
        // A wrong code keeps the dialog open with its error label, and no screen is started.
        Driver.submitPrivateCode("WRONG")
        Driver.waitUntil(what = "the code asked again") {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.labelError)?.visibility == View.VISIBLE }
        assertNull(Driver.nextStarted())
        ShadowDialog.getLatestDialog().dismiss()
        // recreate() runs the rotation path; the dismissed dialog must not come back with the new
        // activity.
        archive = controller.recreate().get()
        Driver.settle(300)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        rv = list(archive, R.id.rvClasses, 22)
        tap(rv, "Salsa Shines Archive 27")
        Driver.submitPrivateCode("OLD2024")
        // The started screen carries the archive flag and the code the user entered.
        val args = Driver.started().getSerializableExtra("args") as LiveClassArgs
        assertTrue(args.archive_only)
        assertEquals("OLD2024", args.liveClass.secret)
        // Two validation requests, one per attempt: the wrong code and the right one.
        assertEquals(2, requests("/live-class/27/secret-validate", start).size)
        rv = list(Driver.launch(ArchiveClassesActivity::class.java, archive.intent), R.id.rvClasses, 20)
        Driver.prefs.token = "expired"
        // Paging with the ended session leads to the sign-in screen.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        assertTrue(Driver.follow() is LoginActivity)
    }

    // Nothing requests Screen.CATEGORY; launched as BaseFragment's CATEGORY branch would start it.
    @Test
    fun categoryScreenListsItsRecordedClassesFiltersAndOpensOne() {
        Driver.signIn()
        val salsa = Category(1, "Salsa", "", false, "Levels", emptyList())
        // Started with a hand-made Category extra, as that branch would put it.
        val controller = Robolectric.buildActivity(CategoryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra("category", salsa)).setup()
        val screen = controller.get()
        val rv = list(screen, R.id.rvFavorites, 2)
        assertEquals("Salsa", screen.binding.toolbar.title)
        assertEquals(listOf("Salsa Basic Step", "Salsa Turns"), names(rv))
        screen.binding.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        // The filter opened from a category screen is asked for dances.
        assertTrue(Driver.started().getBooleanExtra("isDances", false))
        tap(rv, "Salsa Turns")
        val record = Driver.started()
        assertEquals(RecordedClassActivity::class.java.name, record.component!!.className)
        assertEquals(2, (record.getSerializableExtra("recordedClass") as RecordedClass).id)
        // The started Intent was read just before, so any second start of the class screen would
        // show in nextStarted().
        controller.recreate() // as on rotation: the new screen does not open the class again
        Driver.settle(300)
        assertNull(Driver.nextStarted())
    }

    // Ann (not subscribed) opens a paid class from search: details, moves, related; paid parts ask payment.
    @Test
    fun recordedClassShowsItsDetailsPlaysWhatIsOpenAndBookmarks() {
        Driver.signIn()
        val search = Driver.launch(SearchActivity::class.java)
        search(search, "Turns")
        tap(search.findViewById(R.id.rvItems), "Salsa Turns")
        val record = Driver.follow() as RecordedClassActivity
        val related = list(record, R.id.rvRelatedClasses, 2)
        assertEquals("Salsa", record.binding.tvTitle.text.toString())
        assertEquals("Salsa Turns", record.binding.tvSubtitle.text.toString())
        // The lock view shows for this session, whose cover tap and locked move lead to payment
        // below.
        assertTrue(record.binding.viewLock.isShown)
        assertEquals(listOf("Salsa Basic Step", "Bachata Basics"), names(related))
        val moves = record.binding.rvMoves
        // The moves list starts with an item that has no move, then the two moves.
        assertEquals(listOf(null, "Right turn", "Left turn"), data(moves).map { (it as MovesMultipleItem).move?.title })

        record.binding.cover.performClick()
        assertEquals(PaymentActivity::class.java.name, Driver.started().component!!.className)
        tap(moves, 2)
        assertEquals(PaymentActivity::class.java.name, Driver.started().component!!.className)
        // The move at position 1 is open and plays as move 4, unlike the one at position 2.
        tap(moves, 1)
        val player = Driver.started()
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(4, (player.getSerializableExtra("move") as Move).id)

        record.binding.btnFavorite.performClick()
        Driver.waitUntil(what = "the bookmark saved") {
            // The bookmark is checked in the server's state, not on screen.
            Driver.serverState().getJSONObject("result").getJSONArray("favorites").toString().contains(""""type":"recorded_class","id":2""")
        }
        tap(related, "Bachata Basics")
        assertEquals(3, (Driver.started().getSerializableExtra("recordedClass") as RecordedClass).id)
    }

    // Watching the last unwatched move of a class opens its review screen.
    @Test
    fun watchingTheLastMoveOpensTheReview() {
        val token = Driver.signIn()
        // Moves 1 and 2 are marked watched with the session's token through the API, so only the
        // class's remaining move is left unwatched.
        listOf(1, 2).forEach { Driver.call("POST", "moves/$it/watch", """{"watched_sec":20}""", token) }
        val search = Driver.launch(SearchActivity::class.java)
        search(search, "Basic Step")
        tap(search.findViewById(R.id.rvItems), "Salsa Basic Step")
        val record = Driver.follow() as RecordedClassActivity
        list(record, R.id.rvRelatedClasses)
        record.binding.cover.performClick()
        // Tapping the cover starts a screen for class 1.
        assertEquals(1, (Driver.started().getSerializableExtra("recordedClass") as RecordedClass).id)
        tap(record.binding.rvMoves, 4)
        // The player is built through a controller so the test can drive its lifecycle.
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, Driver.started()).setup()
        val player = controller.get().binding.playerView.player as SimpleExoPlayer
        Driver.waitUntil(what = "the move's video") { player.currentMediaItem != null }
        // Seeking only once the media item is loaded; pausing, stopping and destroying the player
        // then leads to the review screen for class 1, and the class screen finishes.
        player.seekTo(2000)
        controller.pause().stop().destroy()
        val review = Driver.started()
        assertEquals(FeedbackActivity::class.java.name, review.component!!.className)
        assertEquals(1, (review.getSerializableExtra("recordedClass") as RecordedClass).id)
        assertTrue(record.isFinishing)
    }

    // 26 tips page on; an open tip plays, a paid one asks payment; the filter narrows
    // the list; reset widens it again and leaves the categories alone (Masterclasses still opens its teachers).
    @Test
    fun tipsTabPagesPlaysOrAsksPaymentFiltersAndResets() {
        // Twenty copies of tip 2 give 26 tips, more than one page.
        Driver.call("POST", "_admin/tip/2/copies", """{"count":20}""")
        val main = signedInMain(Driver.EMAIL)
        // Taken after sign-in and launch, so only the tips tab's requests count.
        val start = logSize()
        main.findViewById<View>(R.id.action_tips).performClick()
        val rv = list(main, R.id.rvTips, 20)
        Driver.waitUntil(what = "page 3") {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            requests("/tips?page=3&", start).isNotEmpty()
        }
        Driver.settle(300)
        // 26 rows: every page was appended once and the empty page 3 added none.
        assertEquals(26, data(rv).size)
        tap(rv, "Spotting in turns")
        assertEquals(1, (Driver.started().getSerializableExtra("tip") as Tip).id)
        tap(rv, "Frame and connection")
        assertEquals(PaymentActivity::class.java.name, Driver.started().component!!.className)

        main.binding.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        val filter = Driver.follow()
        tick(filter, R.id.expandableInstructors, "Lina Park")
        filter.findViewById<View>(R.id.btnApply).performClick()
        // Applying finishes the filter, and the tips list reloads with only one tip left.
        Driver.waitUntil(what = "the filtered tips") { names(rv) == listOf("Clean footwork") }
        assertTrue(filter.isFinishing)
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        val again = Driver.follow() as FilterActivity
        tick(again, R.id.expandableInstructors)
        // Reopening shows the earlier tick still kept.
        assertEquals(listOf("Lina Park"), ticked(again, R.id.expandableInstructors))
        again.binding.toolbar.menu.performIdentifierAction(R.id.action_reset, 0)
        // Reset brings back the unfiltered list; 20 rows means only its first page has loaded.
        Driver.waitUntil(what = "all tips again") { data(rv).size == 20 }
        main.findViewById<View>(R.id.action_classes).performClick()
        // After the reset, the category list still leads to the teachers screen.
        tap(list(main, R.id.rvCategories, 4), "Masterclasses")
        assertTrue(Driver.follow() is TeachersActivity)
    }

    // Text search with the dances filter; each kind of result opens its screen.
    @Test
    fun searchFindsByTextWithTheFilterAndOpensResults() {
        val main = signedInMain(Driver.EMAIL)
        main.findViewById<View>(R.id.action_classes).performClick()
        // The search item exists only in the Classes tab's toolbar menu, so the test waits for it.
        Driver.waitUntil(what = "the Classes tab") { main.binding.toolbar.menu.findItem(R.id.action_search) != null }
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        val search = Driver.follow()
        assertEquals(listOf("Live Classes", "Salsa Shines Archive", "Recorded Classes", "Musicality in Motion",
            "Tips", "Spotting in turns", "Leading with the body"), search(search, "in"))
        val rv = search.findViewById<RecyclerView>(R.id.rvItems)
        tap(rv, "Salsa Shines Archive")
        assertEquals(LiveClassActivity::class.java.name, Driver.started().component!!.className)
        tap(rv, "Musicality in Motion")
        assertEquals(RecordedClassActivity::class.java.name, Driver.started().component!!.className)
        tap(rv, "Spotting in turns")
        // An open tip plays, while the paid one below asks for payment.
        assertEquals(PlayerActivity::class.java.name, Driver.started().component!!.className)
        tap(rv, "Leading with the body")
        assertEquals(PaymentActivity::class.java.name, Driver.started().component!!.className)

        search.findViewById<View>(R.id.btnFilter).performClick()
        val filter = Driver.follow()
        tick(filter, R.id.expandableDances, "Styling")
        filter.findViewById<View>(R.id.btnApply).performClick()
        Driver.waitUntil(what = "the filtered results") {
            // The dances filter keeps only the recorded class and the tip that match it, with
            // their headers.
            names(rv) == listOf("Recorded Classes", "Musicality in Motion", "Tips", "Spotting in turns") }
    }

    // The subjects filter (Live tab) shows instructors and categories, applies both and resets.
    @Test
    fun subjectsFilterAppliesAndResetsWhatTheLiveTabLoads() {
        val main = signedInMain(Driver.EMAIL)
        val live = list(main, R.id.c, 3) // the Live tab's list (FragmentLiveClassesBinding.rvLiveClasses)
        val all = names(live)
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        val filter = Driver.follow()
        // From the Live tab the filter is not asked for dances.
        assertFalse(filter.intent.getBooleanExtra("isDances", true))
        tick(filter, R.id.expandableInstructors, "Diego Ramos")
        tick(filter, R.id.expandableSubjects, "Salsa")
        // Taken after the ticks and just before Apply, so only the filtered load is counted.
        val start = logSize()
        filter.findViewById<View>(R.id.btnApply).performClick()
        Driver.waitUntil(what = "the filtered list") { names(live) == listOf("Private Salsa Lab") }
        // Both picks go into one request, with instructor 2, category 1 and live_and_future=1.
        assertEquals(1, requests("instructor_id%5B%5D=2&category_id%5B%5D=1&live_and_future=1", start).size)

        main.binding.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        val again = Driver.follow() as FilterActivity
        tick(again, R.id.expandableInstructors)
        tick(again, R.id.expandableSubjects)
        assertEquals(listOf("Diego Ramos"), ticked(again, R.id.expandableInstructors))
        assertEquals(listOf("Salsa"), ticked(again, R.id.expandableSubjects))
        again.binding.toolbar.menu.performIdentifierAction(R.id.action_reset, 0)
        // Reset restores exactly the list shown before filtering, and the filter screen finishes.
        Driver.waitUntil(what = "the whole list") { names(live) == all }
        assertTrue(again.isFinishing)
    }
}

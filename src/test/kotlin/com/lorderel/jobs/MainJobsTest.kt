/*
 * Drives the main screen end to end under Robolectric at a fixed 360x640dp xhdpi size, against the
 * shared state behind Driver. Each test resets that state, signs in, launches MainActivity and
 * waits for the first tab before it acts. Tests then tap bottom navigation items, drawer entries
 * found by tag, and rows of the strips on the Classes tab. They check the type of screen
 * Driver.follow() returns, and they read the server state back as JSON. Changes made through admin
 * calls, such as a live video status, reach the app over its socket, so the tests wait on
 * conditions rather than assume timing.
 */
package com.lorderel.jobs

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.lorderel.R
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LevelsArgs
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.support.Driver
import com.lorderel.utils.Bus
import com.lorderel.ui.screens.classes.find.ClassesFragment
import com.lorderel.ui.screens.favorites.all.FavoritesAllActivity
import com.lorderel.ui.screens.feeds.FeedsFragment
import com.lorderel.ui.screens.help.HelpActivity
import com.lorderel.ui.screens.invite.InviteActivity
import com.lorderel.ui.screens.levels.LevelsActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.live.list.LiveClassesFragment
import com.lorderel.ui.screens.main.MainActivity
import com.lorderel.ui.screens.notifications.NotificationsFragment
import com.lorderel.ui.screens.player.PlayerActivity
import com.lorderel.ui.screens.record.RecordedClassActivity
import com.lorderel.ui.screens.user.promocode.PromocodeActivity
import com.lorderel.ui.screens.search.SearchActivity
import com.lorderel.ui.screens.teachers.TeachersActivity
import com.lorderel.ui.screens.info.PolicyActivity
import com.lorderel.ui.screens.info.TermsActivity
import com.lorderel.ui.screens.tips.TipsFragment
import com.lorderel.ui.screens.user.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainJobsTest {
    /**
     * Runs Driver.reset before every test, since Driver and its prefs are shared by all tests in
     * the class; launchMain signs in again afterwards.
     */
    @Before
    fun reset() {
        Driver.reset()
    }

    /** Signed in as Ann (not subscribed); her first tab is Live. The paywall that tab opens once counts as shown. */
    private fun launchMain(): MainActivity {
        Driver.signIn()
        Driver.prefs.isPaymentShowed = true
        val main = Driver.launch(MainActivity::class.java)
        // Returns only once the fragment in R.id.container is resumed, so callers can click tabs
        // and read views without racing the first load.
        Driver.waitUntil(what = "the first tab") { tab(main)?.isResumed == true }
        return main
    }

    /**
     * The current tab is whatever fragment occupies R.id.container; it is null until the first tab
     * is added.
     */
    private fun tab(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)
    /**
     * Bottom items are taken by position from the menu view that is the navigation's first child:
     * 0 is Classes, 2 is Live and 4 is Tips, matching the list in bottomTabsShowTheirFragments.
     */
    private fun navItem(main: MainActivity, i: Int) = (main.binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView)[i]
    /**
     * Reads the first user in the server's JSON state, which the email notification test reads
     * back after each toggle.
     */
    private fun user() = Driver.serverState().getJSONObject("result").getJSONArray("users").getJSONObject(0)

    private fun classesTab(main: MainActivity): View {
        navItem(main, 0).performClick()
        // Waits for the bookmarks group to be shown, not just for the fragment to be added, so
        // tests touch the tab only once that strip is visible.
        Driver.waitUntil(what = "the bookmarks strip") { (tab(main) as? ClassesFragment)?.view?.findViewById<View>(R.id.groupFavorites)?.isShown == true }
        return tab(main)!!.requireView()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainLoadsProfileFirstTabAndSocketMarksLive() {
        // Sets the live video to one status before launch, so the Live item starts without
        // animation; the later change to the second status is what the socket must deliver.
        Driver.call("POST", "_admin/live-video/102/status", """{"status_id":11}""")
        // With newToken set, the stored push token is expected to be posted while main loads, and
        // the flag is cleared after that.
        Driver.prefs.newToken = true
        Driver.prefs.pushToken = "push-1"
        val main = launchMain()
        assertEquals("Ann Lee", main.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(tab(main) is LiveClassesFragment)
        assertEquals(R.id.action_live, main.binding.navigationBottom.selectedItemId)
        val state = Driver.serverState().getJSONObject("result")
        assertEquals("push-1", state.getJSONArray("device_tokens").getJSONObject(0).getString("token"))
        assertFalse(Driver.prefs.newToken)
        // The socket opens after the first tab, so the test waits for the server to count one
        // connection before it changes the status.
        Driver.waitUntil(what = "the socket") { Driver.serverState().getJSONObject("result").getInt("sockets") == 1 }
        val live = navItem(main, 2)
        assertNull(live.animation)
        Driver.call("POST", "_admin/live-video/102/status", """{"status_id":3}""")
        Thread.sleep(500)
        assertNull(live.animation) // the socket thread hands the event to the main looper
        Driver.waitUntil(what = "the live mark") { live.animation != null }
        // Counts earlier websocket-token requests as a baseline, so the wait below can detect the
        // new fetch that Bus.updateUser triggers.
        val fetches = Driver.serverLog().count { "websocket-token" in it }
        Bus.updateUser() // as a saved profile does: main fetches again and reconnects in place of its socket
        Driver.waitUntil(what = "the second fetch") { Driver.serverLog().count { "websocket-token" in it } > fetches }
        Driver.settle(1000)
        // A count of exactly one after the reconnect shows the old connection was closed and not
        // left open beside the new one.
        assertEquals(1, Driver.serverState().getJSONObject("result").getInt("sockets"))
        Driver.settle(1500)
        Driver.screenshot(main, "main")
    }

    @Test
    fun bottomTabsShowTheirFragments() {
        val main = launchMain()
        val tabs = listOf(ClassesFragment::class.java to "Classes", FeedsFragment::class.java to "Community",
            LiveClassesFragment::class.java to "Live", NotificationsFragment::class.java to "Notifications", TipsFragment::class.java to "Tips")
        tabs.forEachIndexed { i, (cls, title) ->
            navItem(main, i).performClick()
            Driver.waitUntil(what = cls.simpleName) { cls.isInstance(tab(main)) && tab(main)!!.isResumed }
            assertEquals(title, main.binding.toolbar.title.toString())
            // Only the Classes tab, index 0, holds a categories list, so the check is true for i =
            // 0 and false for the other four tabs.
            assertEquals(i == 0, tab(main)!!.requireView().findViewById<View>(R.id.rvCategories) != null)
        }
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val main = launchMain()
        val items = listOf("PROFILE" to ProfileActivity::class.java, "FAVORITES" to FavoritesAllActivity::class.java,
            "INVITE" to InviteActivity::class.java, "HELP" to HelpActivity::class.java, "PROMOCODE" to PromocodeActivity::class.java,
            "TERMS" to TermsActivity::class.java, "POLICY" to PolicyActivity::class.java)
        for ((tag, cls) in items) {
            // Drawer entries are found by their view tag, not by id, so these tags must match the
            // drawer layout.
            main.binding.drawer.findViewWithTag<View>(tag).performClick()
            val screen = Driver.follow()
            assertTrue("$tag opened ${screen.javaClass.simpleName}", cls.isInstance(screen))
        }
    }

    @Test
    fun emailNotificationsSwitchAndNotNowPrompt() {
        // Stamps the last "not now" 31 days back, and the test expects the prompt to appear on
        // launch. The L keeps the product a Long, because 31 × 24 × 3600 × 1000 = 2,678,400,000
        // exceeds Int.MAX_VALUE.
        Driver.prefs.timeTurnOffNotification = System.currentTimeMillis() - 31L * 24 * 3600 * 1000
        val main = launchMain()
        // The prompt is the last showing dialog that holds a btnNotNow view; as a lambda it is
        // re-evaluated on each call, so it also sees dialogs opened later.
        val prompt = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnNotNow) != null } }
        Driver.waitUntil(what = "the prompt") { prompt() != null }
        prompt()!!.findViewById<View>(R.id.btnNotNow).performClick()
        assertNull(prompt())
        // Not now stores the current time, so the stamp must be less than 60,000 ms, one minute,
        // old.
        assertTrue(System.currentTimeMillis() - Driver.prefs.timeTurnOffNotification < 60000)
        val switch = main.findViewById<SwitchCompat>(R.id.switchNotifications)
        assertTrue(switch.isChecked)
        // Turning the switch off saves the setting on the server and brings the prompt back.
        switch.performClick()
        Driver.waitUntil(what = "the prompt again") { prompt() != null }
        assertFalse(user().getBoolean("email_notifications_enabled"))
        prompt()!!.findViewById<View>(R.id.btnTurnOn).performClick()
        Driver.waitUntil(what = "the switch on") { switch.isChecked }
        assertTrue(user().getBoolean("email_notifications_enabled"))
        // Turning notifications on from the prompt resets the stamp to -1.
        assertEquals(-1L, Driver.prefs.timeTurnOffNotification)
    }

    @Test
    fun categoriesOpenLevelsOrTeachers() {
        val main = launchMain()
        val categories = classesTab(main).findViewById<RecyclerView>(R.id.rvCategories)
        // Four categories are expected. Row 0 leads to levels, with three levels passed in the
        // args extra, and row 3 leads to teachers.
        assertEquals(4, categories.adapter!!.itemCount)
        Driver.tapRow(categories, 0)
        val levels = Driver.follow()
        assertTrue(levels is LevelsActivity)
        assertEquals(3, (levels.intent.getSerializableExtra("args") as LevelsArgs).levels.size)
        Driver.tapRow(categories, 3)
        assertTrue(Driver.follow() is TeachersActivity)
    }

    @Test
    fun liveClassesStripOpensClassAndSeeAllSwitchesToLiveTab() {
        val main = launchMain()
        val view = classesTab(main)
        val strip = view.findViewById<RecyclerView>(R.id.rvLiveClasses)
        assertTrue(strip.adapter!!.itemCount > 0)
        Driver.tapRow(strip, 0)
        assertTrue(Driver.follow() is LiveClassActivity)
        // See all starts no new screen; it switches main to the Live tab, so the selected bottom
        // item and the toolbar title change as well.
        view.findViewById<View>(R.id.btnSeeAllLiveClasses).performClick()
        Driver.waitUntil(what = "the live tab") { tab(main) is LiveClassesFragment }
        assertEquals(R.id.action_live, main.binding.navigationBottom.selectedItemId)
        assertEquals("Live", main.binding.toolbar.title.toString())
    }

    @Test
    fun bookmarksStripPlaysRemovesSeesAllAndSearches() {
        val main = launchMain()
        val view = classesTab(main)
        val strip = view.findViewById<RecyclerView>(R.id.rvFavorites)
        @Suppress("UNCHECKED_CAST")
        val items = { (strip.adapter as BaseQuickAdapter<FavoriteItem, *>).data }
        assertEquals(3, items().size)
        // Rows are located by bookmark type, not by a fixed position, so the order the server
        // returns does not matter.
        Driver.tapRow(strip, items().indexOfFirst { it.type == FavoriteType.LIVE_CLASS_VIDEO })
        val play = Driver.nextStarted()!!
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertTrue(play.hasExtra("liveClassVideo"))
        Driver.tapRow(strip, items().indexOfFirst { it.type == FavoriteType.RECORDED_CLASS })
        val record = Driver.nextStarted()!!
        assertEquals(RecordedClassActivity::class.java.name, record.component!!.className)
        assertEquals(1, (record.getSerializableExtra("recordedClass") as RecordedClass).id)
        // Tapping the bookmark view inside the recorded class row removes that bookmark. The strip
        // drops from three items to two, and the server's favorites no longer contain a
        // recorded_class entry.
        Driver.tapRow(strip, items().indexOfFirst { it.type == FavoriteType.RECORDED_CLASS }, R.id.viewBookmark)
        Driver.waitUntil(what = "the strip reloaded") { items().size == 2 }
        assertEquals("Removed from Bookmarks", Driver.toastText())
        assertFalse(Driver.serverState().getJSONObject("result").getJSONArray("favorites").toString().contains("\"recorded_class\""))
        view.findViewById<View>(R.id.btnSeeAllFavorites).performClick()
        assertTrue(Driver.follow() is FavoritesAllActivity)
        // Search is a toolbar menu action, so it is fired directly through its id.
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        assertTrue(Driver.follow() is SearchActivity)
    }
}

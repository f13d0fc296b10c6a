package com.lorderel.host

import com.lorderel.App
import com.lorderel.support.Driver
import com.lorderel.ui.screens.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host part (scripts/start.sh), not a test: Robolectric creates App as the
 * manifest declares it, the launcher activity comes up, and the main looper runs until the app
 * opens its next screen, which is printed and saved as a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * The test runs only so the Robolectric runner can host the start. Nothing is asserted.
     */
    @Test
    fun start() {
        Driver.startProviders()
        val splash = Driver.launch(SplashActivity::class.java)
        println("App started: ${App.INSTANCE.javaClass.name}; launcher screen: ${splash.javaClass.simpleName}")
        // This screenshot is taken before follow(), while the splash is still the screen on show.
        Driver.screenshot(splash, "start_splash")
        val next = Driver.follow()
        // The 2 s settle lets the next screen load and draw before it is captured.
        Driver.settle(2000)
        val shot = Driver.screenshot(next, "start_next")
        println("Screen up: ${next.javaClass.simpleName} (screenshot: $shot)")
    }
}

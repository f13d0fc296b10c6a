package com.lorderel.jobs

import android.widget.TextView
import com.lorderel.R
import com.lorderel.support.Driver
import com.lorderel.ui.screens.auth.login.LoginActivity
import com.lorderel.ui.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInJobsTest {
    @Before
    fun reset() = Driver.resetServer()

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
        Driver.waitUntil(what = "an error toast") { Driver.toastText() != null }
        assertEquals("Ooops! The email or password is incorrect.", Driver.toastText())
        assertEquals("", Driver.prefs.token)
    }
}

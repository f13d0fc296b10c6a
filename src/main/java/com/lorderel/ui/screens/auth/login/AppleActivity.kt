/*
 * Runs a web sign-in flow inside a WebView and turns its result page into a stored session token.
 * Once a loaded page's URL contains "/result", a JavaScript read of one element's value is run. A
 * usable value is saved to the app-scope Preferences, and then the main screen is shown.
 */
package com.lorderel.ui.screens.auth.login

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lorderel.base.BaseActivity
import com.lorderel.data.preferences.Preferences
import com.lorderel.databinding.ActivitySignInAppleBinding
import com.lorderel.utils.Screen

import toothpick.Toothpick

class AppleActivity : BaseActivity() {
    lateinit var binding: ActivitySignInAppleBinding

    private val javascriptGetToken =
        "javascript:document.getElementById('error').value;"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInAppleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        binding.wv.apply {
            // JavaScript has to be on for the evaluateJavascript read below to run.
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                    // url.toString() turns a null URL into the text "null", so a null URL fails
                    // this check and the method returns.
                    if (!url.toString().contains("/result"))
                        return

                    // The result page exposes the token in the 'error' element
                    view?.evaluateJavascript(javascriptGetToken) {
                        // evaluateJavascript hands back the value as JSON, so a missing element or
                        // value arrives as the text "null" and is skipped without writing a token.
                        if (it.isNullOrEmpty() || it == "null")
                            return@evaluateJavascript

                        // JSON strings come back wrapped in double quotes; for example "\"abc\""
                        // is stored as abc after the replace.
                        Toothpick
                            .openScope("Scopes#App")
                            .getInstance(Preferences::class.java)
                            .token = it.replace("\"", "")

                        showScreen(Screen.MAIN)
                    }
                }
            }
            loadUrl("https://api.sample-fitness.example/api/v1/oauth/apple/?device_os=android")
        }

    }
}

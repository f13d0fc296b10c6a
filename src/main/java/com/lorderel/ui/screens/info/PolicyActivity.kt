/*
 * Shows the privacy policy web page in a WebView under a toolbar titled "Privacy Policy". The
 * binding is inflated before setupToolbar and setupUI run, because both read it.
 */
package com.lorderel.ui.screens.info

import android.os.Bundle
import android.webkit.WebChromeClient
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityWebviewBinding

class PolicyActivity : BaseActivity() {

    lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupToolbar(menuRes: Int?, listener: (() -> Unit)?) {
        super.setupToolbar(menuRes, listener)
        // This is set after the base setup, so it replaces any title that setup applies.
        binding.toolbar.title = "Privacy Policy"
    }

    override fun setupUI() {
        super.setupUI()

        // The loaded page's scripts only run with this enabled.
        binding.wv.settings.javaScriptEnabled = true
        // The default WebChromeClient handles page events such as JavaScript dialogs.
        binding.wv.webChromeClient = WebChromeClient()
        binding.wv.loadUrl("https://company.example/privacy-policy/")
    }


}

/*
 * Screen where the user types a subject and a message and sends them through HelpPresenterImpl.
 * The presenter comes from the "Scopes#App" Toothpick scope, and the layout comes from view
 * binding. Send passes both fields' text to the presenter, which drives the loading dialog and
 * closes the screen.
 */
package com.lorderel.ui.screens.help

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityGetHelpBinding
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.text
import toothpick.Toothpick

class HelpActivity : BaseActivity(), HelpView {

    @InjectPresenter lateinit var presenter: HelpPresenterImpl

    @ProvidePresenter fun providePresenter(): HelpPresenterImpl {
        // Opens the app-wide scope by name, so that scope must already be set up before this
        // screen starts.
        return Toothpick.openScope("Scopes#App").getInstance(HelpPresenterImpl::class.java)
    }

    lateinit var binding: ActivityGetHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupUI runs, because setupUI reads its views.
        binding = ActivityGetHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        // The text is read at the moment of the click, so the latest edits are sent.
        binding.btnSend.onClick { presenter.onSendClick(binding.etSubject.text(), binding.etMessage.text()) }
    }
}

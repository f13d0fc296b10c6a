/*
 * Screen where the user asks for a password reset by email. Moxy fills presenter from
 * providePresenter, and onCreate inflates the layout before setupUI wires the save button. A click
 * passes the email field's text to the presenter. The presenter then drives loading and closing
 * through the ForgotPasswordView callbacks.
 */
package com.lorderel.ui.screens.auth.forgot_password

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityForgotPasswordBinding
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.text
import toothpick.Toothpick

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenterImpl

    @ProvidePresenter
    fun providePresenter(): ForgotPasswordPresenterImpl {
        // Looks up the "Scopes#App" scope and lets Toothpick build the presenter, supplying its
        // injected repository.
        return Toothpick
            .openScope("Scopes#App")
            .getInstance(ForgotPasswordPresenterImpl::class.java)
    }

    /**
     * Stays unset until onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setupUI, because setupUI reads binding.
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        // The email text is read when the button is clicked, not when the listener is attached.
        binding.btnSave.onClick {
            presenter.onSaveClick(binding.etEmail.text())
        }
    }
}

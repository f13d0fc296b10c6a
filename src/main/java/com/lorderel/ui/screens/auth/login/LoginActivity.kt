/*
 * Login screen that passes each user action to an injected presenter and implements LoginView for
 * the presenter's callbacks. onCreate inflates the view binding, sets up the toolbar, then wires
 * the buttons in setupUI. Each click handler reads the current field text and calls the matching
 * presenter method. The presenter instance comes from the app-scope container through
 * providePresenter.
 */
package com.lorderel.ui.screens.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityLoginBinding
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.text

import org.jetbrains.anko.intentFor

import toothpick.Toothpick

class LoginActivity : BaseActivity(), LoginView {

    lateinit var binding: ActivityLoginBinding

    @InjectPresenter
    lateinit var presenter: LoginPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        // Email and password are read at click time, so the presenter gets whatever is typed at
        // that moment.
        binding.btnLogin.onClick {
            presenter.onLoginClick(
                binding.etEmail.text(),
                binding.etPassword.text()
            )
        }

        binding.btnForgot.onClick {
            // Only the email field goes to the forgot-password action.
            presenter.onForgotClick(binding.etEmail.text())
        }

        binding.btnApple.onClick {
            presenter.onAppleClick()
        }

        binding.btnGoogle.onClick {
            presenter.onGoogleClick()
        }

        binding.btnSignUp.onClick {
            presenter.onSignUpClick()
        }
    }

    /**
     * Every result is forwarded whatever its request code, so the presenter must pick out the ones
     * it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleResult(requestCode, resultCode, data)
    }

    @ProvidePresenter
    fun providePresenter() = Toothpick
        .openScope("Scopes#App")
        .getInstance(LoginPresenterImpl::class.java)


    companion object {
        // These flags start login in a fresh task and clear the activities of the old one, so Back
        // cannot return to them.
        fun intent(ctx: Context) = ctx.intentFor<LoginActivity>().apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }
}

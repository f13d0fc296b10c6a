/*
 * Sign-up screen that inflates a view binding and forwards each button tap and every activity
 * result to the presenter, leaving all decisions to it. Moxy fills the presenter field through the
 * generated binder, which calls providePresenter to take the instance from the Toothpick scope
 * named "Scopes#App".
 */
package com.lorderel.ui.screens.auth.signup

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivitySignUpBinding
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.text
import toothpick.Toothpick

class SignUpActivity : BaseActivity(), SignUpView {

    @InjectPresenter
    lateinit var presenter: SignUpPresenterImpl

    lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setupUI runs, because every click handler reads it;
        // the lateinit field would throw if setupUI came first.
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        // The four fields are read when Join is tapped, not at setup, so the presenter gets their
        // current text.
        binding.btnJoin.onClick {
            presenter.onJoinClick(
                binding.etFirstName.text(),
                binding.etLastName.text(),
                binding.etEmail.text(),
                binding.etPassword.text()
            )
        }

        binding.btnApple.onClick {
            presenter.onAppleClick()
        }

        binding.btnGoogle.onClick {
            presenter.onGoogleClick()
        }

        binding.btnTerms.onClick {
            presenter.onTermsClick()
        }

        binding.btnPolicy.onClick {
            presenter.onPolicyClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with no filtering by request code here.
        presenter.handleResult(requestCode, resultCode, data)
    }

    @ProvidePresenter
    fun providePresenter(): SignUpPresenterImpl = Toothpick.openScope("Scopes#App").getInstance(SignUpPresenterImpl::class.java)
}

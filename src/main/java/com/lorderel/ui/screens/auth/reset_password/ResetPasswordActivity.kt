/*
 * Shows the password screen. Its presenter comes from the app-wide Toothpick scope and is bound
 * into the presenter field. The presenter's mode callbacks hide or show the old-password field.
 * Tapping Save sends the text of all three fields to the presenter, and Retry asks it to reload.
 */
package com.lorderel.ui.screens.auth.reset_password

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityResetPasswordBinding
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.show
import com.lorderel.utils.extensions.text
import org.jetbrains.anko.sdk27.coroutines.onClick
import toothpick.Toothpick

class ResetPasswordActivity : BaseActivity(), ResetPasswordView {

    @InjectPresenter
    lateinit var presenter: ResetPasswordPresenterImpl

    lateinit var binding: ActivityResetPasswordBinding

    @ProvidePresenter
    fun providePresenter(): ResetPasswordPresenterImpl {
        // The presenter is looked up in the scope named "Scopes#App" and not constructed here, so
        // that scope supplies its dependencies.
        return Toothpick.openScope("Scopes#App").getInstance(ResetPasswordPresenterImpl::class.java)
    }

    override fun setupUI() {
        super.setupUI()

        // The fields are read when Save is tapped, so the presenter gets their current text. The
        // old-password text is passed even while that field is hidden.
        binding.btnSave.onClick { presenter.onSaveClick(binding.etOldPassword.text(), binding.etNewPassword.text(), binding.etConfirmPassword.text()) }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.fetchData()
    }

    override fun showSetPasswordMode() {
        binding.etOldPassword.hide()
    }

    override fun showResetPasswordMode() {
        binding.etOldPassword.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupUI runs, since setupUI reads it. Calling setupUI
        // first would fail on the uninitialized lateinit.
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }
}

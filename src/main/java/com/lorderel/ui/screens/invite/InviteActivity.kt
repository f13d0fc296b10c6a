/*
 * Invite screen with two buttons, email and text. Each button forwards its click to the presenter,
 * which asks the view to add the matching screen. Moxy fills the presenter field through
 * providePresenter.
 */
package com.lorderel.ui.screens.invite

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityInviteBinding
import com.lorderel.utils.extensions.onClick
import toothpick.Toothpick

class InviteActivity : BaseActivity(), InviteView {

    lateinit var binding: ActivityInviteBinding

    @InjectPresenter
    lateinit var presenter: InvitePresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUI attaches the button listeners.
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnSendEmail.onClick {
            presenter.onSendEmailClick()
        }
        binding.btnSendText.onClick {
            presenter.onSendTextClick()
        }
    }

    @ProvidePresenter
    fun providePresenter(): InvitePresenterImpl {
        // The presenter comes from the Toothpick scope named "Scopes#App", so its dependencies are
        // supplied by that scope.
        return Toothpick.openScope("Scopes#App").getInstance(InvitePresenterImpl::class.java)
    }

}

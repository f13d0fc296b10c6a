/*
 * Shows the onboarding screen. It inflates its layout, wires the try and login buttons to the
 * presenter, and fills the pager with intro pages once the presenter delivers a URL. The presenter
 * instance comes from the app-wide Toothpick scope, not from the activity's own code.
 */
package com.lorderel.ui.screens.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityOnboardingBinding
import com.lorderel.ui.screens.onboarding.adapter.OnboardingAdapter
import com.lorderel.utils.extensions.onClick
import org.jetbrains.anko.internals.AnkoInternals
import toothpick.Toothpick

/**
 * Onboarding activity
 */
class OnboardingActivity : BaseActivity(), OnboardingView {

    lateinit var binding: ActivityOnboardingBinding

    companion object {

        fun intent(ctx: Context): Intent {
            return AnkoInternals.createIntent(ctx, OnboardingActivity::class.java, arrayOf<Pair<String, Any?>>())
        }
    }

    @InjectPresenter
    lateinit var presenter: OnboardingPresenterImpl

    @ProvidePresenter
    fun providePresenter(): OnboardingPresenterImpl =
            Toothpick.openScope("Scopes#App").getInstance(OnboardingPresenterImpl::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupUI runs, because setupUI reads it and the
        // lateinit property would throw if unset.
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnTry.onClick { presenter.onTryClick() }
        binding.btnLogin.onClick { presenter.onLoginClick() }
    }

    override fun showIntro(url: String) {
        // Each call installs a new adapter, so a repeated showIntro rebuilds the pages from the
        // given url.
        binding.pager.adapter = OnboardingAdapter(supportFragmentManager, url)
    }
}

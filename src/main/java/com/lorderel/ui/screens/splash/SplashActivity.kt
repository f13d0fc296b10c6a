/*
 * Shows the splash layout and leaves every navigation decision to its presenter, which Moxy
 * obtains through providePresenter. A retry tap runs the base activity's handling first and then
 * asks the presenter to fetch again.
 */
package com.lorderel.ui.screens.splash

import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity

import toothpick.Toothpick

class SplashActivity : BaseActivity(), SplashView {

    @InjectPresenter
    lateinit var presenter: SplashPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setupUI()
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.fetchData()
    }

    @ProvidePresenter
    fun providePresenter(): SplashPresenterImpl {
        // The presenter and its repository come from the "Scopes#App" Toothpick scope.
        return Toothpick.openScope("Scopes#App").getInstance(SplashPresenterImpl::class.java)
    }

}

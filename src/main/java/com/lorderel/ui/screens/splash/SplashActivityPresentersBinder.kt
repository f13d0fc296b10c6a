/*
 * Connects SplashActivity's presenter field to Moxy. It declares one field, named "presenter" with
 * a null tag. Moxy creates that field's instance through the activity's providePresenter and
 * stores it back into the lateinit field through bind.
 */
package com.lorderel.ui.screens.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SplashActivity$$PresentersBinder`: PresenterBinder<SplashActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> {
    return mutableListOf(
      presenterBinder()
    )
  }

  inner class presenterBinder: PresenterField<SplashActivity>(
    "presenter", null,
    SplashPresenterImpl::class.java,
  ) {
    override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
      // The cast only succeeds because providePresenter returns a SplashPresenterImpl.
      target.presenter = presenter as SplashPresenterImpl
    }

    override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}

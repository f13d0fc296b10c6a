/*
 * Lets the MVP library set up PromocodeActivity's presenter. The one descriptor from
 * getPresenterFields gets its presenter from the activity's own providePresenter, and bind stores
 * that same presenter in the activity's presenter property.
 */
package com.lorderel.ui.screens.user.promocode

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the single "presenter" field of PromocodeActivity; creation goes through its providePresenter.
 */
class `PromocodeActivity$$PresentersBinder` : PresenterBinder<PromocodeActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<PromocodeActivity>> {
        val presenters = ArrayList<PresenterField<PromocodeActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<PromocodeActivity>("presenter", null, PromocodePresenterImpl::class.java) {
        override fun bind(target: PromocodeActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // PromocodePresenterImpl.
            target.presenter = presenter as PromocodePresenterImpl
        }

        override fun providePresenter(delegated: PromocodeActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

/*
 * Tells the MVP library how to fill the presenter of TeachersActivity: getPresenterFields returns
 * one descriptor per field, the library gets a presenter from that descriptor's providePresenter,
 * and then hands it back to bind.
 */
package com.lorderel.ui.screens.teachers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the single "presenter" field of TeachersActivity; creation goes through its providePresenter.
 */
class `TeachersActivity$$PresentersBinder` : PresenterBinder<TeachersActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<TeachersActivity>> {
        val presenters = ArrayList<PresenterField<TeachersActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<TeachersActivity>("presenter", null, TeachersPresenterImpl::class.java) {
        override fun bind(target: TeachersActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // TeachersPresenterImpl.
            target.presenter = presenter as TeachersPresenterImpl
        }

        override fun providePresenter(delegated: TeachersActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

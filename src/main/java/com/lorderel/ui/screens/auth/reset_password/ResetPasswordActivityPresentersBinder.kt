/*
 * Lets the MVP library create this activity's presenter and attach it. The returned list holds a
 * single field descriptor. That descriptor gets the instance through the activity's
 * providePresenter and writes it into the activity's presenter field.
 */
package com.lorderel.ui.screens.auth.reset_password

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ResetPasswordActivity$$PresentersBinder` : PresenterBinder<ResetPasswordActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<ResetPasswordActivity>> {
        val presenters = ArrayList<PresenterField<ResetPasswordActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ResetPasswordActivity>("presenter", null, ResetPasswordPresenterImpl::class.java) {
        override fun bind(target: ResetPasswordActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a ResetPasswordPresenterImpl.
            target.presenter = presenter as ResetPasswordPresenterImpl
        }

        override fun providePresenter(delegated: ResetPasswordActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

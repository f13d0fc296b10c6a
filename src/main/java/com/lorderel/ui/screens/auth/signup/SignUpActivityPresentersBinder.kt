/*
 * Tells Moxy about the activity's one presenter field: Moxy creates the instance through the
 * activity's providePresenter and stores it with bind.
 */
package com.lorderel.ui.screens.auth.signup

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `SignUpActivity$$PresentersBinder` : PresenterBinder<`SignUpActivity`>() {
    override fun getPresenterFields(): MutableList<PresenterField<`SignUpActivity`>> {
        val presenters = ArrayList<PresenterField<`SignUpActivity`>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class `presenterBinder` : PresenterField<`SignUpActivity`>(
        "presenter", null, SignUpPresenterImpl::class.java) {
        override fun bind(target: `SignUpActivity`, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back the instance made by providePresenter, which is
            // a SignUpPresenterImpl.
            target.presenter= presenter as SignUpPresenterImpl
        }
        override fun providePresenter(delegated: `SignUpActivity`) : MvpPresenter<*> = delegated.providePresenter()
    }
}

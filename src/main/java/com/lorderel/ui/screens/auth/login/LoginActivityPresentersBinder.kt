/*
 * Tells the MVP library how to fill LoginActivity's presenter field. A single PresenterField names
 * the field "presenter" with a null tag and the LoginPresenterImpl type. Creating the presenter is
 * delegated to the activity's providePresenter, and bind casts the result and assigns it.
 */
package com.lorderel.ui.screens.auth.login

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the presenter field of [LoginActivity].
 */
class `LoginActivity$$PresentersBinder` : PresenterBinder<LoginActivity>() {

    override fun getPresenterFields(): List<PresenterField<LoginActivity>> {
        // A capacity of 1 matches the single presenter field declared here.
        return ArrayList<PresenterField<LoginActivity>>(1).also{
			it.add(presenterBinder())
		}
	}

    inner class presenterBinder : PresenterField<LoginActivity>("presenter", null, com.lorderel.ui.screens.auth.login.LoginPresenterImpl::class.java) {


        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as com.lorderel.ui.screens.auth.login.LoginPresenterImpl
        }

        override fun providePresenter(delegated: LoginActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

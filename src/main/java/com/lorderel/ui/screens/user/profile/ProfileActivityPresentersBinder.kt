/*
 * Tells Moxy how to attach the presenter to ProfileActivity. It lists a single presenter field,
 * creates that presenter through the activity's providePresenter and assigns the result to the
 * activity's presenter property.
 */
package com.lorderel.ui.screens.user.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProfileActivity>> {
        val fields = ArrayList<PresenterField<ProfileActivity>>(1)
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<ProfileActivity>("presenter", null, ProfilePresenterImpl::class.java) {
        override fun bind(target: ProfileActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over a presenter of a different type.
            target.presenter = presenter as ProfilePresenterImpl
        }

        override fun providePresenter(delegated: ProfileActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

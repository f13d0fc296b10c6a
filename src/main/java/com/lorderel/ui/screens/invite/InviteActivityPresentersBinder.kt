/*
 * Lists InviteActivity's one presenter field for Moxy. The single entry creates the presenter
 * through the activity's providePresenter and binds it by assigning target.presenter.
 */
package com.lorderel.ui.screens.invite

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `InviteActivity$$PresentersBinder` : PresenterBinder<InviteActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<InviteActivity>> {
        val presenterFields = ArrayList<PresenterField<InviteActivity>>(1)
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * The field is registered under the tag "presenter", with null as its second argument.
     */
    inner class presenterBinder : PresenterField<InviteActivity>("presenter", null, InvitePresenterImpl::class.java) {
        override fun bind(target: InviteActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns InvitePresenterImpl.
            target.presenter = presenter as InvitePresenterImpl
        }
        override fun providePresenter(delegated: InviteActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

/*
 * Moxy binder for AddFeedActivity that declares its single presenter field "presenter", with a
 * null tag, typed as AddFeedPresenterImpl. providePresenter gets the instance from the activity's
 * own factory, and bind casts it and assigns it to the activity's field.
 */
package com.lorderel.ui.screens.feeds.add

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AddFeedActivity$$PresentersBinder` : PresenterBinder<AddFeedActivity>() {

    override fun getPresenterFields(): List<PresenterField<AddFeedActivity>> {
        return listOf<presenterBinder>(presenterBinder())
    }

    inner class presenterBinder : PresenterField<AddFeedActivity>("presenter", null, AddFeedPresenterImpl::class.java) {

        override fun bind(target: AddFeedActivity?, presenter: MvpPresenter<*>) {
            // The cast and the !! assume Moxy passes the activity and a presenter of this field's
            // type.
            target!!.presenter = presenter as AddFeedPresenterImpl
        }

        override fun providePresenter(delegated: AddFeedActivity?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}

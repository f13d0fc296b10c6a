/*
 * Connects StreamActivity to a StreamPresenterImpl for the MVP library. The library gets the one
 * field from the list, creates a presenter through the activity's providePresenter when needed,
 * and calls bind to store it.
 */
package com.lorderel.ui.screens.live.stream

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the single "presenter" field of StreamActivity; creation goes through its providePresenter.
 */
class `StreamActivity$$PresentersBinder` : PresenterBinder<StreamActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<StreamActivity>> {
        val presenters = ArrayList<PresenterField<StreamActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<StreamActivity>("presenter", null, StreamPresenterImpl::class.java) {
        override fun bind(target: StreamActivity, presenter: MvpPresenter<*>) {
            // A presenter of another class makes this cast throw ClassCastException.
            target.presenter = presenter as StreamPresenterImpl
        }

        override fun providePresenter(delegated: StreamActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

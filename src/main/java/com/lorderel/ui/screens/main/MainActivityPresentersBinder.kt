/*
 * Tells Moxy how to fill MainActivity's presenter field. It gives one PresenterField entry that
 * names the field, creates the instance through MainActivity.providePresenter and binds it into
 * target.presenter.
 */
package com.lorderel.ui.screens.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
        return ArrayList<PresenterField<MainActivity>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<MainActivity>
    ("presenter", null, MainPresenterImpl::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is passed in.
            target.presenter = presenter as MainPresenterImpl
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*>
                = delegated.providePresenter()
    }
}

/*
 * Tells Moxy that the fragment has one presenter field, named "presenter". It assigns the
 * presenter to that field and gets new instances from the fragment's own providePresenter.
 */
package com.lorderel.ui.screens.notifications

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NotificationsFragment$$PresentersBinder` : PresenterBinder<NotificationsFragment>() {

    override fun getPresenterFields(): List<PresenterField<NotificationsFragment>> =
            mutableListOf<PresenterField<NotificationsFragment>>().apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<NotificationsFragment>("presenter", null, NotificationsPresenterImpl::class.java) {
        override fun bind(target: NotificationsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NotificationsPresenterImpl
        }

        /**
         * The fragment's Toothpick lookup decides which instance is created.
         */
        override fun providePresenter(delegated: NotificationsFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }

}

/*
 * Connects FeedActivity's presenter field to the Moxy MVP library. Its one field entry builds the
 * presenter through FeedActivity.providePresenter and stores it in FeedActivity.presenter.
 */
package com.lorderel.ui.screens.feeds.feed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedActivity$$PresentersBinder` : PresenterBinder<FeedActivity>() {
    inner class presenterBinder : PresenterField<FeedActivity>(
        "presenter", null,
        FeedPresenterImpl::class.java
    ) {
        override fun bind(target: FeedActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the library hands over any other presenter type.
            target.presenter = presenter as FeedPresenterImpl
        }

        override fun providePresenter(delegated: FeedActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<FeedActivity>> =
        mutableListOf(presenterBinder())
}

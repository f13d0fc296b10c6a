/*
 * Tells Moxy that SearchActivity has one presenter field: on attach, the presenter Moxy holds is
 * cast and stored in SearchActivity.presenter, and when a new one is needed it is created through
 * the activity's providePresenter.
 */
package com.lorderel.ui.screens.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SearchActivity$$PresentersBinder` : PresenterBinder<com.lorderel.ui.screens.search.SearchActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<com.lorderel.ui.screens.search.SearchActivity>> {
        val presenters = ArrayList<PresenterField<com.lorderel.ui.screens.search.SearchActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<com.lorderel.ui.screens.search.SearchActivity>(
            "presenter",
            null, SearchPresenterImpl::class.java){
        override fun bind(target: com.lorderel.ui.screens.search.SearchActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a SearchPresenterImpl.
            target.presenter = presenter as SearchPresenterImpl
        }

        override fun providePresenter(delegated: com.lorderel.ui.screens.search.SearchActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

/*
 * Lets the MVP library attach a FavoritesTypePresenterImpl to FavoritesTypeActivity. The library
 * asks this class for the field list, obtains a presenter through the activity's providePresenter
 * when it needs one, and calls bind to assign it.
 */
package com.lorderel.ui.screens.favorites.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the single "presenter" field of FavoritesTypeActivity; creation goes through its providePresenter.
 */
class `FavoritesTypeActivity$$PresentersBinder` : PresenterBinder<FavoritesTypeActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<FavoritesTypeActivity>> {
        val presenters = ArrayList<PresenterField<FavoritesTypeActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FavoritesTypeActivity>("presenter", null, FavoritesTypePresenterImpl::class.java) {
        override fun bind(target: FavoritesTypeActivity, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException for a presenter of any other class.
            target.presenter = presenter as FavoritesTypePresenterImpl
        }

        override fun providePresenter(delegated: FavoritesTypeActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

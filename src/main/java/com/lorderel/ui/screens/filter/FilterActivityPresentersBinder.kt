/*
 * Links FilterActivity to its presenter for the Moxy MVP library. It reports a single presenter
 * field named presenter of type FilterPresenterImpl and gets the instance from the activity's
 * providePresenter. It then stores the instance in the activity's presenter property through a
 * cast.
 */
package com.lorderel.ui.screens.filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FilterActivity$$PresentersBinder` : PresenterBinder<FilterActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterActivity>> {
        val presenterFields = ArrayList<PresenterField<FilterActivity>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() : PresenterField<FilterActivity>("presenter", null, FilterPresenterImpl::class.java) {
        override fun bind(target: FilterActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            target.presenter = presenter as FilterPresenterImpl
        }

        override fun providePresenter(delegated: FilterActivity) = delegated.providePresenter()
    }
}

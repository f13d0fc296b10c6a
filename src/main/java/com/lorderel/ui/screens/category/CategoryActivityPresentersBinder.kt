/*
 * Connects CategoryActivity to a CategoryPresenterImpl for the MVP library. The library reads the
 * field list, gets a presenter from providePresenter when it needs a new one, and then calls bind
 * to store it in the activity.
 */
package com.lorderel.ui.screens.category

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the single "presenter" field of CategoryActivity; creation goes through its providePresenter.
 */
class `CategoryActivity$$PresentersBinder` : PresenterBinder<CategoryActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<CategoryActivity>> {
        val presenters = ArrayList<PresenterField<CategoryActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<CategoryActivity>("presenter", null, CategoryPresenterImpl::class.java) {
        override fun bind(target: CategoryActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as CategoryPresenterImpl
        }

        override fun providePresenter(delegated: CategoryActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

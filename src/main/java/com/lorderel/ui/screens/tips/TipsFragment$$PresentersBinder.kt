/*
 * Connects TipsFragment to its presenter for the Moxy MVP library. The binder reports a single
 * presenter field, which gets its instance from the fragment's providePresenter and then assigns
 * it to the fragment's presenter property.
 */
package com.lorderel.ui.screens.tips

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `TipsFragment$$PresentersBinder`: PresenterBinder<TipsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TipsFragment>> {
        val presenters = ArrayList<PresenterField<TipsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder: PresenterField<TipsFragment>("presenter", null, TipsPresenterImpl::class.java) {

        override fun bind(target: TipsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the provided presenter is a TipsPresenterImpl.
            target.presenter = presenter as TipsPresenterImpl
        }

        override fun providePresenter(delegated: TipsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

/*
 * Tells Moxy how to fill FeedsFragment's single "presenter" field. Creating the presenter is left
 * to the fragment's providePresenter. bind casts the result and stores it back in the fragment.
 */
package com.lorderel.ui.screens.feeds

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedsFragment$$PresentersBinder` : PresenterBinder<FeedsFragment>() {

    override fun getPresenterFields(): List<PresenterField<FeedsFragment>> {
        val presenters = ArrayList<PresenterField<FeedsFragment>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<FeedsFragment>(
            "presenter", null, FeedsPresenterImpl::class.java) {

        public override fun bind(target: FeedsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any other presenter type.
            target.presenter = presenter as FeedsPresenterImpl
        }

        override fun providePresenter(delegated: FeedsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

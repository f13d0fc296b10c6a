/*
 * Connects LevelsActivity's presenter field to the Moxy presenter machinery. Its one
 * PresenterField creates the presenter through the activity's providePresenter and then writes the
 * instance back into the activity through bind.
 */
package com.lorderel.ui.screens.levels

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `LevelsActivity$$PresentersBinder` : PresenterBinder<LevelsActivity>() {

    inner class presenterBinder : PresenterField<LevelsActivity>(
        "presenter",
        null,
        LevelsPresenterImpl::class.java
    ) {
        override fun bind(target: LevelsActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because the presenter given here comes from providePresenter, which
            // returns a LevelsPresenterImpl.
            target.presenter = presenter as LevelsPresenterImpl
        }

        override fun providePresenter(delegated: LevelsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<LevelsActivity>> {
        // The capacity of 1 matches the one injected presenter field.
        val presenterFields: MutableList<PresenterField<LevelsActivity>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}

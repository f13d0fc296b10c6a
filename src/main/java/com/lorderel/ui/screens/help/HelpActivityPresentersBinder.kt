/*
 * Tells the MVP library that HelpActivity has exactly one presenter field, named "presenter", of
 * type HelpPresenterImpl. When the library needs that presenter, it asks the activity's
 * providePresenter, and it stores the result in the activity's presenter property.
 */
package com.lorderel.ui.screens.help

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HelpActivity$$PresentersBinder`: PresenterBinder<HelpActivity>() {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun getPresenterFields(): MutableList<PresenterField<HelpActivity>> {
        val presenters = ArrayList<PresenterField<HelpActivity>>(1)

		
        val filedPresenter0 = presenterBinder()
        

		presenters.add(filedPresenter0)
        return presenters
    }

    inner class presenterBinder : PresenterField<HelpActivity>(
                "presenter",
                null, 
                HelpPresenterImpl::class.java ) {
        override fun bind(target: HelpActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with HelpPresenterImpl as its presenter
            // class.
            target.presenter = presenter as HelpPresenterImpl
        }

        override fun providePresenter(delegated: HelpActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

/*
 * Moxy binder that registers the activity's single presenter field, lets Moxy assign the presenter
 * into PlayerActivity.presenter, and gets new instances through the activity's providePresenter
 * method.
 */
package com.lorderel.ui.screens.player

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PlayerActivity$$PresentersBinder` : PresenterBinder<PlayerActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<PlayerActivity>> {
        val presenters = mutableListOf<PresenterField<PlayerActivity>>()
        val presenterField = presenterBinder()
        presenters += presenterField
        return presenters
    }

    /**
     * Describes the field named "presenter" with a null tag and PlayerPresenterImpl as its type.
     */
    inner class presenterBinder : PresenterField<PlayerActivity>(
        "presenter",
        null,
        PlayerPresenterImpl::class.java
    ){
        override fun bind(target: PlayerActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as PlayerPresenterImpl
        }

        override fun providePresenter(delegated: PlayerActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}

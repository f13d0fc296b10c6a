/*
 * Lets the MVP library find the activity's single presenter field. It supplies one field entry
 * whose bind step assigns the presenter and whose creation step calls the activity's
 * providePresenter.
 */
package com.lorderel.ui.screens.record

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RecordedClassActivity$$PresentersBinder` : PresenterBinder<RecordedClassActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<RecordedClassActivity>> {
        return ArrayList<PresenterField<RecordedClassActivity>>(1).also { it.add(presenterBinder()) }
    }
    inner class presenterBinder : PresenterField<RecordedClassActivity>(
        "presenter", null,
        RecordedClassPresenterImpl::class.java
    ) {
        override fun bind(target: RecordedClassActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the library hands over any other presenter type.
            target.presenter = (presenter as RecordedClassPresenterImpl)
        }

        override fun providePresenter(delegated: RecordedClassActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}

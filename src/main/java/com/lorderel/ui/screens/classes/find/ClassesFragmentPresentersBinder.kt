/*
 * Lets Moxy bind the fragment's presenter. It reports a single field, asks the fragment's
 * providePresenter to create the instance, and assigns it back into the lateinit property.
 */
package com.lorderel.ui.screens.classes.find

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ClassesFragment$$PresentersBinder` : PresenterBinder<ClassesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ClassesFragment>> {
        val presenterFields = mutableListOf<PresenterField<ClassesFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<ClassesFragment>("presenter", null, ClassesPresenterImpl::class.java) {
        override fun bind(target: ClassesFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of another type, so the field only ever
            // holds a ClassesPresenterImpl.
            target.presenter = presenter as ClassesPresenterImpl
        }

        override fun providePresenter(delegated: ClassesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

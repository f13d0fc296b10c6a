/*
 * Connects ArchiveClassesActivity's `presenter` field to the presenter library: one field
 * descriptor is returned, which gets its instance from the activity's providePresenter and assigns
 * it back through bind.
 */
package com.lorderel.ui.screens.classes.archive

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ArchiveClassesActivity$$PresentersBinder` :
    PresenterBinder<ArchiveClassesActivity>() {
    override fun getPresenterFields(): List<PresenterField<ArchiveClassesActivity>> = listOf(presenterBinder())


    inner class presenterBinder : PresenterField<ArchiveClassesActivity>("presenter",
null, ArchiveClassesPresenterImpl::class.java) {


override fun bind(
target: ArchiveClassesActivity,
presenter: MvpPresenter<*>
) {
// The cast throws if the library passes a presenter of another type.
target.presenter = presenter as ArchiveClassesPresenterImpl
}

override fun providePresenter(delegated:  ArchiveClassesActivity): MvpPresenter<*> {
return delegated.providePresenter()
}

}
}

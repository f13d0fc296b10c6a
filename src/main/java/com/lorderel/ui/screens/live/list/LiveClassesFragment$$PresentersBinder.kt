/*
 * Connects LiveClassesFragment's presenter property to the MVP library. The library creates the
 * presenter through the fragment's providePresenter and hands it back through bind. bind then
 * casts it to LiveClassesPresenterImpl and stores it in the fragment's presenter field.
 */
package com.lorderel.ui.screens.live.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `LiveClassesFragment$$PresentersBinder` : PresenterBinder<LiveClassesFragment>() {
	
	override fun getPresenterFields(): MutableList<PresenterField<LiveClassesFragment>> {
		return arrayListOf(presenterBinder())
	}
	
	inner class presenterBinder : PresenterField<LiveClassesFragment>("presenter", null, LiveClassesPresenterImpl::class.java) {
		override fun bind(target: LiveClassesFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as LiveClassesPresenterImpl
		}
		
		override fun providePresenter(delegated: LiveClassesFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}

/*
 * Tells the Moxy MVP framework how to fill FavoritesAllActivity's presenter field. The binder's
 * one PresenterField gets its instance from the activity's providePresenter method. It hands that
 * instance back to the activity by casting it to FavoritesAllPresenterImpl and assigning it to the
 * presenter field.
 */
package com.lorderel.ui.screens.favorites.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FavoritesAllActivity$$PresentersBinder`: PresenterBinder<FavoritesAllActivity>() {
	override fun getPresenterFields(): MutableList<PresenterField<FavoritesAllActivity>> =
		mutableListOf<PresenterField<FavoritesAllActivity>>(
      presenterBinder())

	inner class presenterBinder: PresenterField<FavoritesAllActivity>(
		"presenter", null, FavoritesAllPresenterImpl::class.java) {
		   override fun bind(target: FavoritesAllActivity, presenter: MvpPresenter<*>?) {
    		target.presenter = presenter as FavoritesAllPresenterImpl
  		}

  		override fun providePresenter(delegated: FavoritesAllActivity): MvpPresenter<*> =
    		delegated.providePresenter()
	}
}

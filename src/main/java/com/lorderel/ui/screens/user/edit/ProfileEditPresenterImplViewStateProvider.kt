/*
 * Supplies the MVP framework with a new `ProfileEditView$$State` each time it asks for this
 * presenter's view state.
 */
package com.lorderel.ui.screens.user.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileEditPresenterImpl$$ViewStateProvider` : ViewStateProvider()
{
	override fun getViewState(): MvpViewState<out MvpView>
	{
		return `ProfileEditView$$State`()
	}

}

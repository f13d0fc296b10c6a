/*
 * Gives Moxy a new ArchiveClassesView$$State as the view state for ArchiveClassesPresenterImpl
 * whenever it asks this provider.
 */
package com.lorderel.ui.screens.classes.archive

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ArchiveClassesPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ArchiveClassesView$$State`()
}

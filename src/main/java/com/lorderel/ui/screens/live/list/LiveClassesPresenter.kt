/*
 * Lists the actions the live class list screen passes to its presenter.
 */
package com.lorderel.ui.screens.live.list

import com.lorderel.data.models.LiveClass

interface LiveClassesPresenter {
    fun onLiveClassClick(liveClass: LiveClass)
    fun onFilterClick()
    fun checkPaymentStatus()
    fun onPrivateCodeSubmitCLick(liveClass: LiveClass, code: String)
}

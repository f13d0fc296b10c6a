/*
 * Extends BaseView with calls to show or append live classes with a has-more flag, show a
 * private-code dialog, and clear payment-status state.
 */
package com.lorderel.ui.screens.live.list

import com.lorderel.base.BaseView
import com.lorderel.data.models.LiveClass

interface LiveClassesView : BaseView{

    fun showLiveClasses(liveClasses: List<LiveClass>, hasMore : Boolean)

    fun addLiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean)

    fun showDialogPrivateCode(liveClass : LiveClass, code : String, isValid : Boolean)

    fun disableIsPaymentStatusShown()
}

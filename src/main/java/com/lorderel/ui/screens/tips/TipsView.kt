/*
 * Adds to BaseView calls that pass a tip list, more tips, or one tip.
 */
package com.lorderel.ui.screens.tips

import com.lorderel.base.BaseView
import com.lorderel.data.models.Tip

interface TipsView : BaseView {

    fun showTips(tips: List<Tip>, hasMore: Boolean)
    fun addTips(tips: List<Tip>, hasMore: Boolean)
    fun setTip(tip: Tip)

}

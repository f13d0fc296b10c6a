/*
 * Declares the user actions the tips presenter reacts to.
 */
package com.lorderel.ui.screens.tips

import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.ItemTypeCLick

interface TipsPresenter {
    fun onFilterClick()
    fun onTipClick(type: ItemTypeCLick, tip: Tip)
}

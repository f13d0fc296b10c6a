/*
 * Adds showing a title and a list of levels to BaseView's calls.
 */
package com.lorderel.ui.screens.levels

import com.lorderel.base.BaseView
import com.lorderel.data.models.Level

interface LevelsView: BaseView {
    fun showTitle(title: String)
    fun showLevels(levels: List<Level>)
}

/*
 * Declares the level-tap callback that the activity's adapter calls.
 */
package com.lorderel.ui.screens.levels

import com.lorderel.data.models.Level

interface LevelsPresenter {
    fun onLevelClick(level: Level)
}

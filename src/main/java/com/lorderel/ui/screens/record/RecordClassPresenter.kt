/*
 * Declares the clicks a recorded-class screen forwards to its presenter: favorite, play, a related
 * class and a move.
 */
package com.lorderel.ui.screens.record

import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass

interface RecordClassPresenter {
    fun onChangeFavoriteClick()
    fun onPlayClick()
    fun onRelatedRecordClick(recordedClass: RecordedClass)
    fun onMoveClick(move: Move)
}

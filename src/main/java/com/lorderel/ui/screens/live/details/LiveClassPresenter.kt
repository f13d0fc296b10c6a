package com.lorderel.ui.screens.live.details

import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.enums.ItemTypeCLick

/**
 * Receives the live class screen's user actions: a video tap together with the kind of click, and
 * a tap on a related recorded class.
 */
interface LiveClassPresenter {
    fun onVideoClick(typeCLick: ItemTypeCLick, video: LiveClassVideo)
    fun onRelatedRecordClick(recordedClass: RecordedClass)
}

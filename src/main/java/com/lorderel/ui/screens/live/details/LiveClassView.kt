/*
 * Extends BaseView with three calls that push a title, a LiveClass and a LiveClassVideo to the
 * view.
 */
package com.lorderel.ui.screens.live.details

import com.lorderel.base.BaseView
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassVideo

interface LiveClassView: BaseView {

    fun showTitle(title: String)

    fun showLiveClass(liveClass: LiveClass)

    fun setVideo(video: LiveClassVideo)

}

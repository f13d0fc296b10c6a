/*
 * Declares the calls a presenter makes on a live stream screen: instructor details, stream and
 * clip urls, chat messages, pause time and connection loss, on top of BaseView's calls.
 */
package com.lorderel.ui.screens.live.stream

import com.lorderel.base.BaseView
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.Message

interface StreamView: BaseView {
    fun showInstructorInfo(instructor: Instructor)
    fun showStream(url: String)
    fun showChatMessage(message: Message)
    fun clearInput()
    fun showConnectionBroken()
    fun showPauseTime(time: String)
    fun hidePauseTime()
    fun loadIntro(url: String)
    fun load321(url: String)
    fun loadPause(url: String)
    fun loadOutro(url: String)
}

/*
 * Actions the archive list sends to its presenter: class taps and private-code submissions.
 */
package com.lorderel.ui.screens.classes.archive

import com.lorderel.data.models.LiveClass

interface ArchiveClassesPresenter {

    fun onLiveClassClick(liveClass: LiveClass)

    fun onPrivateCodeSubmitCLick(liveClass: LiveClass, code: String)

}

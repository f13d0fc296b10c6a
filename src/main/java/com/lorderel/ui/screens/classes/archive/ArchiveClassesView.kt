/*
 * Screen contract for archived live classes: set or append a page of classes with a more-pages
 * flag, and show a private-code dialog.
 */
package com.lorderel.ui.screens.classes.archive

import com.lorderel.base.BaseView
import com.lorderel.data.models.LiveClass

interface ArchiveClassesView : BaseView {

    fun showArchiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean)

    fun addArchiveClasses(liveClasses: List<LiveClass>, hasMore: Boolean)

    fun showDialogPrivateCode(liveClass: LiveClass, code: String, isValid: Boolean)
}

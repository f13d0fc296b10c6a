/*
 * Extends BaseView with one call that shows a nullable instructor and a title.
 */
package com.lorderel.ui.screens.feedback

import com.lorderel.base.BaseView
import com.lorderel.data.models.Instructor

interface FeedbackView : BaseView {
	fun showInfo(instructor: Instructor?, title: String)
}

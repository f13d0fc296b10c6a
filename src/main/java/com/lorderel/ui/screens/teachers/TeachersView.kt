/*
 * Extends the BaseView contract with a text empty state and an instructor list display.
 */
package com.lorderel.ui.screens.teachers

import com.lorderel.base.BaseView
import com.lorderel.data.models.Instructor

interface TeachersView : BaseView {
    fun showEmpty(text: String)
    fun showInstructors(instructors: List<Instructor>)
}

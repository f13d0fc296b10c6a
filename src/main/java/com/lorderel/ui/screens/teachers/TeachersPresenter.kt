/*
 * Declares the callback that list rows report instructor taps through.
 */
package com.lorderel.ui.screens.teachers

import com.lorderel.data.models.Instructor

interface TeachersPresenter {
    fun onInstructorClick(instructor: Instructor)
}

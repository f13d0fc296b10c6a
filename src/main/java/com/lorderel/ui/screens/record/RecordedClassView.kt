/*
 * Adds to BaseView the calls a recorded class screen takes: show one recorded class, show related
 * ones, and set the favorite flag.
 */
package com.lorderel.ui.screens.record

import com.lorderel.base.BaseView
import com.lorderel.data.models.RecordedClass

interface RecordedClassView :BaseView {

     /**
      * Show recordedClass
      */
     fun showRecordedClass(recordedClass: RecordedClass)

    /**
     * Show Related recordedClass
     */
    fun showRelatedRecordedClasses(recordedClasses: List<RecordedClass>)

     /**
      * Set favorite
      */
     fun setFavorite(isFavorite: Boolean)
}

/*
 * Click callbacks the category screen wires to its presenter.
 */
package com.lorderel.ui.screens.category

import com.lorderel.data.models.RecordedClass

interface CategoryPresenter {

    fun onItemClick(recordedClass: RecordedClass)

    fun onFilterClick()
}

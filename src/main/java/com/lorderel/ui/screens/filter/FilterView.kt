/*
 * Declares the filter screen's view: BaseView's calls plus two that display filter data.
 */
package com.lorderel.ui.screens.filter

import com.lorderel.base.BaseView
import com.lorderel.data.models.FilterDances
import com.lorderel.data.models.FilterSubjects

interface FilterView : BaseView {
    fun showFilter(filter: FilterSubjects)
    fun showFilterDances(filter: FilterDances)
}

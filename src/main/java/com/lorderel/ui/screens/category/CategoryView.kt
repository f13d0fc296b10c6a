/*
 * Extends BaseView with a title call and two calls that pass RecordedClass lists with a hasMore
 * flag.
 */
package com.lorderel.ui.screens.category

import com.lorderel.base.BaseView
import com.lorderel.data.models.RecordedClass

interface CategoryView : BaseView{
    fun showTitle(title: String)
    fun showItems(items: List<RecordedClass>, hasMore: Boolean)
    fun addItems(items: List<RecordedClass>, hasMore: Boolean)
}

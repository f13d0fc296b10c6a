/*
 * Search view contract: replace the shown result list or append more items, each with a hasMore
 * flag.
 */
package com.lorderel.ui.screens.search

import com.lorderel.base.BaseView
import com.lorderel.data.models.SearchMultipleItem

interface SearchView : BaseView{
    fun showItems(items : List<SearchMultipleItem>, hasMore : Boolean)

    fun addItems(items : List<SearchMultipleItem>, hasMore : Boolean)
}

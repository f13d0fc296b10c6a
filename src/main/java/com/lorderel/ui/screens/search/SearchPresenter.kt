/*
 * User actions the search screen reports; onItemClick receives an untyped row item.
 */
package com.lorderel.ui.screens.search

interface SearchPresenter {
    fun onSearchClick(query : String)
    fun onItemClick(item: Any)
    fun onFilterClick()
}

/*
 * Declares what a favorites list screen is told: its title, a first page of items, and pages
 * appended later.
 */
package com.lorderel.ui.screens.favorites.list

import com.lorderel.base.BaseView
import com.lorderel.data.models.FavoriteItem

interface FavoritesTypeView : BaseView {

    fun showTitle(title: String)
    fun showItems(items: List<FavoriteItem>, hasMore: Boolean)
    fun addItems(items: List<FavoriteItem>, hasMore: Boolean)
}

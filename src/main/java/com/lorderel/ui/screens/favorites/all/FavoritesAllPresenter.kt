/*
 * Declares the two user actions the favorites screen forwards: tapping an item with its click
 * type, and opening one section in full.
 */
package com.lorderel.ui.screens.favorites.all

import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.enums.ItemTypeCLick

interface FavoritesAllPresenter {
    fun onItemClick(item: FavoriteItem, typeCLick: ItemTypeCLick)
    fun onSeeAllClick(type: FavoriteType)
}

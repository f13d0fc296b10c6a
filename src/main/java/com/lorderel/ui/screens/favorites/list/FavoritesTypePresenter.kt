/*
 * Declares the tap handler, which takes a FavoriteItem and the part that was tapped.
 */
package com.lorderel.ui.screens.favorites.list

import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.enums.ItemTypeCLick

interface FavoritesTypePresenter {
    fun onItemClick(item: FavoriteItem, typeCLick: ItemTypeCLick)
}

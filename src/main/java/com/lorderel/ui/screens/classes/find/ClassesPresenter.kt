/*
 * Declares the user actions the classes screen forwards: clicks on category, live-class and
 * favorite items, the two see-all buttons, and search.
 */
package com.lorderel.ui.screens.classes.find

import com.lorderel.data.models.Category
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.enums.ItemTypeCLick

interface ClassesPresenter {

    fun onCategoryClick(category: Category)

    fun onLiveClassClick(liveClass: LiveClass)

    fun onSeeAllLiveClassesClick()

    fun onFavoriteItemClick(item: FavoriteItem, typeCLick: ItemTypeCLick)

    fun onSeeAllFavoritesClick()

    fun onSearchClick()

}

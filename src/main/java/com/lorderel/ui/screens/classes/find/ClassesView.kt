/*
 * Declares what a view of the classes screen must handle beyond BaseView: showing categories, and
 * showing or hiding the favourites and live classes lists.
 */
package com.lorderel.ui.screens.classes.find

import com.lorderel.base.BaseView
import com.lorderel.data.models.Category
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.LiveClass

interface ClassesView : BaseView {
    
    fun showCategories(categories: List<Category>)
    fun showFavorites(favorites: List<FavoriteItem>)
    fun hideFavorites()
    fun showLiveClasses(liveClasses: List<LiveClass>)
    fun hideLiveClasses()
}

/*
 * Adds three favorites sections to BaseView, recorded, live classes and tips, each shown from a
 * nullable list or hidden.
 */
package com.lorderel.ui.screens.favorites.all

import com.lorderel.base.BaseView
import com.lorderel.data.models.FavoriteItem

interface FavoritesAllView: BaseView {

    fun showRecordedClasses(items: List<FavoriteItem>?)
    fun showLiveClasses(items: List<FavoriteItem>?)
    fun showTips(items: List<FavoriteItem>?)
    fun hideClasses()
    fun hideLiveClassVideos()
    fun hideTips()

}

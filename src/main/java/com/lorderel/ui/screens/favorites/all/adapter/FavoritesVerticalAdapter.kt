/*
 * Fills the item_favorite_vertical row with a FavoriteItem, using the full InstructorInfoView, and
 * hands taps to the owner's callback tagged FAVORITE or ITEM; FavoritesTypeActivity uses it for
 * its paged list.
 */
package com.lorderel.ui.screens.favorites.all.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.ui.view.InstructorInfoView
import com.lorderel.utils.extensions.load

class FavoritesVerticalAdapter(private val clickListener: (FavoriteItem, ItemTypeCLick) -> Unit) :
    BaseQuickAdapter<FavoriteItem, BaseViewHolder>(R.layout.item_favorite_vertical) {
    override fun convert(helper: BaseViewHolder, item: FavoriteItem) {
        with(helper) {
            getView<ImageView>(R.id.ivCover).load(item.image)
            setText(R.id.tvTitle, item.title)
            // When difficultyLevel is null the safe call passes null to setText instead of
            // throwing.
            setText(R.id.tvLevel, item.difficultyLevel?.name)
            getView<InstructorInfoView>(R.id.viewInstructorInfo).setInstructor(item.instructor)
            setOnClickListener(R.id.viewBookmark) { clickListener(item, ItemTypeCLick.FAVORITE) }
            setOnClickListener(R.id.root) { clickListener(item, ItemTypeCLick.ITEM) }
        }
    }
}

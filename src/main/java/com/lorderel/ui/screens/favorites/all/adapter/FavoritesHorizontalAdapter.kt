/*
 * Binds each FavoriteItem into an item_favorite row and forwards taps, tagged by ItemTypeCLick, to
 * the constructor's callback, so the owner decides what a bookmark tap or a row tap does.
 */
package com.lorderel.ui.screens.favorites.all.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.FavoriteItem
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.load

class FavoritesHorizontalAdapter(private val clickListener: (FavoriteItem, ItemTypeCLick) -> Unit) :
    BaseQuickAdapter<FavoriteItem, BaseViewHolder>(R.layout.item_favorite) {
    override fun convert(helper: BaseViewHolder, item: FavoriteItem) {
        with(helper) {
            getView<ImageView>(R.id.ivCover).load(item.image)
            setText(R.id.tvTitle, item.title)
            setText(R.id.tvLevel, item.difficultyLevel?.name)
            getView<InstructorInfoSmallView>(R.id.viewInstructorInfo).setInstructor(item.instructor)
            // Listeners are set again on every convert because rows are recycled; each lambda
            // captures the item now shown, so a tap never reports an earlier row's item.
            setOnClickListener(R.id.viewBookmark) { clickListener(item, ItemTypeCLick.FAVORITE) }
            setOnClickListener(R.id.root) { clickListener(item, ItemTypeCLick.ITEM) }
        }
    }
}

/*
 * Shows each favorited live class video in the shared vertical favorite row: cover, title,
 * difficulty name and instructor. It also wires two tap targets. Both targets report through the
 * one constructor callback, tagged FAVORITE for the bookmark and ITEM for the row, so the caller
 * decides what each tap does.
 */
package com.lorderel.ui.screens.favorites.list.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.enums.ItemTypeCLick.FAVORITE
import com.lorderel.data.models.enums.ItemTypeCLick.ITEM
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.load

class LiveClassVideosFavoritesVerticalAdapter(private val clickListener: (ItemTypeCLick, LiveClassVideo) -> Unit) :
    BaseQuickAdapter<LiveClassVideo, BaseViewHolder>(R.layout.item_favorite_vertical) {

    override fun convert(helper: BaseViewHolder, video: LiveClassVideo) {
        helper.getView<ImageView>(R.id.ivCover).load(video.image)

        helper.setText(R.id.tvTitle, video.title)
        // A video with no difficulty level passes null as the level text instead of a name.
        helper.setText(R.id.tvLevel, video.difficultyLevel?.name)

        helper.getView<InstructorInfoSmallView>(R.id.viewInstructorInfo).setInstructor(video.instructor)

        // convert runs on every bind of a recycled holder, so the listeners are set again each
        // time and capture the video bound now.
        helper.setOnClickListener(R.id.viewBookmark) {
            clickListener(FAVORITE, video)
        }

        helper.setOnClickListener(R.id.root) {
            // Only playable videos react to a tap on the item
            clickListener.takeIf { video.isAvailablePlay }?.invoke(ITEM, video)
        }
    }
}

/*
 * Shows each favorited tip in the same vertical row layout as the other favorites, using its
 * thumbnail, title, difficulty name and instructor. Every click is sent with the TIP favorite
 * type, so a listener shared across favorite kinds can tell tips apart. The bookmark tap is sent
 * as FAVORITE and the row tap as ITEM.
 */
package com.lorderel.ui.screens.favorites.list.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.enums.FavoriteType.TIP
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.data.models.enums.ItemTypeCLick.FAVORITE
import com.lorderel.data.models.enums.ItemTypeCLick.ITEM
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.load

class TipsFavoritesVerticalAdapter(private val clickListener: (FavoriteType, ItemTypeCLick, Tip) -> Unit) :
    BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_favorite_vertical) {

    override fun convert(helper: BaseViewHolder, tip: Tip) {
        helper.getView<ImageView>(R.id.ivCover).load(tip.thumbnail)

        helper.setText(R.id.tvTitle, tip.title)
        helper.setText(R.id.tvLevel, tip.difficultyLevel?.name)

        helper.getView<InstructorInfoSmallView>(R.id.viewInstructorInfo).setInstructor(tip.instructor)

        helper.setOnClickListener(R.id.viewBookmark) {
            clickListener(TIP, FAVORITE, tip)
        }

        // Unlike the live class video rows, this row tap is not gated on any availability flag;
        // every tip forwards ITEM.
        helper.setOnClickListener(R.id.root) {
            clickListener(TIP, ITEM, tip)
        }
    }
}

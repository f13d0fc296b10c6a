/*
 * Binds each Tip into the item_tip row: the cover image, the texts, the instructor view and
 * several indicator views whose visibility follows the tip's access, favorite, new and watched
 * flags. Taps on the row root go to the constructor callback. setTip replaces one row's data in
 * place by matching ids.
 */
package com.lorderel.ui.screens.tips.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Tip
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.load

class TipsAdapter(private val listener: (ItemTypeCLick, Tip) -> Unit) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_tip) {

    override fun convert(helper: BaseViewHolder, tip: Tip) {
        helper.getView<ImageView>(R.id.ivCover).load(tip.thumbnail)
        helper.setText(R.id.tvTipTitle, tip.title)
        helper.setText(R.id.tvDescription, tip.description)
        helper.setText(R.id.tvDate, tip.time)
        helper.setGone(R.id.viewLock, !tip.accessed)
        // viewLock gets true exactly when the tip is not accessed. A locked tip always passes
        // false for the bookmark, and isFavorite decides only for accessed tips.
        if (!tip.accessed)
            helper.setGone(R.id.viewBookmark, false)
        else
            helper.setGone(R.id.viewBookmark, tip.isFavorite)
        helper.getView<InstructorInfoSmallView>(R.id.viewInstructorInfo).setInstructor(tip.instructor)
        // Branch order matters: any watched tip passes true to isWatched and false to labelNew.
        // For example, isNew=true with isWatched=true takes the first branch, so labelNew gets
        // true only for tips that are new and unwatched.
        when {
            (tip.isNew && tip.isWatched) -> {
                helper.setGone(R.id.labelNew, false)
                helper.setGone(R.id.isWatched, true)
            }
            tip.isWatched -> {
                helper.setGone(R.id.labelNew, false)
                helper.setGone(R.id.isWatched, true)
            }
            tip.isNew -> {
                helper.setGone(R.id.labelNew, true)
                helper.setGone(R.id.isWatched, false)
            }
            else -> {
                helper.setGone(R.id.labelNew, false)
                helper.setGone(R.id.isWatched, false)
            }
        }
        // Only ITEM is ever emitted here, together with the bound tip.
        helper.setOnClickListener(R.id.root) {
            listener(ItemTypeCLick.ITEM, tip)
        }
    }

    fun setTip(tip: Tip) {
        // The lookup compares ids, not references, so the tip must already be in the list;
        // indexOfFirst yields -1 when no id matches.
        setData(data.indexOfFirst { it.id == tip.id }, tip)
    }

}

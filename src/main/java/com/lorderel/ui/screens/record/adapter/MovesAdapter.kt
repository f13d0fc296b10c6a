/*
 * Binds a flat list that mixes header rows and move rows, picking each row's layout by the item
 * type registered in the initializer. Header rows show only their label, while move rows show
 * cover, title, lock and watched state and pass their move to the listener on tap.
 */
package com.lorderel.ui.screens.record.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Move
import com.lorderel.data.models.MovesMultipleItem
import com.lorderel.utils.extensions.load

class MovesAdapter(
        private val listener: (Move) -> Unit
) : BaseMultiItemQuickAdapter<MovesMultipleItem, BaseViewHolder>(emptyList()) {

    init {
        addItemType(MovesMultipleItem.Type.HEADER.ordinal, R.layout.item_moves_header)
        addItemType(MovesMultipleItem.Type.MOVE.ordinal, R.layout.item_move)
    }

    override fun convert(helper: BaseViewHolder, item: MovesMultipleItem) {
        if (helper.itemViewType == MovesMultipleItem.Type.HEADER.ordinal) {
            helper.setText(R.id.label, item.header)
        } else {
            helper.getView<ImageView>(R.id.ivCover).load(item.move?.thumbnail)
            helper.setText(R.id.tvTitle, item.move?.title)
            // In BaseViewHolder, setGone(id, true) shows the view and false hides it, so the lock
            // appears only for a move that is present and not accessed.
            helper.setGone(R.id.viewLock, item.move != null && !item.move!!.accessed)
            helper.setOnClickListener(R.id.root) {
                listener(item.move!!)
            }
            // labelNew stays hidden in both branches; only the watched mark depends on isWatched.
            if (item.move!!.isWatched){
                helper.setGone(R.id.labelNew, false)
                helper.setGone(R.id.isWatched, true)
            }else {
                helper.setGone(R.id.labelNew, false)
                helper.setGone(R.id.isWatched, false)
            }
        }
    }
}

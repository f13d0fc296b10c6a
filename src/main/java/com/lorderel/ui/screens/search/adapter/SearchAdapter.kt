/*
 * Binds mixed search results into one list, with header rows on their own layout and live classes,
 * moves, tips and recorded classes sharing a single row layout. The init block maps each
 * SearchMultipleItem type's ordinal to a layout, and convert reads each holder's view type to
 * decide which fields of the wrapped object to show. Tapping a non-header row passes that wrapped
 * object to the listener given to the constructor.
 */
package com.lorderel.ui.screens.search.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.SearchMultipleItem
import com.lorderel.data.models.Tip
import com.lorderel.utils.extensions.load

/**
 * The listener gets the raw wrapped model (LiveClass, Move, Tip or RecordedClass), so the caller
 * must check its type. The adapter starts with an empty list.
 */
class SearchAdapter constructor(
    private val listener: (item: Any) -> Unit
) : BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder>(emptyList()) {

    /**
     * Layouts are keyed by enum ordinal, so reordering the Type constants changes which number
     * maps to which layout.
     */
    init {
        addItemType(SearchMultipleItem.Type.HEADER.ordinal, R.layout.item_search_header)
        addItemType(SearchMultipleItem.Type.LIVE_CLASS.ordinal, R.layout.item_search)
        addItemType(SearchMultipleItem.Type.MOVE.ordinal, R.layout.item_search)
        addItemType(SearchMultipleItem.Type.TIP.ordinal, R.layout.item_search)
        addItemType(SearchMultipleItem.Type.RECORD_CLASS.ordinal, R.layout.item_search)
    }

    override fun convert(helper: BaseViewHolder, item: SearchMultipleItem) {
        if (helper.itemViewType == SearchMultipleItem.Type.HEADER.ordinal) {
            helper.setText(R.id.label, item.header)
        } else {
            // Each branch uses a safe cast, so an object that doesn't match its row type gives
            // null instead of throwing, and that null is passed on to load.
            val image = when {
                helper.itemViewType == SearchMultipleItem.Type.LIVE_CLASS.ordinal -> {
                    (item.item as? LiveClass?)?.image
                }
                helper.itemViewType == SearchMultipleItem.Type.RECORD_CLASS.ordinal -> {
                    (item.item as? RecordedClass?)?.photo
                }
                helper.itemViewType == SearchMultipleItem.Type.TIP.ordinal -> {
                    (item.item as? Tip?)?.thumbnail
                }
                helper.itemViewType == SearchMultipleItem.Type.MOVE.ordinal -> {
                    (item.item as? Move?)?.thumbnail
                }

                else -> {
                    null
                }
            }
            val title =
                when {
                    helper.itemViewType == SearchMultipleItem.Type.LIVE_CLASS.ordinal -> {
                        (item.item as? LiveClass?)?.title
                    }
                    helper.itemViewType == SearchMultipleItem.Type.RECORD_CLASS.ordinal -> {
                        // Recorded classes show their category name as the title
                        (item.item as? RecordedClass?)?.category?.name
                    }
                    helper.itemViewType == SearchMultipleItem.Type.TIP.ordinal -> {
                        (item.item as? Tip?)?.title
                    }
                    helper.itemViewType == SearchMultipleItem.Type.MOVE.ordinal -> {
                        (item.item as? Move?)?.title
                    }

                    else -> {
                        null
                    }
                }
            // Only recorded classes get a subtitle, their own title, because their title slot
            // holds the category name.
            val subtitle =
                when {
                    helper.itemViewType == SearchMultipleItem.Type.RECORD_CLASS.ordinal -> {
                        (item.item as? RecordedClass?)?.title
                    }

                    else -> {
                        null
                    }
                }
            // Only tips can be locked. A tip with a null accessed value, and every other row type,
            // counts as accessible.
            val accessed = when {
                helper.itemViewType == SearchMultipleItem.Type.TIP.ordinal -> {
                    (item.item as? Tip?)?.accessed ?: true
                }
                else -> {
                    true
                }
            }
            // The lock shows only for rows that are not accessible. For example, a tip with
            // accessed=false gives setGone(viewLock, true), so the lock is visible.
            helper.setGone(R.id.viewLock, !accessed)
            helper.getView<ImageView>(R.id.ivCover).load(image)
            helper.setText(R.id.tvTitle, title)
            // The subtitle view is hidden when the subtitle is null or empty, which is the case
            // for every row type except recorded classes.
            helper.setGone(R.id.tvSubtitle, subtitle.isNullOrEmpty().not())
            helper.setText(R.id.tvSubtitle, subtitle)
            // Each bind sets a new listener on the recycled row, replacing the one from the item
            // bound there before.
            helper.setOnClickListener(R.id.root) {
                listener(item.item!!)
            }
        }
    }
}

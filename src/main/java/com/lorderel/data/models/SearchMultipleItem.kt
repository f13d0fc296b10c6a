/*
 * Wraps one search result row, either a section header or an arbitrary item, for a multi-type
 * adapter.
 */
package com.lorderel.data.models

import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchMultipleItem(
    private val itemType: Type,
    val header: String? = null,
    val item: Any? = null
) : MultiItemEntity {
    /**
     * The view type is the enum ordinal, so reordering Type changes these numbers (HEADER is 0,
     * LIVE_CLASS is 4).
     */
    override fun getItemType() = itemType.ordinal

    enum class Type {
        HEADER, RECORD_CLASS, MOVE, TIP, LIVE_CLASS
    }
}

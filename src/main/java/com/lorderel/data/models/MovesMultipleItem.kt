/*
 * Wraps either a header or a move as one row for a multi-type list adapter.
 */
package com.lorderel.data.models

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class MovesMultipleItem(private val itemType: MovesMultipleItem.Type, val header: String?, val move: Move? = null) : MultiItemEntity {
    /**
     * Returns the enum ordinal, so HEADER gives 0 and MOVE gives 1.
     */
    override fun getItemType(): Int {
        return itemType.ordinal
    }

    enum class Type {
        HEADER, MOVE
    }
}

/*
 * Binds each Level to an item_level row by loading its mobile image into the cover view and its
 * name into the title view, and passes a tap on the row root to the constructor callback with that
 * Level.
 */
package com.lorderel.ui.screens.levels.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Level
import com.lorderel.utils.extensions.load

class LevelsAdapter(
    private val listener: (Level) -> Unit
) : BaseQuickAdapter<Level, BaseViewHolder>(R.layout.item_level) {
    override fun convert(helper: BaseViewHolder, level: Level) {
        helper.getView<ImageView>(R.id.ivCover).load(level.image_mobile)
        helper.setText(R.id.tvName, level.name)

        helper.setOnClickListener(R.id.root) {
            listener.invoke(level)
        }
    }
}

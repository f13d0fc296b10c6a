/*
 * Shows each DifficultyLevel as a row with its name and a checkbox that mirrors the level's
 * isChecked flag. Ticking the box, or tapping the row, writes the new state onto the level and
 * then passes that level to the listener.
 */
package com.lorderel.ui.screens.filter.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.DifficultyLevel

class FilterLevelsAdapter(items: List<DifficultyLevel>, private val listener: (DifficultyLevel) -> Unit) :
    BaseQuickAdapter<DifficultyLevel, BaseViewHolder>(R.layout.item_filter, items) {

    override fun convert(helper: BaseViewHolder, level: DifficultyLevel) {
        helper.setText(R.id.tvName, level.name)
        // detach the old listener so restoring the checked state doesn't trigger it
        helper.setOnCheckedChangeListener(R.id.cbSelected, null)
        helper.setChecked(R.id.cbSelected, level.isChecked)
        helper.setOnCheckedChangeListener(R.id.cbSelected) { _, isChecked ->
            level.isChecked = isChecked
            listener(level)
        }
        // toggle() goes through the checked-change listener above, so a row tap also updates
        // isChecked and calls the listener.
        helper.setOnClickListener(R.id.root) { helper.getView<CheckBox>(R.id.cbSelected).toggle() }
    }
}

/*
 * Shows each ClassType as a row with its name and a checkbox that mirrors the item's isChecked
 * flag. Ticking the box, or tapping anywhere on the row, stores the new state on the item and then
 * passes that item to the listener.
 */
package com.lorderel.ui.screens.filter.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.ClassType

class FilterDancesAdapter(items: List<ClassType>, private val listener: (ClassType) -> Unit) :
    BaseQuickAdapter<ClassType, BaseViewHolder>(R.layout.item_filter, items) {

    override fun convert(helper: BaseViewHolder, type: ClassType) {
        helper.setText(R.id.tvName, type.name)
        // detach the old listener so restoring the checked state doesn't trigger it
        helper.setOnCheckedChangeListener(R.id.cbSelected, null)
        helper.setChecked(R.id.cbSelected, type.isChecked)
        helper.setOnCheckedChangeListener(R.id.cbSelected) { _, isChecked ->
            type.isChecked = isChecked
            listener(type)
        }
        // toggle() fires the checked-change listener set just above, so a row tap also updates
        // isChecked and calls the listener.
        helper.setOnClickListener(R.id.root) { helper.getView<CheckBox>(R.id.cbSelected).toggle() }
    }
}

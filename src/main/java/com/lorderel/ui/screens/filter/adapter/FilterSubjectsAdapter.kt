/*
 * Shows each Category as a row with its name and a checkbox. Ticking the box, or tapping the row,
 * writes the new state onto the category and then passes that category to the listener.
 */
package com.lorderel.ui.screens.filter.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Category

class FilterSubjectsAdapter(items: List<Category>, private val listener: (Category) -> Unit) :
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_filter, items) {

    override fun convert(helper: BaseViewHolder, type: Category) {
        helper.setText(R.id.tvName, type.name)
        // detach the old listener so restoring the checked state doesn't trigger it
        helper.setOnCheckedChangeListener(R.id.cbSelected, null)
        // The checkbox here reflects and sets instructors_only, not an isChecked flag as in the
        // other filter adapters.
        helper.setChecked(R.id.cbSelected, type.instructors_only)
        helper.setOnCheckedChangeListener(R.id.cbSelected) { _, isChecked ->
            type.instructors_only = isChecked
            listener(type)
        }
        helper.setOnClickListener(R.id.root) { helper.getView<CheckBox>(R.id.cbSelected).toggle() }
    }
}

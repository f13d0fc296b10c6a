/*
 * Shows each Instructor through an InstructorInfoView with a checkbox that mirrors the
 * instructor's isChecked flag. Ticking the box, or tapping the row, stores the new state on the
 * instructor and then passes it to the listener, so the list items themselves carry the current
 * selection.
 */
package com.lorderel.ui.screens.filter.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Instructor
import com.lorderel.ui.view.InstructorInfoView

class FilterInstructorsAdapter(
    private var items: List<Instructor>,
    private var listener: (Instructor) -> Unit
) :
    BaseQuickAdapter<Instructor, BaseViewHolder>(R.layout.item_instructor_filter, items) {

    override fun convert(helper: BaseViewHolder, instructor: Instructor) {
        val infoView = helper.getView<InstructorInfoView>(R.id.viewInstructorInfo)
        // A reused row still shows the previous instructor until it is refilled here.
        infoView.setInstructor(instructor)

        // detach the old listener so restoring the checked state doesn't trigger it
        helper.setOnCheckedChangeListener(R.id.cbSelected, null)
        helper.setChecked(R.id.cbSelected, instructor.isChecked)
        helper.setOnCheckedChangeListener(R.id.cbSelected) { _, isChecked ->
            instructor.isChecked = isChecked
            listener(instructor)
        }
        // toggle() runs the checked-change listener above, so a row tap updates the flag and
        // notifies the listener.
        helper.setOnClickListener(R.id.root) { helper.getView<CheckBox>(R.id.cbSelected).toggle() }
    }
}

/*
 * Binds each Instructor to an item_teacher row: name and bio as text, one or two avatars depending
 * on whether a subprofile exists, and a tap on the row root forwarded to the constructor's
 * callback with that instructor.
 */
package com.lorderel.ui.screens.teachers.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Instructor
import com.lorderel.utils.extensions.loadAvatar

class TeachersAdapter(private val clickListener: (Instructor) -> Unit) :
    BaseQuickAdapter<Instructor, BaseViewHolder>(R.layout.item_teacher) {

    override fun convert(helper: BaseViewHolder, instructor: Instructor) {
        helper.setText(R.id.tvTitle, instructor.fullName)
        helper.setText(R.id.tvDescription, instructor.bio)
        // With no subprofile, the second avatar is hidden; otherwise it is shown and loads the
        // subprofile's photo.
        if (instructor.subprofile == null) {
            helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(instructor.photo)
            helper.setGone(R.id.ivInstructor2, false)
        } else {
            helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(instructor.photo)
            helper.setGone(R.id.ivInstructor2, true)
            helper.getView<ImageView>(R.id.ivInstructor2).loadAvatar(instructor.subprofile.photo)
        }

        helper.setOnClickListener(R.id.root) { clickListener.invoke(instructor) }
    }
}

/*
 * Binds each RecordedClass to an item_record row: cover, text, instructor, lock, bookmark and
 * new/watched markers, and sends row taps to the listener given to the constructor.
 */
package com.lorderel.ui.screens.category.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.RecordedClass
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.load

class CategoryAdapter(private val listener: (RecordedClass) -> Unit)
    : BaseQuickAdapter<RecordedClass, BaseViewHolder>(R.layout.item_record) {

    override fun convert(helper: BaseViewHolder, recordedClass: RecordedClass) {
        helper.getView<ImageView>(R.id.ivCover).load(recordedClass.thumbnail)
        helper.setText(R.id.tvTitle, recordedClass.title)
        helper.setText(R.id.tvDescription, recordedClass.description)
        helper.setGone(R.id.viewLock, recordedClass.accessed.not())
        // The bookmark is only updated for accessed classes, so for locked ones a recycled row
        // keeps whatever state it had before.
        if (recordedClass.accessed) helper.setGone(R.id.viewBookmark, recordedClass.isFavorite)
        helper.getView<InstructorInfoSmallView>(R.id.viewInstructorInfo).setInstructor(recordedClass.instructor)

        // The first two branches set the same flags, so a class that is both new and fully watched
        // shows as watched; labelNew is set true only for new, unwatched classes.
        if (recordedClass.isNew && recordedClass.isWatchedAllMoves) {
            helper.setGone(R.id.labelNew, false)
            helper.setGone(R.id.isWatched, true)
        } else if (recordedClass.isWatchedAllMoves) {
            helper.setGone(R.id.labelNew, false)
            helper.setGone(R.id.isWatched, true)
        } else if (recordedClass.isNew) {
            helper.setGone(R.id.labelNew, true)
            helper.setGone(R.id.isWatched, false)
        } else {
            helper.setGone(R.id.labelNew, false)
            helper.setGone(R.id.isWatched, false)
        }

        // The listener is set again on every bind, so a recycled row reports its current item.
        helper.setOnClickListener(R.id.root) { listener(recordedClass) }
    }
}

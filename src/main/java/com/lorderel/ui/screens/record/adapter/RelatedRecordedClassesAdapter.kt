/*
 * Renders related recorded classes in one vertical item layout, filling cover, title, level,
 * bookmark, instructor, lock and a New or Watched badge, and reports taps through the listener.
 * setClass lets a caller refresh a single class after its state changes without rebuilding the
 * list.
 */
package com.lorderel.ui.screens.record.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.RecordedClass
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.load

class RelatedRecordedClassesAdapter(
    private val listener: (RecordedClass) -> Unit
) : BaseQuickAdapter<RecordedClass, BaseViewHolder>(R.layout.item_record_vertical) {

    override fun convert(helper: BaseViewHolder, recordedClass: RecordedClass) {
        helper.getView<ImageView>(R.id.ivCover).load(recordedClass.thumbnail)
        helper.setText(R.id.tvTipTitle, recordedClass.title)
        helper.setText(R.id.tvLevel, recordedClass.difficultyLevel?.name)
        helper.setGone(R.id.viewBookmark, recordedClass.isFavorite)
        helper.getView<InstructorInfoSmallView>(R.id.viewInstructorInfo)
            .setInstructor(recordedClass.instructor)

        // Lock is shown when the class isn't accessible
        helper.setGone(R.id.viewLock, !recordedClass.accessed)

        // What should be displayed, New, Watched, or none of above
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

        helper.setOnClickListener(R.id.root) { listener(recordedClass) }
    }

    /**
     * Matches by id, so a fresh object with the same id replaces the old one at its position, and
     * an id not in the list is ignored.
     */
    fun setClass(recordedClass: RecordedClass) {
        val itemIndex = data.indexOfFirst { it.id == recordedClass.id }
        if (itemIndex == -1) return
        setData(itemIndex, recordedClass)
    }
}

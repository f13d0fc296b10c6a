/*
 * Binds each LiveClass to a row in a vertical list, choosing which badges and labels the row
 * shows. Live classes get a blinking live marker. Accessed classes that are not live get a status
 * line. Classes without access get a lock. A next-live title appears only when one exists. Each
 * view's visibility is set on every bind, because rows are recycled and would otherwise keep state
 * from an earlier item.
 */
package com.lorderel.ui.screens.classes.find.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.LiveClass
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.blackout
import com.lorderel.utils.extensions.load
import com.lorderel.utils.extensions.startBlink
import com.lorderel.utils.extensions.stopBlink

class LiveClassesVerticalAdapter(private val clickListener: (LiveClass) -> Unit) :
    BaseQuickAdapter<LiveClass, BaseViewHolder>(R.layout.item_live_classes_vertical) {
    override fun convert(helper: BaseViewHolder, liveClass: LiveClass) {
        helper.getView<ImageView>(R.id.ivCover).load(liveClass.image).blackout()
        helper.setText(R.id.tvTitle, liveClass.title)

        // In this adapter library, setGone(id, true) makes the view visible and false makes it
        // gone, so the live marker shows only for live classes.
        helper.setGone(R.id.viewLive, liveClass.live)
        // A recycled row that blinked for a live class would keep blinking, so the animation is
        // stopped here.
        if (!liveClass.live) helper.getView<View>(R.id.viewLive).stopBlink()
        // The status line starts hidden and is shown only in the accessed, non-live branch below.
        helper.setGone(R.id.tvStarts, false)
        if (liveClass.live) {
            helper.setGone(R.id.viewLive, liveClass.live)
            helper.getView<View>(R.id.viewLive).startBlink()
        } else if (liveClass.accessed) {
            helper.setGone(R.id.tvStarts, true)
            // The checks run in order, so an archived class shows "Archived" even if it is also
            // flagged future or current.
            when {
                liveClass.isArchived -> helper.setText(R.id.tvStarts, "Archived")
                liveClass.isFuture -> helper.setText(
                    R.id.tvStarts,
                    liveClass.comingDaysFull
                )
                liveClass.isCurrent -> helper.setText(
                    R.id.tvStarts,
                    liveClass.comingCurrentDaysFull
                )
            }
        }


        // The lock shows only when the class is not accessed.
        helper.setGone(R.id.viewLock, !liveClass.accessed)

        // The label shows only when nextLive exists, and its text is set only in that case.
        helper.setGone(R.id.tvTitleLive, liveClass.nextLive != null)
        liveClass.nextLive?.let {
            helper.setText(R.id.tvTitleLive, it.title)
        }

        helper.getView<InstructorInfoSmallView>(R.id.viewInstructorInfo)
            .setLiveClass(liveClass)

        helper.setOnClickListener(R.id.root) { clickListener.invoke(liveClass) }
    }
}

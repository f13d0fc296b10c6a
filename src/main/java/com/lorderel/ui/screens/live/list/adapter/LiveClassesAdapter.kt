/*
 * Binds each LiveClass into an item_live_classes row: cover, title, level, description, schedule
 * text, live and lock indicators and instructor info, plus a root click that passes the class to
 * the caller's clickListener. The tvStarts visibility is set several times in sequence, so the
 * last call that applies decides it.
 */
package com.lorderel.ui.screens.live.list.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.LiveClass
import com.lorderel.ui.view.InstructorInfoView
import com.lorderel.utils.extensions.load
import com.lorderel.utils.extensions.startBlink

class LiveClassesAdapter(
    private val clickListener: (LiveClass) -> Unit
) : BaseQuickAdapter<LiveClass, BaseViewHolder>(R.layout.item_live_classes) {

    override fun convert(helper: BaseViewHolder, liveClass: LiveClass) {
        helper.apply {
            getView<ImageView>(R.id.ivCover).load(liveClass.image)
            setText(R.id.tvTitle, liveClass.title)
            setText(R.id.tvLevel, liveClass.difficultyLevel?.name)
            setText(R.id.tvDescription, liveClass.description)
            setGone(R.id.viewLive, liveClass.live)
            setGone(R.id.viewLock, !liveClass.accessed)
            setGone(R.id.tvStarts, liveClass.accessed)
            setGone(R.id.tvLevel, liveClass.difficultyLevel?.name != null)

            // For accessed classes only, the status text is picked by first match: archived, then
            // future, then current.
            if (liveClass.accessed) {
                setGone(R.id.tvStarts, true)
                if(liveClass.isArchived){
                    setText(R.id.tvStarts, "Archived")
                }else   if (liveClass.isFuture) {
                    setText(R.id.tvStarts, liveClass.comingDaysFull)
                } else if (liveClass.isCurrent) {
                    setText(R.id.tvStarts, liveClass.comingCurrentDaysFull)
                }
            }

            setText(R.id.tvTime, liveClass.getStartEndLiveDates())

            // This runs after the accessed branch, so a live class sets the tvStarts flag to
            // false. startBlink is called on every bind of a live row.
            if(liveClass.live){
                setGone(R.id.tvStarts, false)
                setGone(R.id.viewLive, liveClass.live)
                getView<View>(R.id.viewLive).startBlink()
            }

            // This is checked last, so for a protected class the false flag on tvStarts wins over
            // every earlier call.
            if(liveClass.protected){
                setGone(R.id.tvStarts, false)
            }

            getView<InstructorInfoView>(R.id.viewInstructorInfo).setLiveClass(liveClass)

            // The listener captures this bind's liveClass, so a recycled row reports the item it
            // currently shows.
            setOnClickListener(R.id.root) {
                clickListener.invoke(liveClass)
            }
        }
    }
}

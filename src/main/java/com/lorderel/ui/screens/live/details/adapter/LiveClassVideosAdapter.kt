/*
 * Renders each live class video as a list row and reports clicks back to the caller. convert binds
 * one item into a recycled row, setting visibility flags and click handlers from that item's
 * state. All three click kinds go through the single listener, tagged with an ItemTypeCLick value.
 * setVideo swaps in an updated copy of an item that is already in the list.
 */
package com.lorderel.ui.screens.live.details.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.enums.ItemTypeCLick
import com.lorderel.ui.view.InstructorInfoView
import com.lorderel.utils.extensions.load
import com.lorderel.utils.extensions.startBlink

class LiveClassVideosAdapter(
    private val listener: (type: ItemTypeCLick, liveClass: LiveClassVideo) -> Unit
) : BaseQuickAdapter<LiveClassVideo, BaseViewHolder>(R.layout.item_live_class_video) {

    /**
     * Runs for every bound row, so every view it touches must be set on every call, or a recycled
     * row keeps the previous video's state.
     */
    override fun convert(helper: BaseViewHolder, video: LiveClassVideo) {
        helper.apply {
            getView<ImageView>(R.id.ivCover).load(video.image)
            setText(R.id.tvTitle, video.title)
            setText(R.id.tvLevel, video.difficultyLevel?.name)
            setText(R.id.tvDescription, video.description)
            getView<InstructorInfoView>(R.id.viewInstructorInfo).setLiveClassVideo(video)
            // setGone shows the view when the flag is true, so the lock appears only for videos
            // the user cannot access.
            setGone(R.id.viewLock, !video.accessed)
            if (video.accessed) {
                // The calendar button shows only when the video is accessed and
                // isAvailableCalendar is true, and is hidden for every locked video.
                setGone(R.id.btnCalendar, video.isAvailableCalendar)
            } else {
                setGone(R.id.btnCalendar, false)
            }
            setGone(R.id.iconPlay, video.isAvailablePlay)
            setGone(R.id.viewBookmark, video.favorite)
            setGone(R.id.viewLive, video.isLive)
            // takeIf yields null for non-live videos, so the blink starts only on live rows.
            getView<View>(R.id.viewLive).takeIf { video.isLive }?.startBlink()

            // Playable videos that are not live show their archive date, and everything else shows
            // the scheduled time range.
            if (video.isAvailablePlay && !video.isLive) {
                helper.setText(R.id.tvDates, "Archived on " + video.archivedDate)
            } else {
                helper.setText(R.id.tvDates, video.startEndVideoTime)
            }

            setOnClickListener(R.id.viewBookmark) {
                listener.invoke(ItemTypeCLick.FAVORITE, video)
            }
            setOnClickListener(R.id.btnCalendar) {
                listener.invoke(ItemTypeCLick.CALENDAR, video)
            }
            // A tap on the row is passed on only for playable videos and is ignored otherwise.
            setOnClickListener(R.id.root) {
                listener
                    .takeIf { video.isAvailablePlay }
                    ?.invoke(ItemTypeCLick.ITEM, video)
            }
        }
    }

    fun setVideo(video: LiveClassVideo) {
        // Matches by id rather than by equality, so a changed copy of the video still finds its
        // row.
        val index = data.indexOfFirst { it.id == video.id }

        setData(index, video)
    }
}

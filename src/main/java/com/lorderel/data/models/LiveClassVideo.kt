/*
 * Models a live class video whose lifecycle state comes from a numeric status id, with flags
 * deciding whether it can be played, bookmarked, added to a calendar or shown with dates. Stored
 * times are seconds, turned into display strings; fromFavorites builds a completed entry from a
 * favorite item.
 */
package com.lorderel.data.models

import com.lorderel.utils.extensions.asDateString
import java.io.Serializable
import java.util.Date

data class LiveClassVideo(
    val id: Int,
    var title: String,
    var description: String,
    var image: String,
    var difficultyLevel: DifficultyLevel?,
    var statusId: Int,
    val startDatetime: Long,
    val endDatetime: Long,
    var `protected`: Boolean,
    var favorite: Boolean,
    var watched: Boolean,
    val week: Int,
    val reviews: Review,
    var pausedAt: String?,
    var pause: Int?,
    val hasAccess: Int
): Serializable {

    companion object {
        /**
         * Status id COMPLETE.ordinal plus one gives 11, so status reads COMPLETE and the video is
         * playable and bookmarkable; both times are zero and favorite is true.
         */
        fun fromFavorites(item: FavoriteItem): LiveClassVideo =
                LiveClassVideo(
                        item.id, item.title, "", item.image, item.difficultyLevel,
                        Status.COMPLETE.ordinal + 1, 0, 0, false, true,
                        false, 1, Review(0F, 0), null, null, 0)
                        .apply {
                            instructor = item.instructor
                            liveClassId = item.liveClassId
                            liveClassTitle = item.liveClassTitle
                        }
    }

    /**
     * Body properties are outside the data class constructor, so equals, hashCode, copy and
     * toString ignore them; reading instructor before assignment throws.
     */
    lateinit var instructor: Instructor
    var url: String? = null
    var liveClassTitle: String = ""
    var liveClassId: Int = -1
    var secret: String? = null

    /**
     * Order matters because statusId maps to ordinal plus one, e.g. statusId 3 gives LIVE.
     */
    enum class Status {
        PENDING, STARTED, LIVE, CONNECTION_BROKEN,
        UPLOAD_STARTED, UPLOAD_FINISHED, UPLOAD_ERROR,
        CONVERT_STARTED, CONVERT_FINISHED, CONVERT_ERROR,
        COMPLETE
    }

    // statusId is 1-based
    val status: Status
        get() = Status.values()[statusId - 1]

    val isAvailablePlay: Boolean
        get() = status == Status.STARTED || status == Status.LIVE || status == Status.CONNECTION_BROKEN
                    || status == Status.COMPLETE

    val isLive: Boolean
        get() = status == Status.STARTED || status == Status.LIVE || status == Status.CONNECTION_BROKEN

    val isAvailableBookmarked: Boolean
        get() = status == Status.COMPLETE

    val isAvailableCalendar: Boolean
        get() = status == Status.PENDING

    val isAvailableDates: Boolean
        get() = status == Status.PENDING || isLive

    val isUnavailableVideo: Boolean
        get() = status == Status.UPLOAD_STARTED || status == Status.UPLOAD_FINISHED
                ||status == Status.UPLOAD_ERROR || status == Status.CONVERT_STARTED
                || status == Status.CONVERT_FINISHED || status == Status.CONVERT_ERROR

    val isPaused: Boolean
        get() = pausedAt != null

    val pauseData: Pause
        get() = Pause(pausedAt, pause)

    val startEndVideoTime: String
        get() {
            // times(1000) turns stored seconds into the milliseconds Date expects, e.g. 60 becomes
            // 60000.
            val start = Date(startDatetime.times(1000)).asDateString("MMM dd, h:mm a")
            val end = Date(endDatetime.times(1000)).asDateString("h:mm a")
            return "$start - $end"
        }

    val archivedDate: String
        get() = Date(startDatetime.times(1000)).asDateString("MMM dd").toString()

    /**
     * Only the exact value 1 grants access; any other number reads as false.
     */
    val accessed: Boolean
        get() = hasAccess == 1
}

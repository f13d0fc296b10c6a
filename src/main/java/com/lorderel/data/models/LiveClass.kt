/*
 * Models a live class and derives its display state from the stored fields. Schedule flags compare
 * the "yyyy-MM-dd" start and end strings against the current clock. Live and complete status come
 * from live, currentWeek and nextLive. Two countdown labels measure a Joda Period from now to
 * nextLive's start and pick wording by checking months, then weeks, then days.
 */
package com.lorderel.data.models

import com.lorderel.utils.extensions.asDateString
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.Period

data class LiveClass(
    val id: Int,
    var title: String,
    var description: String,
    var currentWeek: Int?,
    var image: String?,
    var live: Boolean,
    var nextLive: Datetime?,
    var classType: ClassType,
    var difficultyLevel: DifficultyLevel?,
    var instructor: Instructor,
    val startDate: String,
    val endDate: String,
    var `protected`: Boolean,
    var deactivated: Boolean,
    var bookmarked: Boolean,
    var isOngoing: Boolean,
    val reviews: Review,
    val weeks: Int,
    val videos: List<LiveClassVideo>,
    val hasAccess: Int
) : Serializable {
    /**
     * Declared outside the constructor, so the data class leaves it out of equals, hashCode,
     * toString and copy.
     */
    var secret: String? = null

    /**
     * takeIf yields null for a complete class, and currentWeek may itself be null; either case
     * falls back to 1.
     */
    val week: Int
        get() = currentWeek.takeIf { !isComplete() } ?: 1
    val isFuture: Boolean
        get() = !isOngoing

    /**
     * A missing nextLive or end time counts as archived at once. Otherwise endDate is parsed to
     * local midnight, so a class ending today is archived from the start of that day.
     */
    val isArchived: Boolean
        get() = if (nextLive?.endDatetime == null) true else SimpleDateFormat("yyyy-MM-dd").parse(
            endDate
        ).time < System.currentTimeMillis()

    /**
     * Passes once midnight of startDate has gone by, so a class starting today is current all day.
     */
    val isCurrent: Boolean
        get() = SimpleDateFormat("yyyy-MM-dd").parse(startDate).time < System.currentTimeMillis()

    fun isComplete() = nextLive == null && !live

    /**
     * Stricter than the inverse of isComplete: it needs a week number, the live flag and a next
     * session together.
     */
    fun isLive() = currentWeek != null && live && nextLive != null

    /**
     * Neither parse is caught, so a malformed date string throws ParseException to the caller.
     */
    fun getStartEndLiveDates(): String =
        "${SimpleDateFormat("yyyy-MM-dd").parse(startDate).asDateString("MMM dd")} - " +
                SimpleDateFormat("yyyy-MM-dd").parse(endDate).asDateString("MMM dd")


    val comingDaysFull: String
        get() {
            try {
                // startDatetime is read as epoch seconds, hence the scaling to milliseconds below.
                if (nextLive?.startDatetime == null) return ""

                val from = LocalDateTime.fromDateFields(Date())
                val to = LocalDateTime.fromDateFields(Date(nextLive!!.startDatetime * 1000L))
                // The standard period type puts whole weeks into weeks and leaves days at 0..6.
                // For example, 10 days ahead gives weeks 1 and days 3, which reads "Starts in 1
                // week". At 3 days ahead, weeks is 0 and the weekday branch applies.
                val period = Period(from, to)
                val months: String
                months = if (period.months > 1) {
                    "Starts in ${period.months} months"
                } else if (period.months == 1) "Starts in ${period.months} month"
                else if (period.weeks in 2..4) "Starts in ${period.weeks} weeks"
                else if (period.weeks == 1) "Starts in ${period.weeks} week"
                else if (period.days > 1) "Starts ${getWeekDay(nextLive!!.startDatetime * 1000L)}"
                else if (period.days == 1) "Starts tomorrow at ${Date(nextLive?.startDatetime!! * 1000L).let { SimpleDateFormat("hh:mm a").format(it) }}"
                else if (period.days == 0) "Starts today at ${Date(nextLive?.startDatetime!! * 1000L).let { SimpleDateFormat("hh:mm a").format(it) }}"
                else "${period.days} day"

                return months
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

    private fun getWeekDay(startDatetime: Long): String {
        // Joda uses ISO numbering, where Monday is 1 and Sunday is 7. So else only catches 7, read
        // in the default time zone.
        return when (DateTime(startDatetime).dayOfWeek().get()) {
            1 -> "Monday"
            2 -> "Tuesday"
            3 -> "Wednesday"
            4 -> "Thursday"
            5 -> "Friday"
            6 -> "Saturday"
            else -> "Sunday"
        }
    }

    /**
     * Same thresholds as comingDaysFull, worded for a class already under way.
     */
    val comingCurrentDaysFull: String
        get() {
            try {
                if (nextLive?.startDatetime == null) return ""

                val from = LocalDateTime.fromDateFields(Date())
                val to = LocalDateTime.fromDateFields(Date(nextLive!!.startDatetime * 1000L))
                val period = Period(from, to)
                return if (period.months > 1) {
                    "In ${period.months} months"
                } else if (period.months == 1) "In ${period.months} month"
                else if (period.weeks in 2..4) "In ${period.weeks} weeks"
                else if (period.weeks == 1) "In ${period.weeks} week"
                else if (period.days > 1) "Continues ${getWeekDay(nextLive!!.startDatetime * 1000L)}"
                else if (period.days == 1) "Tomorrow at ${
                    Date(nextLive?.startDatetime!! * 1000L).let {
                        SimpleDateFormat(
                            "hh:mm a"
                        ).format(it)
                    }
                }"
                else if (period.days == 0) "Today at ${
                    Date(nextLive?.startDatetime!! * 1000L).let {
                        SimpleDateFormat(
                            "hh:mm a"
                        ).format(it)
                    }
                }"
                else "${period.days} day"

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""

        }

    /**
     * The int flag grants access only when it equals 1.
     */
    val accessed: Boolean
        get() = hasAccess == 1
}

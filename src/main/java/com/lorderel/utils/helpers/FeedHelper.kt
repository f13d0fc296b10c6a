package com.lorderel.utils.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FeedHelper {

    private const val MINUTE = 60L
    private const val HOUR = 3600L
    private const val DAY = 86400L
    private const val YEAR = 31536000L

    private val YEAR1_FORMAT = SimpleDateFormat("KK:mma MMM dd", Locale.ENGLISH)
    private val YEAR2_FORMAT = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)

    fun getCreatedAt(date: Long): String {
        val now = System.currentTimeMillis()
        // The input is in seconds and is scaled to milliseconds. For example, a post 90 seconds
        // old gives deltaSeconds 90, which falls under HOUR and yields "1m".
        val createdAt = date * 1000L
        val deltaSeconds = (now - createdAt) / 1000L

        return when {
            // A timestamp at or after the current time is shown as "now" rather than a negative
            // count.
            deltaSeconds <= 0L -> "now"
            deltaSeconds < HOUR -> "${deltaSeconds / MINUTE}m"
            deltaSeconds < DAY -> "${deltaSeconds / HOUR}h"
            deltaSeconds < YEAR -> YEAR1_FORMAT.format(Date(createdAt))
            else -> YEAR2_FORMAT.format(Date(createdAt))
        }
    }

    fun fixMentionStyle(text: String): String {
        val replacedText = text
            .replace("\n", "<br>")
            .replace("href=\"#\"", "")
        val mentionsOrNull = findMentionsOrNull(replacedText)
        return if (mentionsOrNull.isNullOrEmpty())
            replacedText
        else
            fixMentionStyle(replacedText, mentionsOrNull)
    }

    private fun findMentionsOrNull(text: String): List<Pair<Int, Int>>? {
        // Returns null early when the text has no anchor or no data-user-id at all, so the caller
        // keeps the text unchanged.
        if (text.isBlank() || !text.contains("<a", true) || !text.contains("data-user-id", true))
            return null

        val result = mutableListOf<Pair<Int, Int>>()
        var stopper = 0
        while (stopper < text.length) {
            val idxA = text.indexOf("<a", stopper)
            val idxUserId = text.indexOf("data-user-id", stopper)
            // Scanning stops once either marker no longer occurs after the current position. A
            // data-user-id found exactly at stopper also ends the loop.
            if (idxA < stopper || idxUserId <= stopper) // not found
                break
            val idxA2 = text.indexOf("a>", idxA)
            if (idxA2 <= idxA) // not found
                break
            // The span is start-inclusive and end-exclusive, reaching just past the closing "a>",
            // so it can be passed straight to substring.
            result.add(Pair(idxA, idxA2 + 2))
            stopper = idxA2 + 2
        }
        return result
    }

    private fun fixMentionStyle(text: String, mentions: List<Pair<Int, Int>>): String {
        val sources = mutableListOf<String>()
        mentions.forEach { (start, end) ->
            sources.add(text.substring(start, end))
        }
        var result = text
        val maxIndex = mentions.lastIndex
        for (i in maxIndex downTo 0) {
            val src = sources[i]
            // Each captured anchor is wrapped whole, keeping its attributes and inner text inside
            // the bold font tags.
            val tar = "<font color=\"#ffffff\"><b>$src</b></font>"
            result = result.replace(src, tar)
        }
        return result
    }

}

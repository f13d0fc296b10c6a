/*
 * Converts numbers and strings into display text, dates, colored spans and objects parsed from
 * JSON. Epoch values are taken as seconds in asDate but as milliseconds everywhere else. String
 * dates are parsed with SimpleDateFormat patterns in the default locale, then reformatted through
 * asDateString. The parsing members throw ParseException on text that does not match their
 * pattern.
 */
package com.lorderel.utils.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/* Appends the English ordinal suffix to the number */
val Int.ordinal: String
    get() {
        // Teens always take "th", whatever their last digit: 112 gives 112 % 100 = 12 and so
        // "112th". Other numbers index the suffix array by their last digit, so 23 gives index 3
        // and "23rd".
        return when (this % 100) {
            11, 12, 13 -> "${this}th"
            else -> "$this" + arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")[this % 10]
        }
    }

val Long.asDate: String
    get() {
        // The receiver is seconds, so it is scaled to milliseconds for Date.
        return DateFormat.format("dd.MM.yyyy", Date(this * 1000)) as String
    }

val Long.asOrderDate: String
    get() {
        // Unlike asDate, the receiver is already in milliseconds.
        return DateFormat.format("yyyy-MM-dd", Date(this)) as String
    }

val Long.seconds: String
    get() {
        // Keeps only the seconds within the minute, so 75000 ms gives 15 and "0:15". The minute is
        // always printed as 0.
        val sec = this / 1000 % 60
        return Formatter(
            StringBuilder(),
            Locale.getDefault()
        ).format("0:%02d", sec).toString()
    }

val Long.smallTime: String
    get() {
        // Hours are not wrapped at 24. For example, 3723000 ms is 3723 s, which gives 1 h, 2 min
        // and 3 s, printed as "01:02:03".
        val timeInSec = this / 1000
        val hours = timeInSec / 3600
        var remaining = timeInSec % 3600
        val minutes = remaining / 60
        remaining %= 60
        val seconds = remaining
        return Formatter(
            StringBuilder(),
            Locale.getDefault()
        ).format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

val Long.toTimerTime: String
    get() {
        // Minutes are counted in total rather than within the hour, so 3723000 ms gives "62:03".
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(this),
            TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(this)
            )
        )
    }

val Float.currencyFormat: String
    get() {
        // Always uses US dollar formatting, so 3.5f becomes "$3.50".
        return NumberFormat.getCurrencyInstance(Locale.US).format(this)
    }

fun String.asDate(pattern: String = "yyyy-MM-dd"): Date {
    return SimpleDateFormat(pattern).parse(this)
}

val String.asTime: String
    get() {
        // Reorders year-month-day text into month/day/year, and asTimeRequest does the reverse.
        val parse = SimpleDateFormat("yyyy-MM-dd").parse(this)
        return parse.asDateString("MM/dd/yyyy")
    }

val String.asTimeRequest: String
    get() {
        val parse = SimpleDateFormat("MM/dd/yyyy").parse(this)
        return parse.asDateString("yyyy-MM-dd")
    }

val String.asTipTime: String
    get() {
        val parse = SimpleDateFormat("yyyy-MM-dd").parse(this)
        return parse.asDateString("MMM dd, yyyy")
    }

fun String.isNotValidPhone(): Boolean {
    // Accepts digits only, 10 to 15 of them. A leading + or any separator fails the match; digits
    // strips such characters.
    return !"^[0-9]{10,15}+$".toRegex().matches(this)
}

fun String.isNotValidCode(): Boolean {
    // Only the length is checked, so any four characters pass.
    return length < 4
}

val String.digits: String
    get() {
        return replace("\\D+".toRegex(), "")
    }

val String.smallDate: String
    @Throws(ParseException::class)
    get() {
        // The input has no zone part, so it is read in the device time zone.
        val parse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this)
        return SimpleDateFormat("HH:mm aa - MMMM dd", Locale.US).format(parse)
    }

val String.promoDate: String
    @Throws(ParseException::class)
    get() {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val parse = simpleDate.parse(this)
        // EASTERN is quoted literal text in the pattern. The parsed time is formatted in the
        // device zone, not converted to another zone.
        return SimpleDateFormat("HH:mm aa 'EASTERN' - MMMM dd", Locale.US).format(parse)
    }

val String.smallTime: String
    @Throws(ParseException::class)
    get() {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // H prints the hour without zero padding.
        val formatter = SimpleDateFormat("H:mm aa 'ET'", Locale.US)
        return formatter.format(parser.parse(this))
    }

val String.birthdayDate: Date
    @Throws(ParseException::class)
    get() {
        return SimpleDateFormat("yyyy-MM-dd").parse(this)
    }

fun String.setColor(color: Int): SpannableString {
    val text = SpannableString(this)
    // The span covers the whole string; an empty string is returned without a span.
    if (text.isNotEmpty()) {
        text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

inline fun <reified T> Any.fromJsonString(): T {
    // Casts the receiver to String, so any other type throws ClassCastException before Gson runs.
    return Gson().fromJson(this as String, T::class.java)
}

inline fun <reified T> Any.fromJson(): T {
    return Gson().fromJson(this as JsonElement, T::class.java)
}

fun Date.asDateString(pattern: String = "yyyy-MM-dd"): String {
    return SimpleDateFormat(pattern).format(this)
}

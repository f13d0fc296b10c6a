/*
 * Tracks '@' mentions typed into an EditText, turns each chosen user into a bold span, and exports
 * the text as HTML with links. The three TextWatcher callbacks record where and how much text
 * changed. afterTextChanged then runs a small state machine. Typing '@' while idle opens a
 * mention. Later edits re-read the text from mentionStart to the cursor and, after a 400 ms
 * debounce, pass the query to onMentionListener. addMention swaps that query for the chosen name
 * and enters the replacing state, so the next afterTextChanged sets the saved spans and the new
 * one on the text and returns to idle. HtmlHelper reads the spans to build the HTML.
 */
package com.lorderel.ui.screens.feeds.add.adapter

import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.widget.EditText

class MentionTextWatcher(
    private val editText: EditText,
    private val onMentionListener: (String) -> Unit,
    private val onHasDataListener: (Boolean) -> Unit
) : TextWatcher {

    /**
     * Holds one of the STATE_ constants. setState ignores a repeated value, so the hooks run only
     * on a real transition.
     */
    private var state = STATE_IDLE

    var char = 'c'
    /**
     * These four fields are filled by beforeTextChanged and onTextChanged, and isAdding and
     * isRemoving are derived from the counts.
     */
    var startBeforeTextChanged = 0
    var countBeforeTextChanged = 0
    var startOnTextChanged = 0
    var countOnTextChanged = 0

    /**
     * Index of the '@' that opens the mention being edited; addMention uses it as the start of the
     * range it replaces.
     */
    var mentionStart = 0
    var currentMention: Mention? = null

    /**
     * Text from mentionStart to the cursor, '@' included; its length sets the end of the range
     * addMention replaces.
     */
    private var lastMention = ""

    /**
     * Spans saved by addMention before it calls setText; addCurrentSpans sets them on the new text
     * afterwards.
     */
    private var currentSpans = emptyArray<MentionSpan>()

    private val htmlHelper = HtmlHelper(editText)

    data class Mention(val name: String, val id: Int, val position: Int)

    private val requestMentionRunnable = RequestMentionRunnable()

    fun isAdding(): Boolean = countOnTextChanged > 0
    fun isRemoving(): Boolean = countBeforeTextChanged > 0

    fun setState(value: Int) {
        if (state == value) return
        state = value

        when (state) {
            STATE_IDLE -> onIdleMention()
            STATE_START -> onStartMention()
            STATE_REPLACING -> onReplacingMention()
        }
    }

    fun resetState() {
        setState(STATE_IDLE)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        startBeforeTextChanged = start
        countBeforeTextChanged = count

        if (state == STATE_IDLE && isRemoving()) {
            // For example, deleting one character at 5 inside a span covering 3..9 drops the span
            // and reopens the mention with mentionStart 3.
            editText.text?.getSpans(startBeforeTextChanged, startBeforeTextChanged + countBeforeTextChanged, MentionSpan::class.java)?.forEach {
                val startSpan = editText.text?.getSpanStart(it) ?: -1
                val endSpan = editText.text?.getSpanEnd(it) ?: -1

                // removing text inside a mention turns it back into plain text being typed
                if (startSpan <= startBeforeTextChanged && startBeforeTextChanged < endSpan) {
                    editText.text?.removeSpan(it)
                    mentionStart = startSpan
                    setState(STATE_START)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        startOnTextChanged = start
        countOnTextChanged = count

        if (count > 0) {
            // Keeps the first inserted character; s is only dereferenced when something was
            // inserted.
            char = s!![start]
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (state) {
            STATE_IDLE -> {
                // For example, typing '@' at index 4 gives startOnTextChanged 4, a count of 1 and
                // s[4] == '@', so mentionStart becomes 4.
                if (isAdding() && isPressedMention(s)) {
                    setState(STATE_START)
                    mentionStart = startOnTextChanged
                    onStartMention()
                }
            }

            STATE_START -> {
                if (isAdding()) {
                    onMention(s, mentionStart)
                } else if (s!!.isNotEmpty() && mentionStart < s.length && s[mentionStart] == MENTION_CHAR) {
                    onMention(s, mentionStart)
                } else {
                    setState(STATE_IDLE)
                }
            }

            // Only addMention sets this state, so this pass handles the change made by its
            // setText.
            STATE_REPLACING -> {
                addCurrentSpans(s!!)
                makeSpan(s)
                resetState()
            }
        }

        // Runs after every change and reports whether the field holds any non-blank text.
        onHasDataListener.invoke(s != null && s.trim().isNotEmpty())
    }

    private fun addCurrentSpans(s: Editable) {
        currentSpans.forEach {
            val ms = MentionSpan(it.mention)
            // Spans are restored at the positions recorded for them in addMention.
            s.setSpan(ms, it.mention.position, it.mention.position + it.mention.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Puts the cursor one past the span to skip the trailing space. makeSpan runs after
            // this, so the cursor ends up after the new mention.
            editText.setSelection(it.mention.position + it.mention.name.length + 1)
        }
    }

    private fun makeSpan(s: Editable) {
        val ms = MentionSpan(currentMention!!)
        s.setSpan(ms, currentMention!!.position, currentMention!!.position + currentMention!!.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.setSelection(currentMention!!.position + currentMention!!.name.length + 1)
    }

    private fun onMention(s: Editable?, mentionStart: Int) {
        lastMention = obtainMention(s!!, mentionStart)
        // The query is sent without '@' and outer whitespace, so "@ann" becomes "ann".
        onRequestMention(lastMention.trim().replace(MENTION_STRING, "", true))
    }

    private fun obtainMention(s: Editable, mentionStart: Int): String {
        // If the cursor sits at or before mentionStart, the query is empty.
        return if (mentionStart < editText.selectionStart) {
            s.subSequence(mentionStart, editText.selectionStart).toString()
        } else ""
    }

    private fun isPressedMention(s: Editable?): Boolean {
        return (s != null && s.isNotEmpty() && s[startOnTextChanged] == MENTION_CHAR)
    }

    fun onRequestMention(text: String) {
        // Debounce: a pending request is cancelled, so only the last query typed within 400 ms
        // reaches the listener.
        editText.removeCallbacks(requestMentionRunnable)
        requestMentionRunnable.text = text
        editText.postDelayed(requestMentionRunnable, DELAY_ON_MENTION)
    }

    private fun onStartMention() {

    }

    private fun onReplacingMention() {

    }

    private fun onIdleMention() {

    }

    fun addMention(mentionName: String, id: Int) {
        currentSpans = htmlHelper.getCurrentSpans()

        setState(STATE_REPLACING)
        currentMention = Mention(MENTION_STRING + mentionName, id, mentionStart)
        val start = mentionStart
        val end = mentionStart + lastMention.length
        val addText = currentMention!!.name + ' '
        val shift = addText.length - (end - start)
        currentSpans = currentSpans.map {
            val spanStart = editText.text.getSpanStart(it)
            MentionSpan(it.mention.copy(position = if (spanStart >= end) spanStart + shift else spanStart))
        }.toTypedArray()
        editText.setText(editText.text.replaceRange(start, end, addText))
    }

    /**
     * Collapses any doubled '@' in the output into a single '@'.
     */
    fun obtainHtml() = htmlHelper.obtainHtml().replace("@@", "@")

    inner class RequestMentionRunnable : Runnable {

        var text = ""

        override fun run() {
            onMentionListener.invoke(text)
        }
    }

    class HtmlHelper(private val editText: EditText) {

        private val HTML_FORMAT = """<a data-user-id="{id}">{user}</a>"""

        private val ARG_ID = "{id}"
        private val ARG_USER = "{user}"

        fun getCurrentSpans() = editText.text.getSpans(0, editText.text.toString().length, MentionSpan::class.java)

        fun obtainHtml(): String {
            val s: String = editText.text.toString()
            val currentSpans = getCurrentSpans()
            if (currentSpans.isEmpty()) {
                return TextUtils.htmlEncode(s)
            }

            // The run boundaries are kept as map keys, so duplicates merge. 0 and the length are
            // added so text outside spans is included.
            val intervals = hashMapOf<Int, Boolean>(0 to true, s.length to true)

            currentSpans.forEach {
                val start = editText.text?.getSpanStart(it) ?: 0
                val end = editText.text?.getSpanEnd(it) ?: 0
                intervals[start] = true
                intervals[end] = true
            }

            val texts = mutableListOf<Pair<Int, String>>()

            // Each pair of neighbouring sorted boundaries (a, b) gives an HTML-encoded run keyed
            // by a, and b is returned to become the next a. For example, length 12 with a span at
            // 3..8 gives the runs 0..3, 3..8 and 8..12.
            intervals.keys.sorted().reduceIndexed { _, a, b ->
                val text = s.substring(a, b)
                texts.add(Pair(a, TextUtils.htmlEncode(text)))
                b
            }

            // Each span's run is found by its start offset and rewritten as a link.
            currentSpans.forEach {
                val start = editText.text?.getSpanStart(it) ?: 0

                texts.forEach { p ->
                    if (p.first == start) {
                        updateMention(it, p)
                    }
                }
            }

            // Joins the runs in boundary order into the final HTML.
            return texts.fold(StringBuilder(), { sb, text ->
                sb.append(text.second)
            }).toString()
        }

        private fun updateMention(span: MentionSpan, p: Pair<Int, String>) {
            // The run's text, with anything typed inside the mention, becomes the link's text.
            val text = p.second
            // Rewrites the run in place through the mutable Pair, so the joined output picks up
            // the link.
            p.second = HTML_FORMAT
            p.second = p.second.replace(ARG_ID, span.mention.id.toString(), true)
            p.second = p.second.replace(ARG_USER, text, true)
        }
    }

    /**
     * A bold style span that also carries the mention's name, id and position.
     */
    class MentionSpan(val mention: Mention) : StyleSpan(Typeface.BOLD)

    /**
     * A Pair with var fields so updateMention can replace a run's text in place.
     */
    data class Pair<A, B>(var first: A, var second: B)

    companion object {
        const val MENTION_CHAR = '@'
        const val MENTION_STRING = "@"
        const val STATE_IDLE = 0
        const val STATE_START = 1
        const val STATE_REPLACING = 2
        const val STATE_TEST = 99
        const val DELAY_ON_MENTION = 400L // milliseconds
    }
}

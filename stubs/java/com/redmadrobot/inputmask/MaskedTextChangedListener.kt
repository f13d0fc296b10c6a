// Stand-in for the redmadrobot input-mask library: only the calls the app makes, written from its callers.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps [field] formatted by [format]: `[...]` holds digit slots (`0` required, `9` optional), the
 * characters outside the brackets are put in between as the digits reach them ("[00]/[00]/[0000]"
 * turns "01021990" into "01/02/1990"). With [autocomplete] a separator also follows the last digit
 * at once, except while deleting. Other characters and extra digits are dropped. [listener] gets the
 * text watcher calls after formatting; [valueListener] gets the digits and the formatted text.
 */
open class MaskedTextChangedListener(
    format: String,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    // A digit slot (required or optional) or a literal character.
    private class Slot(val digit: Boolean, val required: Boolean, val literal: Char)

    private val slots = mutableListOf<Slot>().apply {
        var inBrackets = false
        for (c in format) when {
            c == '[' -> inBrackets = true
            c == ']' -> inBrackets = false
            inBrackets && (c == '0' || c == '9') -> add(Slot(true, c == '0', c))
            !inBrackets -> add(Slot(false, false, c))
        }
    }

    private var deleting = false
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (editing) return
        deleting = after < count
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editing) return
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val text = s.toString()
        val formatted = StringBuilder()
        val digits = StringBuilder()
        var pos = 0
        for (slot in slots) {
            if (slot.digit) {
                while (pos < text.length && !text[pos].isDigit()) pos++
                if (pos == text.length) break
                formatted.append(text[pos])
                digits.append(text[pos++])
            } else if (pos < text.length && text[pos] == slot.literal) {
                formatted.append(slot.literal)
                pos++
            } else if (text.drop(pos).any(Char::isDigit) || (autocomplete && !deleting && formatted.isNotEmpty())) {
                formatted.append(slot.literal)
            } else {
                break
            }
        }
        if (formatted.toString() != text) {
            editing = true
            s.replace(0, s.length, formatted)
            field.setSelection(s.length)
            editing = false
        }
        listener?.afterTextChanged(s)
        val filled = slots.filter { it.digit }.drop(digits.length).none { it.required }
        valueListener?.onTextChanged(filled, digits.toString(), formatted.toString())
    }
}

/*
 * Displays a single label with an icon above it for empty lists, live-stream states and similar
 * informational screens. Its layout is inflated into itself, and XML attributes may supply initial
 * text and a mode. setMode and setText change the label later, and each mode rewrites the label's
 * text, icon and icon tint together.
 */
package com.lorderel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorderel.R
import com.lorderel.databinding.ViewInfoBinding
import com.lorderel.utils.extensions.setDrawableTint
import com.lorderel.utils.extensions.setDrawableTop
import org.jetbrains.anko.setTextColorResource

class InfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private lateinit var binding: ViewInfoBinding

    init {
        // Inflated before the attributes are read, since both the text attribute and the mode
        // attribute write into binding.label.
        binding = ViewInfoBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.InfoView, defStyleAttrs, 0)

            a.apply {
                // Index 1: info text
                if (hasValue(1)) {
                    binding.label.text = getString(1)
                }
                // Index 2: info mode
                if (hasValue(2)) {
                    // Applied after the text attribute, so when both are given the mode's text
                    // replaces the custom text. The integer is an ordinal into Mode, so a value of
                    // 2 selects LIVE_CLASS_EMPTY.
                    setMode(Mode.values()[getInt(2, 0)])
                }
            }
            a.recycle()
        }
    }

    /**
     * Every branch sets the text, top drawable and tint. Only LIVE_STREAM_CONNECTION_BROKEN also
     * sets the text colour, to white, and no branch sets it back, so switching from that mode to
     * another keeps the white text.
     */
    fun setMode(mode: Mode) {
        when (mode) {
            Mode.EMPTY -> {
                binding.label.text = resources.getString(R.string.info_default)
                binding.label.setDrawableTop(R.drawable.ic_search_large)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
            Mode.NOTIFICATIONS_EMPTY -> {
                binding.label.text = resources.getString(R.string.info_notifications_empty)
                binding.label.setDrawableTop(R.drawable.ic_notifications_large)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
            Mode.LIVE_CLASS_EMPTY -> {
                binding.label.text = resources.getString(R.string.info_live_class_empty)
                binding.label.setDrawableTop(R.drawable.ic_search_large)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
            Mode.LIVE_CLASS_RECORDING_EMPTY -> {
                binding.label.text = resources.getString(R.string.info_live_class_empty_recording)
                binding.label.setDrawableTop(R.drawable.ic_search_large)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
            Mode.LIVE_STREAM_PAUSE -> {
                binding.label.text = resources.getString(R.string.info_live_paused)
                binding.label.setDrawableTop(R.drawable.ic_time_large)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
            Mode.LIVE_STREAM_STARTED -> {
                binding.label.text = resources.getString(R.string.info_live_started)
                binding.label.setDrawableTop(R.drawable.ic_play_large)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
            Mode.LIVE_STREAM_CONNECTION_BROKEN -> {
                binding.label.text = resources.getString(R.string.info_live_connection_broken)
                binding.label.setTextColorResource(R.color.white)
                binding.label.setDrawableTop(R.drawable.ic_error_large)
                binding.label.setDrawableTint(R.color.white)
            }
            Mode.FAVORITES_EMPTY -> {
                // Unlike the other branches, this text is a literal rather than a string resource.
                binding.label.text = "You have no bookmarks"
                binding.label.setDrawableTop(R.drawable.ic_bookmarks_empty)
                binding.label.setDrawableTint(R.color.colorAccent3)
            }
        }
    }

    /**
     * Changes only the text and leaves the icon and colours from the last mode in place.
     */
    fun setText(text: String) {
        binding.label.text = text
    }

    /**
     * Declaration order matters because the XML attribute value is mapped to a constant by ordinal
     * through values().
     */
    enum class Mode {
        EMPTY,
        NOTIFICATIONS_EMPTY,
        LIVE_CLASS_EMPTY,
        LIVE_CLASS_RECORDING_EMPTY,
        LIVE_STREAM_PAUSE,
        LIVE_STREAM_STARTED,
        LIVE_STREAM_CONNECTION_BROKEN,
        FAVORITES_EMPTY
    }
}

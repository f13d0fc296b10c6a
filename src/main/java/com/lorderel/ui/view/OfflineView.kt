/*
 * Compound view that inflates the offline layout into itself and passes taps on its retry text to
 * a callback the caller supplies.
 */
package com.lorderel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.lorderel.R

class OfflineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offline, this)
    }

    /**
     * Each call replaces the earlier click listener on the retry text, and the callback takes no
     * arguments.
     */
    fun setListener(clickListener: () -> Unit) {
        findViewById<TextView>(R.id.btnErrorRetry).setOnClickListener {
            clickListener.invoke()
        }
    }
}

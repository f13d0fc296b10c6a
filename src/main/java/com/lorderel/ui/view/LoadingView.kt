/*
 * Inflates the view_loading layout into itself on construction, so placing this LinearLayout
 * anywhere shows that layout's content without further calls.
 */
package com.lorderel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorderel.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)

    }
}

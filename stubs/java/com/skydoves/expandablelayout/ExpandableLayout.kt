// Stand-in for the skydoves ExpandableLayout library: only the calls the app makes, written from its callers.
package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorderel.R

/**
 * A header (parentLayout) over a body (secondLayout) that shows only while expanded; both are
 * inflated from the layouts named by app:expandable_parentLayout and app:expandable_secondLayout.
 * Starts collapsed.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val parentLayout: View
    val secondLayout: View
    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        val parentRes = a.getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, 0)
        val secondRes = a.getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, 0)
        a.recycle()
        val inflater = LayoutInflater.from(context)
        parentLayout = inflater.inflate(parentRes, this, false)
        secondLayout = inflater.inflate(secondRes, this, false)
        secondLayout.visibility = View.GONE
        addView(parentLayout)
        addView(secondLayout)
    }

    fun expand() {
        secondLayout.visibility = View.VISIBLE
        isExpanded = true
    }

    fun collapse() {
        secondLayout.visibility = View.GONE
        isExpanded = false
    }
}

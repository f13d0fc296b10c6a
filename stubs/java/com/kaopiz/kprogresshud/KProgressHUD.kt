// Stand-in for the KProgressHUD library: only the calls the app makes, written from its callers.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A progress dialog: a rounded box holding the custom view (a ProgressBar by default) over a dimmed screen. */
class KProgressHUD private constructor(private val context: Context) {
    private var backgroundColor = Color.parseColor("#B0000000")
    private var customView: View? = null
    private var cancellable = true
    private var dimAmount = 0f
    private var dialog: Dialog? = null

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setCustomView(view: View) = apply { customView = view }

    fun setCancellable(isCancellable: Boolean) = apply { cancellable = isCancellable }

    fun setDimAmount(dimAmount: Float) = apply { this.dimAmount = dimAmount }

    fun show(): KProgressHUD {
        val dialog = dialog ?: createDialog().also { dialog = it }
        if (!dialog.isShowing) dialog.show()
        return this
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun createDialog(): Dialog {
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val box = FrameLayout(context).apply {
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                cornerRadius = 10 * density
                setColor(backgroundColor)
            }
            // Without setCustomView the box holds a plain ProgressBar, whereas the library's
            // default is its own spinning indicator view.
            addView(customView ?: ProgressBar(context))
        }
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setCancelable(cancellable)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = attributes.apply { dimAmount = this@KProgressHUD.dimAmount }
            }
        }
    }

    companion object {
        fun create(context: Context) = KProgressHUD(context)
    }
}

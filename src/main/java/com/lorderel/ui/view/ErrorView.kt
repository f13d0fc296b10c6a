/*
 * Shows an error message with a retry button, inflating its layout into itself and styling it from
 * XML attributes. The constructor applies optional text and a LIGHT or DARK colour scheme; callers
 * then attach the retry action with setListener and replace the message through showError.
 */
package com.lorderel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorderel.R
import com.lorderel.databinding.ViewErrorBinding
import com.lorderel.utils.extensions.setDrawableTint

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private lateinit var binding: ViewErrorBinding

    init {
        // The layout is inflated before the attributes are read because the attribute handling
        // writes into the binding's views; passing true attaches the layout as this view's child.
        binding = ViewErrorBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ErrorView, defStyleAttrs, 0)

            a.apply {
                // Index 1: error text
                if (hasValue(1)) {
                    binding.tvError.text = getString(1)
                }

                // Index 0: error mode
                if (hasValue(0)) {
                    // The stored integer is used as an enum ordinal, so 0 selects LIGHT and 1
                    // selects DARK, and the order of Mode must match the attribute's values.
                    when (Mode.values()[getInt(0, 0)]) {
                        Mode.LIGHT -> {
                            binding.tvError.setDrawableTint(R.color.colorAccent3)
                            binding.tvError.setTextColor(resources.getColor(R.color.colorAccent3))
                            binding.btnErrorRetry.setTextColor(resources.getColorStateList(R.color.text_error))
                            binding.btnErrorRetry.setBackgroundResource(R.drawable.bg_retry)
                        }
                        Mode.DARK -> {
                            binding.tvError.setDrawableTint(R.color.white)
                            binding.tvError.setTextColor(resources.getColor(R.color.text_error_white))
                            binding.btnErrorRetry.setTextColor(resources.getColorStateList(R.color.text_error_white))
                            binding.btnErrorRetry.setBackgroundResource(R.drawable.bg_retry_white)
                        }
                        else -> {
                        }
                    }
                }
            }
            a.recycle()
        }
    }

    fun setListener(clickListener: () -> Unit) {
        binding.btnErrorRetry?.setOnClickListener { clickListener() }
    }


    /**
     * With a message, the label shows a fixed heading and then the message, so "timeout" ends the
     * label with "\ntimeout". A null error or a null message falls back to the unknown-error
     * string.
     */
    fun showError(error: Throwable?) {
        error?.message?.let {
            binding.tvError.text = String.format("%s\n%s", "Ooops!\nAn error was occurred:", error.message)
        } ?: run {
            binding.tvError.text = resources.getString(R.string.error_unknown)
        }
    }

    enum class Mode { LIGHT, DARK }
}

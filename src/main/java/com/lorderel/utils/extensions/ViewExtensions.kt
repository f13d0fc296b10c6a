/*
 * Extension helpers for Android views that turn listener interfaces, visibility and enabled flags,
 * image loading with Glide, input masks and animations into one-line calls. Several helpers build
 * on each other: show and visibility also change the enabled flag, and enableToggle routes through
 * the delayed onClick. The three editor-action helpers all install the EditText's single action
 * listener, so calling more than one on the same field keeps only the last.
 */
package com.lorderel.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.skydoves.expandablelayout.ExpandableLayout
import com.lorderel.R
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.inputMethodManager
import org.jetbrains.anko.sdk27.coroutines.onTouch

// Runs the handler on the given context 100 ms after a click
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
    // Each click schedules its own launch, so rapid clicks queue several handler runs; nothing
    // debounces them.
    setOnClickListener { v ->
        v.postDelayed(
            {
                GlobalScope.launch(context) {
                    handler(v)
                }
            },
            100
        )
    }
}

fun View.enabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show(isEnabled: Boolean = true) {
    visibility = View.VISIBLE
    // Showing re-enables the view by default, so a disabled view becomes clickable again unless
    // false is passed.
    if (isEnabled) enable() else disable()
}

fun View.showed(isShowed: Boolean = true) {
    visibility = if (isShowed) View.VISIBLE else View.GONE
}

fun View.visibility(isVisible: Boolean = true) {
    if (isVisible)
        // Because show() is called with its default, visibility(true) also enables the view.
        show()
    else
        hide()
}

fun View.enableHideKeyboard() {
    // Runs on every touch event, so the keyboard is hidden on the first contact.
    onTouch { v, _ ->
        context.inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }
}

/**
 * With attachToRoot left at its default of true, LayoutInflater returns this ViewGroup rather than
 * the new child.
 */
fun ViewGroup.inflate(resource: Int, attachToRoot: Boolean = true): View =
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(resource, this, attachToRoot)

fun View.color(color: Int) = this.resources.getColor(color)

fun View.stopBlink() {
    clearAnimation()
}

fun TextView.text(): String {
    return this.text.toString()
}

fun TextView.removeDrawable() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setDrawableTop(drawable: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0)
}

fun TextView.setDrawableTint(color: Int) {
    // Index 1 is the top drawable, the one setDrawableTop places; a TextView without one yields
    // null here.
    var drawable = compoundDrawables[1]
    drawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color))
}

fun EditText.clear() {
    setText("")
}

// textInput
@SuppressLint("RestrictedApi")
fun EditText.onTextChanged(fn: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Fires for programmatic changes too, including clear().
            fn.invoke(s.toString())
        }
    })
}

fun EditText.addOnImeActionClick(listener: () -> Unit) {
    // Returning false lets the editor's default search behaviour still run after the listener.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            listener()
        }
        false
    }
}

fun EditText.addOnReturnActionClick(listener: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            listener()
            // Returning true consumes DONE so the default action does not also run.
            return@setOnEditorActionListener true
        }
        false
    }
}

fun EditText.text() = text.toString()

fun EditText.addMaskBirthday(listener: (String) -> Unit = {}) {
    addTextChangedListener(
        MaskedTextChangedListener(
            "[00]/[00]/[0000]",
            true,
            this,
            object : TextWatcher {
                // The listener receives the masked text after each edit.
                override fun afterTextChanged(s: Editable?) = listener.invoke(s.toString())

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            },
            null
        )
    )
    // Moves the caret past any text already in the field.
    setSelection(this.text.length)
}

fun EditText.onSearchClick(listener: () -> Unit) {
    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            listener()
            return@setOnEditorActionListener true
        }
        false
    }
}

fun ImageView.loadAvatar(url: String?) {
    // The placeholder shows while loading; circleCrop clips the result to a circle.
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions
                .placeholderOf(R.drawable.bg_avatar_small)
                .circleCrop()
        )
        .into(this)
}

fun ImageView.loadAvatar(uri: Uri) {
    Glide.with(this)
        .load(uri)
        .apply(
            RequestOptions
                .placeholderOf(R.drawable.bg_avatar_small)
                .circleCrop()
        )
        .into(this)
}

fun ImageView.load(url: String?) : ImageView{
    Glide.with(this).load(url).apply( RequestOptions.placeholderOf(R.drawable.bg_card)).into(this)
    // Returning the view allows chained calls.
    return this
}

fun ImageView.blackout() {
    setColorFilter(ResourcesCompat.getColor(resources, R.color.black_30, null))
}

fun ImageView.loadFeed(url: String?) {
    // SIZE_ORIGINAL decodes at the source's own size instead of the view's.
    Glide.with(this).load(url).apply(RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL)).into(this)
}

fun ProgressBar.setColor(color: Int) {
    indeterminateDrawable.setColor(context, color)
}

@SuppressLint("RestrictedApi")
fun TabLayout.onTabSelected(listener: (Int) -> Unit) {
    addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only fires for a newly selected tab; reselecting the current one does nothing.
                listener.invoke(tab!!.position)
            }
        }
    )
}

fun DatePicker.dateAsString(pattern: String = "yyyy-MM-dd"): String {
    val cal = Calendar.getInstance()
    // DatePicker and Calendar both number months from zero, so the month passes straight through;
    // the time of day stays at the current time.
    cal.set(this.year, this.month, this.dayOfMonth)
    return Date(cal.timeInMillis).asDateString(pattern)
}

fun View.startBlink() {
    val animation = AlphaAnimation(1.0f, 0.5f)
    animation.duration = 1000 // You can manage the blinking time with this parameter
    // REVERSE fades back to full opacity each cycle, and INFINITE keeps it going until stopBlink
    // clears it.
    animation.repeatMode = Animation.REVERSE
    animation.repeatCount = Animation.INFINITE
    startAnimation(animation)
}

fun ExpandableLayout.enableToggle() {
    // Goes through onClick, so the toggle runs 100 ms after the tap on the main dispatcher.
    parentLayout.onClick { toggle() }
}

fun ExpandableLayout.toggle() {
    if (isExpanded) collapse() else expand()
}

/*
 * Wraps CountDownTimer so callers pass lambdas for each one-second tick and for completion.
 */
package com.lorderel.utils.extensions

import android.os.CountDownTimer

fun timer(time: Long, onCompleted: () -> Unit, onTick: () -> Unit, autostart: Boolean = true): CountDownTimer {
    val t = object : CountDownTimer(time, 1000) {
        override fun onFinish() {
            onCompleted.invoke()
        }
        override fun onTick(mills: Long) {
            // The remaining milliseconds are dropped, so callers get no count.
            onTick.invoke()
        }
    }
    if (autostart) {
        t.start()
    }
    return t
}

/*
 * Resolves dependencies and injects members from the Toothpick scope named Scopes#App, for plain
 * calls, Context receivers and fragments.
 */
package com.lorderel.utils.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import toothpick.Toothpick

inline fun <reified T : Any> instance(): T {
    return Toothpick.openScope("Scopes#App").getInstance(T::class.java)
}

fun Context.inject() {
    Toothpick.inject(this, Toothpick.openScope("Scopes#App"))
}

fun Fragment.inject() {
    // Injects into the fragment itself.
    Toothpick.inject(this, Toothpick.openScope("Scopes#App"))
}

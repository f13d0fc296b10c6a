/*
 * Reads the app version and resolves strings, colors and drawables from resource ids, including
 * tinting a drawable with a resolved color. vector takes Resources from the Toothpick scope
 * Scopes#App rather than from a Context, so that scope must hold a Resources binding first.
 */
package com.lorderel.utils.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import toothpick.Toothpick

val Context.version: String
    @Throws(PackageManager.NameNotFoundException::class)
    get() {
        // Falls back to "1.0" when the package has no version name.
        return packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0"
    }

fun Context.str(resource: Int): String {
    return resources.getString(resource)
}

fun Context.color(resource: Int): Int {
    return ContextCompat.getColor(this, resource)
}

fun Context.drawable(resource: Int): Drawable? {
    return ContextCompat.getDrawable(this, resource)
}

fun Drawable.setColor(context: Context, color: Int) {
    // color is a resource id resolved through context. SRC_IN replaces the drawable's colors while
    // keeping its alpha shape.
    setColorFilter(context.color(color), PorterDuff.Mode.SRC_IN)
}

fun vector(resource: Int): VectorDrawableCompat? {
    return VectorDrawableCompat.create(
        Toothpick.openScope("Scopes#App").getInstance(Resources::class.java), resource, null
    )
}

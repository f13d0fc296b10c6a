/*
 * Collects Android helpers for an activity: coroutine hops between the main thread and the IO
 * pool, gallery and camera picking behind a runtime permission request, reading the size, name and
 * EXIF rotation of content URIs, decoding and re-encoding bitmaps, and swapping fragments into one
 * container. getBitmapFromUri calls getPhotoRotationDegreesFromUri and opens the URI twice,
 * because each stream is consumed and closed by its own use block. letOnUI is built on onUI, and
 * both bitmap encoders use the same JPEG quality of 95.
 */
package com.lorderel.utils.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorderel.R
import com.mlsdev.rximagepicker.RxImagePicker
import com.mlsdev.rximagepicker.Sources
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs onFinished and then block on the receiver, both on the main thread
 */
suspend inline fun <T> T.letOnUI(
    noinline onFinished: (() -> Unit)? = null,
    crossinline block: T.(T) -> Unit
) {
    // onFinished runs before block inside the same main-thread switch, so any UI reset it makes is
    // already visible to block, and the caller resumes only after both return.
    onUI {
        onFinished?.invoke()
        block(this)
    }
}

/**
 * The same, with the value passed as the first argument
 */
suspend inline fun <T> letOnUI(value: T, noinline onFinished: (() -> Unit)? = null, crossinline block: (T) -> Unit) =
    value.letOnUI(onFinished) { block(it) }

/**
 * Execute background task which can return value, onStart executes on the calling thread
 */
fun <T> runOnBg(
    onStart: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    // onStart runs synchronously before launch. The scope is created fresh and kept by nothing
    // else, so the returned Deferred is the only handle for awaiting or cancelling the work, and
    // an exception from block surfaces when await is called.
    onStart?.invoke()
    return CoroutineScope(Dispatchers.IO).async { block() }
}

/**
 * Returns uri of picture picked from gallery
 */
@SuppressLint("CheckResult")
fun FragmentActivity.pickPictureFromGallery(listener: (uri: Uri) -> Unit) {
    // The listener is called only after the permission is granted and the picker delivers a URI.
    // On denial a toast is shown and the listener is never called.
    RxPermissions(this)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe({ granted ->
            if (granted) {
                RxImagePicker
                    .with(this.supportFragmentManager)
                    .requestImage(Sources.GALLERY)
                    .subscribe { uri: Uri ->
                        listener(uri)
                    }
            } else {
                Toast.makeText(this, "No permission storage", Toast.LENGTH_SHORT).show()
            }
        }, {

        })
}

/**
 * Returns uri of picture taken from camera
 */
@SuppressLint("CheckResult")
fun FragmentActivity.pickPictureFromCamera(listener: (uri: Uri) -> Unit) {
    // Same flow as pickPictureFromGallery, with the camera as the image source.
    RxPermissions(this)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe({ granted ->
            if (granted) {
                RxImagePicker
                    .with(this.supportFragmentManager)
                    .requestImage(Sources.CAMERA)
                    .subscribe { uri: Uri ->
                        listener(uri)
                    }
            } else {
                Toast.makeText(this, "No permission storage", Toast.LENGTH_SHORT).show()
            }
        }, {

        })
}

fun FragmentActivity.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    // The width is in physical pixels of the default display, as reported by the window manager.
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun FragmentActivity.getFileSizeFromUriOrNull(uri: Uri): Long? =
    try {
        // Returns null when the resolver gives no descriptor or opening throws. The length is
        // UNKNOWN_LENGTH (-1) when the provider cannot tell the size.
        contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

@Throws(IOException::class)
fun FragmentActivity.getPhotoRotationDegreesFromUri(uri: Uri): Int {
    // Falls back to 0 when no descriptor is returned. An IOException from reading the EXIF data
    // propagates to the caller, as declared.
    val pfd = contentResolver.openAssetFileDescriptor(uri, "r")
    return pfd?.createInputStream()
        ?.use {
            ExifInterface(it)
                .rotationDegrees
        } ?: 0
}

fun FragmentActivity.getBitmapFromUri(uri: Uri): Bitmap {
    // Rotation is read first from its own stream, because decoding consumes the second stream.
    val rotation = getPhotoRotationDegreesFromUri(uri)
    val pfd = contentResolver.openAssetFileDescriptor(uri, "r")
    // The !! throws if the resolver returns no descriptor.
    val original = pfd!!.createInputStream().use { BitmapFactory.decodeStream(it) }
    if (rotation != 0) {
        // For example, a rotation of 90 applied to a 4000x3000 image gives a 3000x4000 result. The
        // true flag filters pixels during the transform.
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(
            original,
            0,
            0,
            original.width,
            original.height,
            matrix,
            true
        )
    }
    return original
}

fun Bitmap.toInputStream(): InputStream {
    val outputStream = ByteArrayOutputStream()
    // The whole JPEG is held in memory before being wrapped as a stream.
    this.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
    val fileInBytes: ByteArray = outputStream.toByteArray()
    return ByteArrayInputStream(fileInBytes)
}

fun Bitmap.toByteArray(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
    return outputStream.toByteArray()
}

fun FragmentActivity.showFragment(fragment: Fragment) {
    // Replaces whatever fragment is in R.id.container. Commit is asynchronous, so the fragment is
    // attached later, and committing after the activity state is saved throws.
    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
}

fun FragmentActivity.showFragment(fragment: Fragment, args: Serializable) {
    val bundle = Bundle()
    // The target fragment must read the value back under the same "args" key.
    bundle.putSerializable("args", args)
    fragment.arguments = bundle
    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
}

suspend fun onUI(call: () -> Unit) {
    // Suspends the caller until call has finished on the main dispatcher.
    withContext(Dispatchers.Main) { call() }
}

suspend fun onBg(call: () -> Unit) {
    // Suspends the caller until call has finished on the IO dispatcher.
    withContext(Dispatchers.IO) { call() }
}

@SuppressLint("Range")
fun Context.getFileNameOrNull(uri: Uri?): String? {
    if (uri == null) return null
    var result: String? = null
    // Only the first row's display name is returned. A null cursor or an empty result yields null,
    // and use closes the cursor in every case.
    val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
    cursor.use {
        if (cursor != null && cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
    }
    return result
}

fun Context.share(title: String, body: String) {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    // The title serves both as the chooser heading and as the subject extra.
    startActivity(Intent.createChooser(sharingIntent, title))
}

@SuppressLint("SimpleDateFormat")
fun getCurrentTime(): Long {

    val instance = Calendar.getInstance()

    // Create a DateFormat object using the SimpleDateFormat constructor
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    sdf.timeZone = TimeZone.getTimeZone("America/New_York")

    instance.timeZone = TimeZone.getTimeZone("America/New_York")
    return 0L
}

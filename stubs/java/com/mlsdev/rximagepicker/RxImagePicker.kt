// Stand-in for the RxImagePicker library: only the calls the app makes, written from its callers.
package com.mlsdev.rximagepicker

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

enum class Sources { CAMERA, GALLERY }

/**
 * Starts the gallery (ACTION_GET_CONTENT image/ *) or the camera (ACTION_IMAGE_CAPTURE) from a
 * headless fragment and emits the picked image's Uri; a cancelled pick completes with nothing.
 */
class RxImagePicker private constructor(private val fragmentManager: FragmentManager) {

    fun requestImage(source: Sources): Observable<Uri> {
        val fragment = fragmentManager.findFragmentByTag(TAG) as? RxImagePickerFragment
            ?: RxImagePickerFragment().also { fragmentManager.beginTransaction().add(it, TAG).commitNow() }
        return fragment.pick(source)
    }

    companion object {
        private const val TAG = "RxImagePicker"

        fun with(fragmentManager: FragmentManager) = RxImagePicker(fragmentManager)
    }
}

class RxImagePickerFragment : Fragment() {
    private var result: PublishSubject<Uri>? = null
    private var cameraUri: Uri? = null

    fun pick(source: Sources): Observable<Uri> {
        val subject = PublishSubject.create<Uri>()
        result = subject
        cameraUri = null
        val intent = when (source) {
            Sources.GALLERY -> Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            Sources.CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // The camera writes into a new MediaStore entry, whose Uri is the result.
                cameraUri = requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") }
                )
                cameraUri?.let { putExtra(MediaStore.EXTRA_OUTPUT, it) }
            }
        }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_CODE)
        return subject
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val subject = result ?: return
        result = null
        val uri = cameraUri ?: data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) subject.onNext(uri)
        subject.onComplete()
    }

    companion object {
        private const val REQUEST_CODE = 0x1a6
    }
}

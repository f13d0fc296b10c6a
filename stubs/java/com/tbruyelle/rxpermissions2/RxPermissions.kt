// Stand-in for the RxPermissions library: only the calls the app makes, written from its callers.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * request() emits true when every permission is granted: at once if it already is, otherwise after
 * asking the user through a headless fragment.
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            Observable.just(true)
        } else {
            val fm = activity.supportFragmentManager
            val fragment = fm.findFragmentByTag(TAG) as? RxPermissionsFragment
                ?: RxPermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
            fragment.request(missing.toTypedArray())
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}

class RxPermissionsFragment : Fragment() {
    private var result: PublishSubject<Boolean>? = null

    fun request(permissions: Array<String>): Observable<Boolean> {
        val subject = PublishSubject.create<Boolean>()
        result = subject
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
        return subject
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val subject = result ?: return
        result = null
        subject.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        subject.onComplete()
    }

    companion object {
        private const val REQUEST_CODE = 42
    }
}

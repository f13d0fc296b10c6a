/*
 * Ties RxJava disposables to a composite and runs observable work off the main thread.
 */
package com.lorderel.utils.extensions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun Disposable.addToComposite(disposable: CompositeDisposable) {
    // The receiver is reversed here: the disposable being extended is added to the composite
    // passed in.
    disposable.add(this)
}

fun <T> Observable<T>.onUiThread(): Observable<T> {
    // Subscription work runs on a new thread for each subscribe, and emissions are delivered on
    // the Android main thread.
    return this.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
}

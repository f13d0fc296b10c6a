/*
 * Base presenter for MVP screens. It binds the view each time it attaches and keeps disposable
 * groups that are cleared on detach or on destroy. It turns unauthorized, offline and failed
 * results into view-state commands. On destroy it clears its groups and then unregisters from the
 * default EventBus before the superclass runs.
 */
package com.lorderel.base

import android.util.Log
import com.arellomobile.mvp.MvpPresenter
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

abstract class BasePresenter<View : BaseView> : MvpPresenter<View>() {
    private val disposables = CompositeDisposable()
    private val destroyDisposable = CompositeDisposable()
    private val detachDisposable = CompositeDisposable()

    protected fun processError(throwable: Throwable) {
        Log.d("LOGGER", "ERROR: ${throwable.localizedMessage}")
    }

    /**
     * The superclass attaches the view first, so bind runs every time a view attaches again, not
     * only the first time.
     */
    override fun attachView(view: View) {
        super.attachView(view)
        view.bind()
    }

    override fun detachView(view: View) {
        // Clearing disposes the subscriptions added through unsubscribeOnDetach while keeping the
        // group reusable for the next attach.
        detachDisposable.clear()
        super.detachView(view)
    }

    override fun onDestroy() {
        destroyDisposable.clear()
        disposables.clear()
        cancelBusListener()
        super.onDestroy()
    }

    fun unsubscribeOnDestroy(d: Disposable) {
        destroyDisposable.add(d)
    }

    fun unsubscribeOnDetach(d: Disposable) {
        detachDisposable.add(d)
    }

    open fun onBackClick() {
        viewState.onBackClick()
    }

    open fun fetchData() {
    }

    open fun loadMore() {
    }

    open fun onRefresh() {
    }

    /**
     * Subclasses must call this to receive events, because onDestroy always unregisters this
     * presenter.
     */
    open fun addBusListener() {
        EventBus.getDefault().register(this)
    }

    open fun cancelBusListener() {
        EventBus.getDefault().unregister(this)
    }

    open fun proceedUnauthorized() {
        viewState.showScreen(Screen.LOGIN)
    }

    open fun proceedOffline() {
        viewState.showOfflineMessage()
    }

    open fun proceedFailed(error: Error? = null) {
        // A null error or a null message falls back to the generic text.
        val message = error?.getMessage() ?: "Something went wrong..."
        viewState.showErrorMessage(message)
    }
}

/*
 * Contract that presenters drive through viewState. It covers navigation between screens, loading,
 * content, empty, error and offline states, and short messages.
 */
package com.lorderel.base

import com.arellomobile.mvp.MvpView
import com.lorderel.data.models.response.Error
import com.lorderel.utils.Screen

interface BaseView : MvpView {
    fun bind()

    fun setupUI()

    fun onBackClick()

    fun onRetryClick()

    fun addScreen(screen: Screen, vararg data: Any?)

    fun showScreen(screen: Screen, vararg data: Any?)

    /**
     * A call with only a screen resolves to this overload rather than to the vararg one.
     */
    fun showScreen(screen: Screen)

    /**
     * Because requestCode has a default and comes before the vararg, callers who pass data without
     * a request code must name the data argument.
     */
    fun addScreenForResult(screen: Screen, requestCode: Int = 200, vararg data: Any?)

    fun closeScreen(message: String? = null)

    fun closeScreenWithResult(resultCode: Int, message: String?)

    fun setupToolbar(menuRes: Int? = null, listener: (() -> Unit)? = null)

    fun showStart()

    fun showLoading()

    fun showPreloading()

    fun showDialogLoading()

    fun hideLoading()

    fun hidePreloading()

    fun hideDialogLoading()

    fun showContent()

    fun showError()

    fun showError(error: Error)

    fun showDialogError(error: Error? = null)

    fun showOffline()

    fun showOfflineMessage()

    fun showEmpty()

    fun showErrorMessage(message: String)

    fun showMessage(message: String)

    fun showAlertMessage(message: String)

    fun showInfoMessage(message: String)
}

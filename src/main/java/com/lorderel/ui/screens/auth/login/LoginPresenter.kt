/*
 * Actions the login screen sends to its presenter: button clicks with their field values, and
 * forwarded activity results.
 */
package com.lorderel.ui.screens.auth.login

import android.content.Intent

interface LoginPresenter {
    fun onLoginClick(email: String, password: String)
    fun onForgotClick(email: String)
    fun onAppleClick()
    fun onGoogleClick()
    fun onSignUpClick()
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?)
}

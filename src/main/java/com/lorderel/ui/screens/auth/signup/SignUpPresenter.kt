/*
 * Lists the actions the sign-up screen forwards: button taps, the four entered fields for Join,
 * and activity results.
 */
package com.lorderel.ui.screens.auth.signup

import android.content.Intent

interface SignUpPresenter {
    fun onTermsClick()
    fun onPolicyClick()
    fun onJoinClick(firstName: String, lastName: String, email: String, password: String)
    fun onGoogleClick()
    fun onAppleClick()
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?)
}

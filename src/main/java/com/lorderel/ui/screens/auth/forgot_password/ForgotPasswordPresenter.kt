/*
 * Declares the single user action this screen forwards to its presenter.
 */
package com.lorderel.ui.screens.auth.forgot_password

interface ForgotPasswordPresenter {
    fun onSaveClick(email: String)
}

/*
 * Contract for a save request made with the old, new and confirmation passwords.
 */
package com.lorderel.ui.screens.auth.reset_password

interface ResetPasswordPresenter {

    fun onSaveClick(oldPassword: String, newPassword: String, confirmPassword: String)
}

/*
 * Declares the logout, password and edit actions of the profile screen.
 */
package com.lorderel.ui.screens.user.profile

interface ProfilePresenter {
    fun onLogOutClick()
    fun onResetPasswordClick()
    fun onEditClick()
}

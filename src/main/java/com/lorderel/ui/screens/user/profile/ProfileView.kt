/*
 * Adds a call that displays a User to the BaseView contract.
 */
package com.lorderel.ui.screens.user.profile

import com.lorderel.base.BaseView
import com.lorderel.data.models.User

interface ProfileView : BaseView {

    fun showProfile(user: User)
}

/*
 * Declares the login screen's view contract, adding no members beyond BaseView.
 */
package com.lorderel.ui.screens.auth.login

import com.lorderel.base.BaseView

interface LoginView : BaseView

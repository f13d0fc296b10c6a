/*
 * Declares a view type that adds no members beyond BaseView.
 */
package com.lorderel.ui.screens.auth.forgot_password

import com.lorderel.base.BaseView

interface ForgotPasswordView: BaseView

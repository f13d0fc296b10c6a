/*
 * Sign-up view contract; it declares nothing beyond what BaseView supplies.
 */
package com.lorderel.ui.screens.auth.signup

import com.lorderel.base.BaseView

interface SignUpView : BaseView

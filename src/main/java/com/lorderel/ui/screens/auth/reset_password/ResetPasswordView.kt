/*
 * Declares the two calls that switch the password screen between its reset and set modes. Each
 * call is recorded with AddToEndStrategy so that it can be replayed.
 */
package com.lorderel.ui.screens.auth.reset_password

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.lorderel.base.BaseView

interface ResetPasswordView : BaseView {
    @StateStrategyType(value = AddToEndStrategy::class)
    fun showResetPasswordMode()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun showSetPasswordMode()
}

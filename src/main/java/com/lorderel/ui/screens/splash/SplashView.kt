/*
 * Declares a view interface that adds no methods to those it inherits from BaseView.
 */
package com.lorderel.ui.screens.splash

import com.lorderel.base.BaseView

interface SplashView : BaseView

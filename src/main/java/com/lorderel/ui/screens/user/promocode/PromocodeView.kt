/*
 * Declares the promocode screen's view contract, adding nothing to BaseView.
 */
package com.lorderel.ui.screens.user.promocode

import com.lorderel.base.BaseView

interface PromocodeView : BaseView

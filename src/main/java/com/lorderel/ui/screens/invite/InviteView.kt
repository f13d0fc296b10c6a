/*
 * Declares a view type that adds no members beyond the BaseView contract it extends.
 */
package com.lorderel.ui.screens.invite

import com.lorderel.base.BaseView

interface InviteView : BaseView

/*
 * Marks a view type that adds no members beyond BaseView.
 */
package com.lorderel.ui.screens.help

import com.lorderel.base.BaseView

interface HelpView: BaseView

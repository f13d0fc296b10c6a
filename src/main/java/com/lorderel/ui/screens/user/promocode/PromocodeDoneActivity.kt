/*
 * Shows a fixed confirmation layout with the shared toolbar and base UI setup, and has no
 * presenter.
 */
package com.lorderel.ui.screens.user.promocode

import android.os.Bundle
import com.lorderel.R
import com.lorderel.base.BaseActivity

class PromocodeDoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promocode_done)

        setupToolbar()
        setupUI()
    }
}

/*
 * Shows a promo code entry screen and hands the typed code to the presenter when Save is tapped;
 * the presenter then drives this view through PromocodeView. onCreate must inflate the binding
 * before setupUI, because the click handler reads binding.btnSave and binding.etPromocode.
 */
package com.lorderel.ui.screens.user.promocode

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.databinding.ActivityPromocodeBinding
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.text
import toothpick.Toothpick

class PromocodeActivity : BaseActivity(), PromocodeView {

    lateinit var binding: ActivityPromocodeBinding

    @InjectPresenter
    lateinit var presenter: PromocodePresenterImpl

    @ProvidePresenter
    fun providePresenter(): PromocodePresenterImpl {
        // Moxy calls this to create the presenter, taking it from the Toothpick scope named
        // "Scopes#App" rather than constructing it directly.
        return Toothpick.openScope("Scopes#App").getInstance(PromocodePresenterImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromocodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnSave.onClick {
            presenter.onSaveClick(binding.etPromocode.text())
        }
    }
}

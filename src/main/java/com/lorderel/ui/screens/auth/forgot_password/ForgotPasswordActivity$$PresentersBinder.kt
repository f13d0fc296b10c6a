/*
 * Connects ForgotPasswordActivity's presenter field to Moxy. Moxy reads the list of presenter
 * fields, asks each field to supply a presenter through providePresenter, then calls bind to store
 * that presenter in the activity.
 */
package com.lorderel.ui.screens.auth.forgot_password

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ForgotPasswordActivity$$PresentersBinder` : PresenterBinder<ForgotPasswordActivity>() {
    /**
     * Describes the "presenter" property: its tag is null and its type is
     * ForgotPasswordPresenterImpl.
     */
    inner class presenterBinder : PresenterField<ForgotPasswordActivity>(
        "presenter",
        null,
        ForgotPasswordPresenterImpl::class.java,
    ) {
        override fun bind(target: ForgotPasswordActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            target.presenter = presenter as ForgotPasswordPresenterImpl
        }

        override fun providePresenter(delegated: ForgotPasswordActivity): MvpPresenter<*> {
            // Uses the activity's @ProvidePresenter method, so the presenter comes from Toothpick
            // rather than a no-argument constructor.
            return delegated.providePresenter()
        }
    }
    /**
     * Every call builds a new one-element list.
     */
    public override fun getPresenterFields(): MutableList<PresenterField<ForgotPasswordActivity>> = mutableListOf<PresenterField<ForgotPasswordActivity>>(presenterBinder())
}

/*
 * Connects Moxy to `PaymentActivity`'s single presenter field. It reports one field, creates the
 * presenter through the activity's `providePresenter`, and writes the instance back into the
 * activity.
 */
package com.lorderel.ui.screens.subscriptions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy finds this binder by its class name
class `PaymentActivity$$PresentersBinder` : PresenterBinder<PaymentActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentActivity>> {
        // The capacity of 1 matches the one `@InjectPresenter` field.
        val presenterFields = ArrayList<PresenterField<PaymentActivity>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() : PresenterField<PaymentActivity>(
        "presenter",
        null,
        PaymentPresenterImpl::class.java
    ) {
        override fun bind(target: PaymentActivity, presenter: MvpPresenter<*>) {
            // If Moxy supplies a presenter of a different type, this cast throws
            // `ClassCastException`.
            target.presenter = presenter as PaymentPresenterImpl
        }

        override fun providePresenter(delegated: PaymentActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

/*
 * Registers one presenter field, "presenter" with a null tag and type FeedbackPresenterImpl, for
 * FeedbackActivity. The framework gets the instance from providePresenter and then hands it to
 * bind, which stores it in the activity's field.
 */
package com.lorderel.ui.screens.feedback

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedbackActivity$$PresentersBinder` : PresenterBinder<FeedbackActivity>() {

    override fun getPresenterFields(): List<PresenterField<FeedbackActivity>> {
        val presenters = ArrayList<PresenterField<FeedbackActivity>>(1)
                    presenters.add(presenterBinder())
                                return presenters
    }

	inner class presenterBinder : PresenterField<FeedbackActivity>(
	        "presenter",
            null,
	            com.lorderel.ui.screens.feedback.FeedbackPresenterImpl::class.java
	        ) {

	    /**
	     * The cast expects the instance made for this field; any other presenter type would throw
	     * here.
	     */
	    override fun bind(target: FeedbackActivity, presenter: MvpPresenter<*>) {
	        target.presenter = presenter as com.lorderel.ui.screens.feedback.FeedbackPresenterImpl
	    }

	    /**
	     * Creation is delegated to the activity so its intent extras feed the presenter.
	     */
	    override fun providePresenter(delegated: FeedbackActivity): MvpPresenter<*>
	      = delegated.providePresenter()
	}

}

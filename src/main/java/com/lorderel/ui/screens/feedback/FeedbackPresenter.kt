/*
 * Contract for the feedback screen's Done action, which carries the rating and the review.
 */
package com.lorderel.ui.screens.feedback

interface FeedbackPresenter {
    fun onDoneClick(rating: Int, review: String)
}

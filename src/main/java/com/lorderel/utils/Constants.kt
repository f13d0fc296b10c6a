/*
 * Holds shared paging, duration, scope-key and request-code constants.
 */
package com.lorderel.utils

/**
 * Application constants
 */
object Constants {

    const val MAX_PER_PAGE: Int = 20
    const val START_PAGE: Int = 1
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 milliseconds.
     */
    const val DAYS_30: Long = 2592000000L //30 days
    const val SCOPES_APP = "Scopes#App"

    // Request Codes
    const val RC_REQUEST: Int = 200
    const val RC_SIGN_IN_GOOGLE: Int = 1000
    const val RC_SIGN_IN_APPLE: Int = 2000
    const val RC_FEED_ADD: Int = 3

}

/*
 * Request body that reports a count of watched seconds.
 */
package com.lorderel.data.models.request

data class WatchedSecondsRequest(
    var watchedSec: Int
)

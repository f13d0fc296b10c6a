/*
 * Carries one whole-number watchedSec value, with no default and no range check.
 */
package com.lorderel.data.models.request

data class TipWatchRequest(
    var watchedSec:Int
)

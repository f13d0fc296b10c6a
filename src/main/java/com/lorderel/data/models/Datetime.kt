/*
 * Serializable titled time span that stores its start and end as Long values.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Datetime(
    val title: String,
    val startDatetime: Long,
    val endDatetime: Long
) : Serializable

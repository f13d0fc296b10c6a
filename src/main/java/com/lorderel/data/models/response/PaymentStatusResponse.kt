/*
 * The result field holds the PaymentStatus directly, with no nested wrapper.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.PaymentStatus

data class PaymentStatusResponse(val result: PaymentStatus) : Response()

/*
 * An empty marker class with no fields; its type alone is the signal it sends.
 */
package com.lorderel.data.models.event

class SuccessPaymentEvent()

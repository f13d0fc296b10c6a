/*
 * Accepts a Retrofit response when its status is 2xx or its body is non-null.
 */
package com.lorderel.utils.extensions

import retrofit2.Response

fun <T> Response<T>.isSuccess(): Boolean {
    return isSuccessful || body() != null
}

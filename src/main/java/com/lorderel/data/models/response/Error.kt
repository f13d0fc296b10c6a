/*
 * Turns a failed Retrofit response into one user-facing message. from parses the error body with
 * Gson and keeps the server's message only for 422 replies. getMessage then returns that message
 * if present, otherwise the first entry of the first non-null Errors field, otherwise a generic
 * text.
 */
package com.lorderel.data.models.response

import com.google.gson.Gson
import java.io.IOException

data class Error(private var message: String?, val errors: Errors? = null) {

    companion object {
        @Throws(IOException::class)
        fun from(response: retrofit2.Response<*>): Error {
            val e: Error = if (response.errorBody() == null) {
                Error("Something went wrong...")
            } else {
                val gson = Gson()
                // Gson yields null for an empty body, which falls back to the generic text.
                gson.fromJson(response.errorBody()?.string(), Error::class.java)?.apply {
                    // Only validation errors (422) keep the server's message
                    if (response.code() != 422) {
                        message = null
                    }
                } ?: Error("Something went wrong...")
            }
            return e
        }
    }

    /**
     * Fields are checked in a fixed order rather than declaration order, so with dob = ["too
     * young"] and email = ["taken"], dob wins and "too young" is returned.
     */
    fun getMessage(): String {
        if (message != null) {
            return message!!
        }
        if (errors != null) {
            errors.dob?.let { return it.first() }
            errors.subject?.let { return it.first() }
            errors.message?.let { return it.first() }
            errors.photo?.let { return it.first() }
            errors.first_name?.let { return it.first() }
            errors.last_name?.let { return it.first() }
            errors.email?.let { return it.first() }
            errors.password?.let { return it.first() }
            errors.gender?.let { return it.first() }
            errors.city?.let { return it.first() }
            errors.old_password?.let { return it.first() }
            errors.new_password?.let { return it.first() }
            errors.review?.let { return it.first() }
        }
        // Reached when message is null and Errors is either absent or has every checked field
        // null.
        return "Something went wrong..."
    }

    /**
     * Property names match the server's snake_case keys so that Gson maps them by name, and each
     * one holds the list of messages for that input field.
     */
    data class Errors(
        val photo: List<String>?,
        val first_name: List<String>?,
        val last_name: List<String>?,
        val email: List<String>?,
        val password: List<String>?,
        val city: List<String>?,
        val gender: List<String>?,
        val dob: List<String>?,
        val subject: List<String>?,
        val message: List<String>?,
        val review: List<String>?,
        val old_password: List<String>?,
        val new_password: List<String>?,
    )
}

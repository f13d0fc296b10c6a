/*
 * Models an instructor who may be paired with a second profile, and builds display names covering
 * one or both people.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Instructor(val id: Int,
                      val firstName: String,
                      val lastName: String,
                      val photo: String?,
                      val subprofile: Instructor?,
                      var isChecked: Boolean = false,
                      var bio: String?): Serializable {

    /**
     * Paired gives first names only, e.g. "Ann & Bo"; single gives "Ann Lee " with a trailing
     * space.
     */
    val fullName: String get() {
        return if (subprofile != null) {
            firstName + " & " + subprofile.firstName
        } else {
            "$firstName $lastName "
        }
    }

    /**
     * Paired gives both full names, e.g. "Ann Lee & Bo Kim"; single has no trailing space.
     */
    fun getNames(): String {
        return if (subprofile != null) {
            firstName + " " + lastName + " & " + subprofile.firstName + " " + subprofile.lastName
        } else {
            "$firstName $lastName"
        }
    }

    /**
     * Mutates this instance and returns it, so it can be chained after copy().
     */
    fun withChecked(isChecked: Boolean): Instructor {
        this.isChecked = isChecked
        return this
    }
}

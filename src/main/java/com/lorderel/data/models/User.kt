/*
 * Models a user profile and derives display values: birthday converts dob through the asTime and
 * asTimeRequest extensions, location joins place names, and hasPhoto and fulName read photo and
 * the name parts.
 */
package com.lorderel.data.models

import com.lorderel.utils.extensions.asTime
import com.lorderel.utils.extensions.asTimeRequest
import java.util.TimeZone

data class User(
    val id: Int,
    var firstName: String,
    var lastName: String,
    var photo: String?,
    var proficiencyLevel: ProficiencyLevel?,
    var country: Country?,
    var cityString: String?,
    var dob: String?,
    var gender: Gender?,
    val roleId: Int,
    val email: String,
    val emailVerified: Boolean,
    val hasPassword: Boolean,
    val subprofile: User?,
    val emailNotificationsEnabled: Boolean
) {
    /**
     * Declared in the body, so these three fields are left out of the data class's equals,
     * hashCode, toString and copy.
     */
    var isPhotoChanged = false
    var state: State? = null
    var timezone: String = TimeZone.getDefault().id

    var birthday: String?
        get() = dob?.asTime
        set(value) {
            dob = if (value != null) value.asTimeRequest else null
        }

    /**
     * A ", " is added only after earlier text, so country Spain with city Madrid and no state
     * gives "Spain, Madrid"; all null gives an empty string.
     */
    val location: String get() {
        val location = StringBuilder()

        country?.let {
            location.append(country?.name)
        }

        if (state != null) {
            if (location.isNotEmpty()) location.append(", ")
            location.append(state?.name)
        }

        if (cityString != null) {
            if (location.isNotEmpty()) location.append(", ")
            location.append(cityString)
        }

        return location.toString()
    }

    val hasPhoto: Boolean
        get() = photo != null

    val fulName: String
        get() = "$firstName $lastName"
}

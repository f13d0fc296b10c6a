/*
 * Request bodies for user endpoints: UserRequest holds the editable profile fields, and the nested
 * classes carry single-value bodies for a promocode, a notification toggle and photo deletion.
 */
package com.lorderel.data.models.request

import com.lorderel.data.models.User

data class UserRequest(
    var firstName: String,
    var lastName: String,
    var country: Int?,
    var state: Int?,
    var cityString: String?,
    var dob: String?,
    var gender: Int?,
    var proficiencyLevel: Int?,
) {

    companion object {
        /**
         * Each nested object (country, state, gender, proficiency level) is reduced to its id, and
         * a null object stays null rather than failing.
         */
        fun fromUser(user: User) = UserRequest(
            firstName = user.firstName,
            lastName = user.lastName,
            country = user.country?.id,
            state = user.state?.id,
            cityString = user.cityString,
            dob = user.dob,
            gender = user.gender?.id,
            proficiencyLevel = user.proficiencyLevel?.id,
        )
    }


    data class SetPromocodeRequest(val promocode: String)
    data class TurnNotifications(var enable: Boolean)
    data class DeletePhoto(var photo: String? = null)
}

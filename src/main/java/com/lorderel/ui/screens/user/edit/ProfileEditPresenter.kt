/*
 * Declares the calls that the profile editing screen hands to its presenter: edits to the text
 * fields, clicks and selections for level, gender, avatar, country, state, birthday and timezone,
 * and the final save. Each picker has a click method paired with a ...Selected method that carries
 * the chosen value.
 */
package com.lorderel.ui.screens.user.edit

import android.net.Uri
import com.lorderel.data.models.Country
import com.lorderel.data.models.Gender
import com.lorderel.data.models.ProficiencyLevel
import com.lorderel.data.models.State

interface ProfileEditPresenter {
    fun onSaveClick(firstName: String, lastName: String, birthday: String, city: String)
    fun onLevelClick()
    fun onLevelSelected(level: ProficiencyLevel)
    fun onGenderClick()
    fun onGenderSelected(gender: Gender)
    fun onAvatarClick()
    fun onAvatarDeleteClick()
    fun onAvatarActionClick(actionId: Int)
    fun onCountryClick()
    fun onStateClick()
    fun onCountrySelected(country: Country)
    fun onStateSelected(state: State)
    fun onFirstNameChange(firstName: String)
    fun onLastNameChange(lastName: String)
    fun onCityChange(city: String)
    fun onBirthdayChange(birthday: String)
    fun onBirthdayClick()
    fun onBirthdaySelected(data: String)
    fun onTimezonesClick()
    fun onTimezoneSelected(timezone: String)
    fun onAvatarSelected(uri: Uri)
}

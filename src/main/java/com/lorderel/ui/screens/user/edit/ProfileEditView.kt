package com.lorderel.ui.screens.user.edit

import android.net.Uri
import com.lorderel.base.BaseView
import com.lorderel.data.models.Country
import com.lorderel.data.models.Gender
import com.lorderel.data.models.ProficiencyLevel
import com.lorderel.data.models.State
import com.lorderel.data.models.User

/**
 * Contract for the profile editing screen. Every call goes through the view state below, which
 * queues it and replays it to any view that attaches later.
 */
interface ProfileEditView : BaseView {
    fun showProfile(user: User)
    fun showAvatar(url: String)
    fun showAvatar(uri: Uri)
    fun showCalendar(currentData: String?)
    /**
     * The queued command keeps the same list object. Changes made to a list after this call will
     * show when the command is replayed.
     */
    fun showGenders(current: Gender?, genders: List<Gender>)
    fun openGallery()
    fun showLevels(level: ProficiencyLevel?, levels: List<ProficiencyLevel>)
    fun showStates(state: State?, states: List<State>)
    fun showCountries(country: Country?, countries: List<Country>)
    fun showTimezones(timeZone: String)
    /**
     * hasPhoto lets the view decide which avatar actions to offer, for example whether to show a
     * remove option when no photo exists.
     */
    fun showAvatarActions(hasPhoto: Boolean)
}

/*
 * Drives the profile edit screen: on first attach it loads the user in the background and keeps it
 * in `user`, which every later handler edits in place. Text fields write straight into that
 * object, while picker selections also redraw the whole form through showProfile. Saving copies
 * the final field values in, then sends the photo request (if the avatar changed) and after it the
 * user update. A successful update notifies Bus, makes the saved timezone the default and closes
 * the screen. All work runs through runOnBg with a loading dialog, and results come back on the UI
 * thread.
 */
package com.lorderel.ui.screens.user.edit

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Country
import com.lorderel.data.models.Gender
import com.lorderel.data.models.ProficiencyLevel
import com.lorderel.data.models.State
import com.lorderel.data.models.User
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.UserResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Bus
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import java.util.TimeZone
import javax.inject.Inject

@InjectViewState
class ProfileEditPresenterImpl @Inject constructor(private val repository: LorderelRepository) : BasePresenter<ProfileEditView>(), ProfileEditPresenter {
	
	/**
	 * Assigned only in proceedSuccessUser, so any handler that touches it before the first fetch
	 * succeeds throws UninitializedPropertyAccessException.
	 */
	lateinit var user: User
	/**
	 * A picked image that is kept here and shown, but is uploaded only when save is clicked.
	 */
	var newAvatarUri: Uri? = null
	
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		fetchData()
	}
	
	override fun fetchData() {
		super.fetchData()
		fetchUser()
	}
	
	override fun onAvatarDeleteClick() {
		// Clearing both the stored photo and the pending pick means the next save deletes the
		// photo on the server.
		user.photo = null
		user.isPhotoChanged = true
		newAvatarUri = null
		viewState.showAvatar("")
	}
	
	override fun onAvatarSelected(uri: Uri) {
		newAvatarUri = uri
		viewState.showAvatar(uri)
	}
	
	override fun onFirstNameChange(firstName: String) {
		user.firstName = firstName
	}
	
	override fun onLastNameChange(lastName: String) {
		user.lastName = lastName
	}
	
	override fun onCityChange(city: String) {
		user.cityString = city
	}
	
	/**
	 * Keeps the birthday once the mask holds a whole date (MM/dd/yyyy); an emptied field clears it.
	 */
	override fun onBirthdayChange(birthday: String) {
		// A partial entry such as "03/1" (length 4) is ignored and the last full date stays, while
		// "" stores null.
		if (birthday.isEmpty() || birthday.length == 10) user.birthday = birthday.ifEmpty { null }
	}
	
	override fun onLevelSelected(level: ProficiencyLevel) {
		user.proficiencyLevel = level
		viewState.showProfile(user)
	}
	
	override fun onCountrySelected(country: Country) {
		// The state and city chosen under the previous country are dropped, so they must be picked
		// again.
		user.country = country
		user.state = null
		user.cityString = null
		viewState.showProfile(user)
	}
	
	override fun onStateSelected(state: State) {
		user.state = state
		user.cityString = null
		viewState.showProfile(user)
	}
	
	override fun onTimezoneSelected(timezone: String) {
		user.timezone = timezone
		viewState.showProfile(user)
	}
	
	override fun onBirthdaySelected(data: String) {
		user.dob = data
		viewState.showProfile(user)
	}
	
	override fun onAvatarClick() {
		// The flag tells the view whether there is an avatar, newly picked or already stored.
		viewState.showAvatarActions(newAvatarUri != null || !user.photo.isNullOrEmpty())
	}
	
	override fun onAvatarActionClick(actionId: Int) {
		// 0 opens the gallery, 1 deletes the avatar
		when (actionId) {
			0 -> viewState.openGallery()
			1 -> onAvatarDeleteClick()
		}
	}
	
	override fun onSaveClick(firstName: String, lastName: String, birthday: String, city: String) {
		user.firstName = firstName
		user.lastName = lastName
		// An empty field is stored as null, the same as in onBirthdayChange.
		user.birthday = if (birthday.isEmpty()) null else birthday
		user.cityString = city
		
		// Copied into a local val so that the null check and the upload both use one value, even
		// though the property is mutable.
		val newAvatarUri = this.newAvatarUri
		
		// With a new or deleted avatar the photo request (a null uri deletes) runs first and the
		// user update follows only on its success; a failed one leaves the user unsaved.
		if (newAvatarUri != null || user.isPhotoChanged) updatePhotoAndUser(newAvatarUri) else updateUser()
	}
	
	override fun onCountryClick() {
		// Does nothing while the repository dictionary has no countries, and the same holds for
		// the other dictionary pickers.
		repository.dictionary.countries?.let { viewState.showCountries(user.country, it) }
	}
	
	override fun onStateClick() {
		repository.dictionary.states?.let { viewState.showStates(user.state, it) }
	}
	
	override fun onTimezonesClick() {
		viewState.showTimezones(user.timezone)
	}
	
	override fun onLevelClick() {
		repository.dictionary.proficiencyLevel?.let { viewState.showLevels(user.proficiencyLevel, it) }
	}
	
	override fun onBirthdayClick() {
		viewState.showCalendar(user.dob)
	}
	
	override fun onGenderSelected(gender: Gender) {
		user.gender = gender
		viewState.showProfile(user)
	}
	
	override fun onGenderClick() {
		repository.dictionary.genders?.let { viewState.showGenders(user.gender, it) }
	}
	
	/**
	 * Fetch user
	 */
	private fun fetchUser() =
			runOnBg(viewState::showDialogLoading) {
				// The dialog is shown before the background call and hidden on the UI thread
				// before the result is handled.
				repository.user().letOnUI(viewState::hideDialogLoading) { result ->
					when (result) {
						is UserResult.Success -> proceedSuccessUser(result.user)
						is UserResult.Unauthorized -> proceedUnauthorized()
						is UserResult.Offline -> viewState.showOffline()
						is UserResult.Failure -> proceedFailed(result.error)
					}
				}
			}
	
	internal fun proceedSuccessUser(newUser: User) {
		user = newUser
		// The fetched timezone is replaced with the device's default zone, so the form starts with
		// that zone unless the user picks another.
		user.timezone = TimeZone.getDefault().id
		viewState.showProfile(user)
		viewState.showAvatar(user.photo ?: "")
		viewState.showContent()
	}
	
	/**
	 * Update user photo
	 *
	 * @param newAvatar [Uri], null to delete the photo
	 */
	private fun updatePhotoAndUser(newAvatar: Uri?) =
			runOnBg(viewState::showDialogLoading) {
				// A null uri asks the repository to delete the photo, and only Success goes on to
				// updateUser.
				repository.updateUserPhoto(newAvatar).letOnUI(viewState::hideDialogLoading) { result ->
					when (result) {
						is Result.Success -> proceedSuccessUpdatePhotoAndUser()
						is Result.Unauthorized -> proceedUnauthorized()
						is Result.Offline -> proceedOffline()
						is Result.Failure -> proceedFailed(result.error)
					}
				}
			}
	
	/**
	 * Success of the photo request chains into the user update, which sends the already edited
	 * `user`.
	 */
	internal fun proceedSuccessUpdatePhotoAndUser() = updateUser()
	
	
	/**
	 * Update [User]
	 */
	private fun updateUser() =
			runOnBg(viewState::showDialogLoading) {
				repository.updateUser(user).letOnUI(viewState::hideDialogLoading) { result ->
					when (result) {
						is Result.Success -> proceedSuccessUpdateUser()
						is Result.Unauthorized -> proceedUnauthorized()
						is Result.Offline -> proceedOffline()
						is Result.Failure -> proceedFailed(result.error)
					}
				}
			}
	
	
	internal fun proceedSuccessUpdateUser() {
		Bus.updateUser()
		// Makes the saved zone the default for the whole process, and TimeZone.getTimeZone falls
		// back to GMT for an id it does not know.
		TimeZone.setDefault(TimeZone.getTimeZone(user.timezone))
		viewState.closeScreen("User is updated")
	}
}

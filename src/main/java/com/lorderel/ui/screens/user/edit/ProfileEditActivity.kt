/*
 * Runs the profile edit screen as the Moxy view for ProfileEditPresenterImpl. onCreate inflates
 * the view binding, then setupUI wires each text field's edits and each button's clicks to
 * presenter calls. The presenter answers through the view methods: showProfile fills the fields,
 * and each picker method opens a chooser whose choice goes back to a matching presenter callback.
 * Save hands the presenter the current text of the four text fields.
 */
package com.lorderel.ui.screens.user.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Country
import com.lorderel.data.models.Gender
import com.lorderel.data.models.ProficiencyLevel
import com.lorderel.data.models.State
import com.lorderel.data.models.User
import com.lorderel.databinding.ActivityProfileEditBinding
import com.lorderel.utils.extensions.addMaskBirthday
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.onTextChanged
import com.lorderel.utils.extensions.pickPictureFromGallery
import com.lorderel.utils.extensions.showActionsPhoto
import com.lorderel.utils.extensions.showCalendar
import com.lorderel.utils.extensions.showCountries
import com.lorderel.utils.extensions.showGenders
import com.lorderel.utils.extensions.showLevels
import com.lorderel.utils.extensions.showStates
import com.lorderel.utils.extensions.showTimezones
import com.lorderel.utils.extensions.showed
import com.lorderel.utils.extensions.text
import org.jetbrains.anko.intentFor
import toothpick.Toothpick

class ProfileEditActivity : BaseActivity(), ProfileEditView {


    /**
     * This is assigned in onCreate, so reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProfileEditBinding

    /**
     * Moxy fills this through ProfileEditActivity$$PresentersBinder, which casts the instance
     * returned by providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ProfileEditPresenterImpl

    companion object {
        fun intent(ctx: Context): Intent = ctx.intentFor<ProfileEditActivity>()
    }

    /**
     * The presenter comes from the Toothpick scope named Scopes#App, and the !! throws
     * NullPointerException if that lookup yields null.
     */
    @ProvidePresenter
    fun providePresenter(): ProfileEditPresenterImpl =
        Toothpick.openScope("Scopes#App").getInstance(ProfileEditPresenterImpl::class.java)!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and setupUI, because both read its views.
        binding = ActivityProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.etFirstName.onTextChanged(presenter::onFirstNameChange)
        binding.etLastName.onTextChanged(presenter::onLastNameChange)
        binding.etCity.onTextChanged(presenter::onCityChange)
        // The birthday field gets an input mask whose changes go to onBirthdayChange, and tapping
        // the field also asks the presenter to open the calendar.
        binding.etBirthday.addMaskBirthday(presenter::onBirthdayChange)
        binding.etBirthday.onClick {
            presenter.onBirthdayClick()
        }

        binding.ivAvatar.onClick {
            presenter.onAvatarClick()
        }

        binding.btnLevel.onClick {
            presenter.onLevelClick()
        }
        binding.btnCountry.onClick {
            presenter.onCountryClick()
        }
        binding.btnState.onClick {
            presenter.onStateClick()
        }
        binding.btnGender.onClick {
            presenter.onGenderClick()
        }
        binding.btnTimezone.onClick {
            presenter.onTimezonesClick()
        }

        // Typed text already reaches the presenter as it changes (so a picker's redraw keeps it);
        // save sends the fields' text once more.
        binding.btnSave.onClick {
            presenter.onSaveClick(
                binding.etFirstName.text(),
                binding.etLastName.text(),
                binding.etBirthday.text(),
                binding.etCity.text()
            )
        }

    }

    /**
     * After the base retry handling runs, the presenter is asked to fetch its data again.
     */
    override fun onRetryClick() {
        super.onRetryClick()
        presenter.fetchData()
    }


    /**
     * Null optional values are shown as empty strings, so a repeat call overwrites earlier text
     * instead of leaving it in place.
     */
    override fun showProfile(user: User) {
        binding.etFirstName.setText(user.firstName)
        binding.etLastName.setText(user.lastName)

        binding.btnLevel.text = user.proficiencyLevel?.name ?: ""
        binding.btnCountry.text = user.country?.name ?: ""
        binding.etCity.setText(user.cityString ?: "")
        binding.btnState.text = user.state?.name ?: ""
        // The state picker only applies to US addresses
        binding.btnState.showed(user.country?.name == "United States")
        binding.etBirthday.setText(user.birthday ?: "")
        binding.btnGender.text = user.gender?.name ?: ""
        binding.btnTimezone.text = user.timezone

    }

    override fun showAvatar(url: String) {
        binding.ivAvatar.loadAvatar(url)
    }

    override fun showAvatar(uri: Uri) {
        binding.ivAvatar.loadAvatar(uri)
    }

    /**
     * Each picker receives a presenter callback, so the chosen level returns through
     * onLevelSelected. The methods below do the same for countries, states, birthday, genders and
     * timezones.
     */
    override fun showLevels(level: ProficiencyLevel?, levels: List<ProficiencyLevel>) {
        showLevels(level, levels, presenter::onLevelSelected)
    }

    override fun showCountries(country: Country?, countries: List<Country>) {
        showCountries(country, countries, presenter::onCountrySelected)
    }

    override fun showStates(state: State?, states: List<State>) {
        showStates(state, states, presenter::onStateSelected)
    }

    override fun showCalendar(currentData: String?) {
        showCalendar(currentData, presenter::onBirthdaySelected)
    }

    override fun showGenders(current: Gender?, genders: List<Gender>) {
        showGenders(current, genders, presenter::onGenderSelected)
    }

    override fun showTimezones(timeZone: String) {
        showTimezones(timeZone, presenter::onTimezoneSelected)
    }

    /**
     * hasPhoto goes to the photo action chooser, and the picked action is passed to
     * onAvatarActionClick.
     */
    override fun showAvatarActions(hasPhoto: Boolean) {
        showActionsPhoto(hasPhoto, presenter::onAvatarActionClick)
    }

    override fun openGallery() {
        // The picked image reaches onAvatarSelected through this callback.
        pickPictureFromGallery {
            presenter.onAvatarSelected(it)
        }
    }

}

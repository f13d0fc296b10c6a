/*
 * Displays a user's profile and forwards the toolbar edit tap, the password tap and the logout tap
 * to a Moxy presenter taken from the Toothpick app scope. The presenter supplies data through
 * showProfile, and a retry asks it to fetch again.
 */
package com.lorderel.ui.screens.user.profile

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.User
import com.lorderel.databinding.ActivityProfileBinding
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.onClick
import toothpick.Toothpick
import java.util.TimeZone

class ProfileActivity : BaseActivity(), ProfileView {
    lateinit var binding: ActivityProfileBinding

    @InjectPresenter
    lateinit var presenter: ProfilePresenterImpl

    /**
     * Moxy calls this through the generated binder, so the presenter instance comes from the
     * "Scopes#App" Toothpick scope.
     */
    @ProvidePresenter
    fun providePresenter(): ProfilePresenterImpl {
        return Toothpick.openScope("Scopes#App").getInstance(ProfilePresenterImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.menu.menu_profile, presenter::onEditClick)
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnResetPassword.onClick {
            presenter.onResetPasswordClick()
        }
        binding.btnLogout.onClick {
            presenter.onLogOutClick()
        }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        // Reloads through the presenter after the base class has handled the retry.
        presenter.fetchData()
    }

    override fun showProfile(user: User) {
        binding.ivAvatar.loadAvatar(user.photo)
        binding.tvName.setText(user.fulName)
        // A missing location, birthday, level or gender each falls back to "-".
        binding.tvLocation.setText(user.location ?: "-")
        binding.tvBirthday.setText(user.birthday ?: "-")
        binding.tvProficiencyLevel.setText(user.proficiencyLevel?.name ?: "-")
        binding.tvGender.setText(user.gender?.name ?: "-")
        // The label depends on hasPassword: "Reset password" when the user has one, "Set password"
        // otherwise.
        binding.btnResetPassword.setText(if (user.hasPassword) "Reset password" else "Set password")
        // The timezone shown is the device's default zone, not a value taken from User.
        binding.tvTimezone.setText(TimeZone.getDefault().id)
    }
}

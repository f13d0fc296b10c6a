/*
 * Hosts the main screen: a toolbar with a drawer toggle, a drawer showing the user's profile and a
 * notifications switch, and bottom navigation, acting as MainView for MainPresenterImpl. User
 * actions such as drawer items, tab taps, switch changes, dialog answers and retry are forwarded
 * to the presenter. The presenter answers through showProfile, showTitle, startLive and the other
 * view methods. The presenter comes from the Toothpick app scope via providePresenter, and
 * onCreate must set up the binding before any view method touches it.
 */
package com.lorderel.ui.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.User
import com.lorderel.data.preferences.Preferences
import com.lorderel.databinding.ActivityMainBinding
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.showDialogTurnNotifications
import com.lorderel.utils.extensions.startBlink
import com.lorderel.utils.extensions.stopBlink
import toothpick.Toothpick

class MainActivity : BaseActivity(), MainView {

    @InjectPresenter
    lateinit var presenter: MainPresenterImpl

    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK makes this activity the root of a fresh task, so every
         * activity already in that task is dropped.
         */
        fun intent(ctx: Context): Intent = Intent(ctx, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Each tab's icon keeps its own colours (checked and not); only the live item is tinted, by startLive.
        binding.navigationBottom.itemIconTintList = null
        setupUI()
        setupDrawer()
        // The live tab starts in its normal, non-blinking style until the presenter calls
        // startLive(true).
        setupNavigation(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the saved isPaymentShowed flag on destroy, so the next MainActivity starts with
        // it false.
        Preferences(this).isPaymentShowed = false
    }

    override fun onRetryClick() {
        super.onRetryClick()
        presenter.fetchData()
    }

    fun onMenuItemClick(item: View) {
        binding.drawer.closeDrawer(Gravity.LEFT)
        // Drawer item views carry their menu key in the view tag; a view whose tag is not a String
        // throws ClassCastException here.
        presenter.onMenuItemClick(item.tag as String)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment in the manager gets the result and must check for itself whether the
        // request code is its own.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showProfile(user: User) {
        binding.ivAvatar.loadAvatar(user.photo)
        binding.tvName.text = user.fulName
        // A missing location is shown as "-".
        binding.tvLocation.text = user.location ?: "-"
        // The listener is swapped for a no-op while the state is loaded from the user, so showing
        // the profile doesn't send a toggle back to the presenter; the real listener is restored
        // right after.
        binding.switchNotifications.setOnCheckedChangeListener { _, _ -> }
        binding.switchNotifications.isChecked = user.emailNotificationsEnabled
        binding.switchNotifications.setOnCheckedChangeListener { _, isChecked -> presenter.onTurnNotifications(isChecked) }
    }

    override fun showTitle(title: String) {
        binding.toolbar?.title = title
    }

    override fun showTitle(title: Int) {
        binding.toolbar?.setTitle(title)
    }

    override fun setupNavigation(hasLive: Boolean) {
        binding.navigationBottom.setOnNavigationItemSelectedListener { menuItem ->
            presenter.onNavigationItemClick(menuItem.itemId)
            // Returning true lets the tapped item show as selected.
            true
        }
        startLive(hasLive)
    }

    // Recolors the third bottom navigation item and toggles its blinking
    override fun startLive(hasLive: Boolean) {
        if (hasLive) {
            // The navigation view's first child is its menu view, and index 2 of that is the third
            // tab; these casts and indexes depend on that layout.
            val menu = (binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView)[2] as BottomNavigationItemView
            menu.setIconTintList(ContextCompat.getColorStateList(this, R.color.color_navigation_live))
            (binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView).also { menuView ->
                val menuItemView = menuView[2] as BottomNavigationItemView
                menuItemView.setTextColor(ContextCompat.getColorStateList(this, R.color.color_navigation_live))
            }
            (binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView)[2].startBlink()
        } else {
            // Same path as the live branch, but it restores the normal colours and stops the
            // blinking.
            val menu = (binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView)[2] as BottomNavigationItemView
            menu.setIconTintList(ContextCompat.getColorStateList(this, R.color.color_navigation))
            (binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView).also { menuView ->
                val menuItemView = menuView[2] as BottomNavigationItemView
                menuItemView.setTextColor(ContextCompat.getColorStateList(this, R.color.color_navigation))
            }
            (binding.navigationBottom.getChildAt(0) as BottomNavigationMenuView)[2].stopBlink()
        }
    }

    override fun setTurnNotifications(isChecked: Boolean) {
        // Uses the same listener swap as showProfile, so a state pushed by the presenter doesn't
        // call onTurnNotifications again.
        binding.switchNotifications.setOnCheckedChangeListener { _, _ -> }
        binding.switchNotifications.isChecked = isChecked
        binding.switchNotifications.setOnCheckedChangeListener { _, isChecked -> presenter.onTurnNotifications(isChecked) }
    }

    override fun showAlertTurnNotifications() {
        // The first lambda asks the presenter to turn notifications on, and the trailing one
        // reports a cancel.
        showDialogTurnNotifications({
            presenter.onTurnNotifications(true)
        })
        {
            presenter.onCancelTurnNotifications()
        }
    }

    override fun enableBottomNavigationIcon(itemId: Int) {
        // Setting selectedItemId also fires the listener from setupNavigation, so the presenter
        // receives onNavigationItemClick for this id.
        binding.navigationBottom.selectedItemId = itemId
    }

    private fun setupDrawer() {
        // The toggle ties the drawer to the toolbar's navigation button, and syncState matches its
        // icon to the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, binding.drawer,
                binding.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        binding.drawer.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * Moxy calls this through the presenter binder, and the presenter is taken from the Toothpick
     * scope named "Scopes#App" rather than built here.
     */
    @ProvidePresenter
    fun providePresenter(): MainPresenterImpl =
            Toothpick.openScope("Scopes#App").getInstance(MainPresenterImpl::class.java)
}

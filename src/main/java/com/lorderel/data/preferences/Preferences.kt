/*
 * Persists app session data and UI flags in the default SharedPreferences, with one key per
 * property. Each getter reads its stored value with a default, and each setter writes at once
 * through an asynchronous apply(). The signed-in user is kept as Gson JSON. hasToken is derived
 * from the stored token rather than kept under a key of its own. clear() drops only the onboarding
 * flag and the token, leaving the other keys in place.
 */
package com.lorderel.data.preferences

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.lorderel.data.models.User
import com.lorderel.data.preferences.Preferences.Constants.PREF_NEW_TOKEN
import com.lorderel.data.preferences.Preferences.Constants.PREF_ONBOARDING_SHOWED
import com.lorderel.data.preferences.Preferences.Constants.PREF_PAYMENT_SHOWED
import com.lorderel.data.preferences.Preferences.Constants.PREF_PUSH_TOKEN
import com.lorderel.data.preferences.Preferences.Constants.PREF_TIME_TURN_NOTIFICATION
import com.lorderel.data.preferences.Preferences.Constants.PREF_TOKEN
import com.lorderel.data.preferences.Preferences.Constants.PREF_USER

class Preferences(ctx: Context) {

    /**
     * Default shared preferences for the context's package; PREFERENCES_NAME is not used to pick a
     * file here, only to prefix keys.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(ctx)

    var user: User?
        get() = Gson().fromJson(preferences.getString(PREF_USER, ""), User::class.java)
        set(value) = preferences.edit().putString(PREF_USER, Gson().toJson(value)).apply()

    val hasToken: Boolean
        get() = token.isNotEmpty()

    var isOnboardingShowed: Boolean
        get() = preferences.getBoolean(PREF_ONBOARDING_SHOWED, false)
        set(value) = preferences.edit().putBoolean(PREF_ONBOARDING_SHOWED, value).apply()

    var timeTurnOffNotification: Long
        get() = preferences.getLong(PREF_TIME_TURN_NOTIFICATION, -1)
        set(value) = preferences.edit().putLong(PREF_TIME_TURN_NOTIFICATION, value).apply()

    var newToken: Boolean
        get() = preferences.getBoolean(PREF_NEW_TOKEN, false)
        set(value) = preferences.edit().putBoolean(PREF_NEW_TOKEN, value).apply()

    var token: String
        get() = preferences.getString(PREF_TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(PREF_TOKEN, value).apply()

    var pushToken: String
        get() = preferences.getString(PREF_PUSH_TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(PREF_PUSH_TOKEN, value).apply()

    var isPaymentShowed: Boolean
        get() = preferences.getBoolean(PREF_PAYMENT_SHOWED, false)
        set(value) = preferences.edit().putBoolean(PREF_PAYMENT_SHOWED, value).apply()

    fun clear() {
        // Two separate edits, each applied on its own; the user, push token, new-token, payment
        // and notification-time keys survive this call.
        preferences.edit().remove(PREF_ONBOARDING_SHOWED).apply()
        preferences.edit().remove(PREF_TOKEN).apply()
    }

    object Constants {
        /**
         * Every key below is this name plus a suffix, for example the token key becomes
         * roseestr-preferences-PREF_TOKEN.
         */
        const val PREFERENCES_NAME = "roseestr-preferences"
        const val PREF_ONBOARDING_SHOWED = "${PREFERENCES_NAME}-PREF_ONBOARDING_SHOWED"
        const val PREF_TOKEN = "${PREFERENCES_NAME}-PREF_TOKEN"
        const val PREF_PUSH_TOKEN = "${PREFERENCES_NAME}-PREF_PUSH_TOKEN"
        const val PREF_TIME_TURN_NOTIFICATION = "${PREFERENCES_NAME}-PREF_TIME_TURN_NOTIFICATION"
        const val PREF_USER = "${PREFERENCES_NAME}-PREF_USER"
        const val PREF_NEW_TOKEN = "${PREFERENCES_NAME}-PREF_NEW_TOKEN"
        const val PREF_PAYMENT_SHOWED = "${PREFERENCES_NAME}-PREF_PAYMENT_SHOWED"
    }
}

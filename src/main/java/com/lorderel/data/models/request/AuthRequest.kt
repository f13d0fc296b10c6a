/*
 * Holds the request payload shapes for account calls as nested data classes; the four sign-in
 * shapes also carry device details that are filled from Build by default.
 */
package com.lorderel.data.models.request

import android.os.Build

class AuthRequest {

    /**
     * When omitted, the device fields are read from Build at construction, so deviceName becomes
     * brand and model joined by a space, and deviceToken stays "-".
     */
    data class SignUpRequest(
        var firstName: String,
        var lastName: String,
        var email: String,
        var password: String,
        var deviceOs: String = "android",
        var deviceOsVersion: String = Build.VERSION.RELEASE,
        var deviceName: String = "${Build.BRAND} ${Build.MODEL}",
        var deviceToken: String = "-"
    )

    data class LoginRequest(
        var email: String,
        var password: String,
        var deviceOs: String = "android",
        var deviceOsVersion: String = Build.VERSION.RELEASE,
        var deviceName: String = "${Build.BRAND} ${Build.MODEL}",
        var deviceToken: String = "-"
    )

    /**
     * Has the same device fields as LoginRequest, with an idToken instead of email and password;
     * AppleRequest has the identical shape.
     */
    data class GoogleRequest(
        var idToken: String,
        var deviceOs: String = "android",
        var deviceOsVersion: String = Build.VERSION.RELEASE,
        var deviceName: String = "${Build.BRAND} ${Build.MODEL}",
        var deviceToken: String = "-"
    )

    data class AppleRequest(
        var idToken: String,
        var deviceOs: String = "android",
        var deviceOsVersion: String = Build.VERSION.RELEASE,
        var deviceName: String = "${Build.BRAND} ${Build.MODEL}",
        var deviceToken: String = "-"
    )

    data class ForgotPasswordRequest(
        val email: String,
    )

    /**
     * Carries only the token, without the other device fields.
     */
    data class SetTokenRequest(
        val deviceToken: String,
    )

    data class SetPasswordRequest(
        val password: String,
    )

    data class ChangePasswordRequest(
        val oldPassword: String,
        val newPassword: String,
    )



}

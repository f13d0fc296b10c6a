package com.lorderel.repositories

import com.lorderel.data.models.request.AuthRequest
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.result.Result
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import java.net.UnknownHostException

// Authentication calls (sign up, login, Google OAuth, logout, and password handling),
// which call the API and store or clear the session token in preferences.

class LorderelRepositoryImpl(
    private val api: LorderelAPI,
    private val preferences: Preferences
) : LorderelRepository {

    // ─────────────────────────────────────────────────────────────────────────
    //  AUTH
    // ─────────────────────────────────────────────────────────────────────────

    override suspend fun signUp(
        firstName: String,
        lastName:  String,
        email:     String,
        password:  String
    ): Result = safeCall {
        val response = api.registerAsync(
            AuthRequest.SignUpRequest(firstName, lastName, email, password)
        ).await()

        return@safeCall when {
            response.isSuccessful -> {
                // A success response without a token throws here, so the token is stored only when
                // present and the thrown error goes to safeCall instead of returning Success.
                preferences.setToken(response.body()?.result?.token?.token!!)
                Result.Success
            }
            else -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun login(
        email:    String,
        password: String
    ): Result = safeCall {
        val response = api.loginAsync(
            AuthRequest.LoginRequest(email, password)
        ).await()

        return@safeCall when {
            response.isSuccessful -> {
                // Same rule as sign up: a missing token in a successful body throws rather than
                // storing null.
                preferences.setToken(response.body()?.result?.token?.token!!)
                Result.Success
            }
            else -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun oauthGoogle(token: String): Result = safeCall {
        val response = api.oauthGoogleAsync(
            AuthRequest.GoogleRequest(token)
        ).await()

        return@safeCall when {
            response.isSuccessful -> {
                preferences.setToken(response.body()?.result?.token?.token!!)
                Result.Success
            }
            else -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun logout(): Result = safeCall {
        // The current stored token is sent, so this needs a prior login, sign up or Google OAuth.
        val response = api.logoutAsync(preferences.getToken()).await()

        return@safeCall when {
            response.isSuccessful -> {
                // The session is cleared only after the server accepts the logout; any failure
                // keeps the token so the call can be retried.
                preferences.clear()
                Result.Success
            }
            // A 401 leaves preferences untouched, so the stored token stays until the caller
            // reacts to Unauthorized.
            response.code() == 401 -> Result.Unauthorized
            else                   -> Result.Failure(Error.from(response))
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  PASSWORD
    // ─────────────────────────────────────────────────────────────────────────

    override suspend fun forgotPassword(email: String): Result = safeCall {
        val response = api.forgotPasswordAsync(
            AuthRequest.ForgotPasswordRequest(email)
        ).await()

        return@safeCall when {
            // Success means only that the server accepted the request; no token is stored and the
            // session is unchanged.
            response.isSuccessful -> Result.Success
            else                  -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun setPassword(newPassword: String): Result = safeCall {
        val response = api.setPasswordAsync(
            AuthRequest.SetPasswordRequest(newPassword),
            preferences.getToken()
        ).await()

        return@safeCall when {
            response.isSuccessful   -> Result.Success
            // 401 is checked before the generic failure so an expired or missing token comes back
            // as Unauthorized, not as a parsed error.
            response.code() == 401  -> Result.Unauthorized
            else                    -> Result.Failure(Error.from(response))
        }
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Result = safeCall {
        val response = api.changePasswordAsync(
            AuthRequest.ChangePasswordRequest(oldPassword, newPassword),
            preferences.getToken()
        ).await()

        return@safeCall when {
            response.isSuccessful   -> Result.Success
            response.code() == 401  -> Result.Unauthorized
            else                    -> Result.Failure(Error.from(response))
        }
    }

}

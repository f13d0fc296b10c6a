// Stand-in for Google Sign-In (the service can't be had here): only the calls the app makes, written from its callers.
// The account comes only from the result Intent handed to onActivityResult, read from its extras:
//   "idToken" -> GoogleSignInAccount.idToken, "email" -> GoogleSignInAccount.email.
// A result with neither (or no Intent) is a failed Task whose exception is an ApiException
// with status 12501 (sign-in cancelled). signInIntent has the action SIGN_IN_ACTION, which no app handles.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount(val idToken: String?, val email: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?, val emailRequested: Boolean) {
    class Builder {
        private var clientId: String? = null
        private var email = false

        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }

        fun requestEmail() = apply { email = true }

        fun build() = GoogleSignInOptions(clientId, email)
    }
}

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.SIGN_IN_ACTION)
            .putExtra("serverClientId", options.serverClientId)
            .putExtra("requestEmail", options.emailRequested)

    /** Nothing is cached here, so there is nothing to sign out of. */
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

object GoogleSignIn {
    const val SIGN_IN_ACTION = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN"
    private const val SIGN_IN_CANCELLED = 12501

    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val idToken = data?.getStringExtra("idToken")
        val email = data?.getStringExtra("email")
        if (idToken == null && email == null) {
            return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        }
        return Tasks.forResult(GoogleSignInAccount(idToken, email))
    }
}

// Stand-in for Google One Tap sign-in (com.google.android.gms:play-services-auth, which no registry
// here serves): a sign-in service, not rebuilt. beginSignIn hands back a pending intent for the
// account picker that a device would show; the credential is read from the result intent that the
// picker (or whoever answers in its place) returns, under SignInCredential.EXTRA_GOOGLE_ID_TOKEN.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context.applicationContext)
}

class SignInClient internal constructor(private val context: Context) {
    /**
     * Completes at once with a pending intent and never fails, whereas the Play services client
     * can fail, for instance when no eligible account exists; of the request, only the server
     * client id is used.
     */
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val picker = Intent(ACTION_SIGN_IN).setPackage(context.packageName)
            .putExtra(EXTRA_SERVER_CLIENT_ID, request.googleIdTokenRequestOptions.serverClientId)
        return Tasks.forResult(BeginSignInResult(PendingIntent.getActivity(context, 0, picker, PendingIntent.FLAG_IMMUTABLE)))
    }

    @Throws(ApiException::class)
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val idToken = data?.getStringExtra(SignInCredential.EXTRA_GOOGLE_ID_TOKEN)
            ?: throw ApiException(Status(CommonStatusCodes.CANCELED, "No Google credential in the result"))
        return SignInCredential(idToken)
    }

    /**
     * Completes at once and clears nothing, while the Play services client also ends its sign-in
     * session.
     */
    fun signOut(): Task<Void> = Tasks.forResult(null)

    private companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN"
        const val EXTRA_SERVER_CLIENT_ID = "server_client_id"
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val googleIdToken: String) {
    companion object {
        const val EXTRA_GOOGLE_ID_TOKEN = "google_id_token"
    }
}

class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions) {
    class Builder {
        private var options = GoogleIdTokenRequestOptions.builder().build()

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { this.options = options }

        fun build() = BeginSignInRequest(options)
    }

    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean
    ) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true

            fun setSupported(supported: Boolean) = apply { this.supported = supported }

            fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }

            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

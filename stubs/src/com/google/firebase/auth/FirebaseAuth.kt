// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which no registry here
// serves): a sign-in service, not rebuilt. Accounts live in this process's memory with their
// passwords; Google accounts are known by the id token of their credential. Nothing is sent anywhere.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String?)

    private val accounts = HashMap<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (accounts.containsKey(email)) {
            return Tasks.forException(FirebaseAuthException("The email address is already in use by another account."))
        }
        val account = Account(FirebaseUser(UUID.randomUUID().toString(), email, null), password)
        accounts[email] = account
        return signIn(account, isNewUser = true)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email]
            ?: return Tasks.forException(FirebaseAuthException("There is no user record corresponding to this email."))
        // Firebase reports this as FirebaseAuthInvalidCredentialsException; here it is the base
        // class.
        if (account.password != password) {
            return Tasks.forException(FirebaseAuthException("The password is invalid or the user does not have a password."))
        }
        return signIn(account, isNewUser = false)
    }

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val key = "google:" + credential.idToken
        val existing = accounts[key]
        if (existing != null) return signIn(existing, isNewUser = false)
        // The account gets no email or name, unlike Firebase, which fills them from the Google
        // profile.
        val account = Account(FirebaseUser(UUID.randomUUID().toString(), null, null), null)
        accounts[key] = account
        return signIn(account, isNewUser = true)
    }

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (accounts.containsKey(email)) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthException("There is no user record corresponding to this email."))

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    private fun signIn(account: Account, isNewUser: Boolean): Task<AuthResult> {
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user, AdditionalUserInfo(isNewUser)))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, val email: String?, val displayName: String?) {
    /** No mail leaves this stand-in. */
    fun sendEmailVerification(): Task<Void> = Tasks.forResult(null)
}

class AuthResult(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo(val isNewUser: Boolean)

open class AuthCredential internal constructor(internal val idToken: String?)

class FirebaseAuthException(message: String) : Exception(message)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

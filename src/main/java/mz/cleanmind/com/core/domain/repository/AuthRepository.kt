package mz.cleanmind.com.core.domain.repository

import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import mz.cleanmind.com.core.utils.Response

/**
 * Accounts: email and password, Google One Tap, and the signed-in user. Failures come back as
 * Response.Failure with the service's message.
 */
interface AuthRepository {
    val currentUser: FirebaseUser?

    suspend fun firebaseSignUpWithEmailAndPassword(email: String, password: String, name: String): Response<Boolean>

    suspend fun firebaseSignInWithEmailAndPassword(email: String, password: String): Response<Boolean>

    suspend fun sendEmailVerification(): Response<Boolean>

    suspend fun oneTapSignInWithGoogle(): Response<BeginSignInResult>

    suspend fun firebaseSignInWithGoogle(googleCredential: AuthCredential): Response<Boolean>

    fun signOut()

    suspend fun sendPasswordResetEmail(email: String): Response<Boolean>
}

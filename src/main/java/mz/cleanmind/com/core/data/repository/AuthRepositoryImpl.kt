/*
 * Implements AuthRepository against Firebase Auth, Firestore and One Tap, and runs each suspend
 * call through respond so that any exception becomes a Response.Failure. New users get a users
 * document that carries their current messaging token. These are users who sign up by email or
 * sign in with Google for the first time. Returning users only have their token saved through
 * NotificationRepository. signOut ends both the Firebase and the One Tap session.
 */
package mz.cleanmind.com.core.data.repository

import android.content.Context
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.domain.repository.AuthRepository
import mz.cleanmind.com.core.domain.repository.NotificationRepository
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.getCurrent
import mz.cleanmind.com.di.AppModule

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val collectionRef: FirebaseFirestore,
    private val auth: FirebaseAuth,
    private val oneTapClient: SignInClient,
    @Named(AppModule.SIGN_IN_REQUEST) private val signInRequest: BeginSignInRequest,
    @Named(AppModule.SIGN_UP_REQUEST) private val signUpRequest: BeginSignInRequest,
    private val notificationRepository: NotificationRepository,
    @ApplicationContext private val applicationContext: Context
) : AuthRepository {

    /**
     * Read from auth on each access rather than cached, so it reflects sign-in and sign-out at
     * once.
     */
    override val currentUser: FirebaseUser? get() = auth.currentUser

    override suspend fun firebaseSignUpWithEmailAndPassword(email: String, password: String, name: String) = respond {
        // A null user skips the document write, and the result is still Success(true).
        auth.createUserWithEmailAndPassword(email, password).await().user?.let { addUserToFirestore(it, name) }
        true
    }

    override suspend fun firebaseSignInWithEmailAndPassword(email: String, password: String) = respond {
        // Saving the token finishes before true is returned, because saveToken collects the whole
        // flow.
        auth.signInWithEmailAndPassword(email, password).await().user?.let { saveToken(it) }
        true
    }

    override suspend fun sendEmailVerification() = respond {
        // With no signed-in user nothing is sent, and the result is still Success(true).
        auth.currentUser?.sendEmailVerification()?.await()
        true
    }

    /** Offers the accounts that signed in before, else every Google account on the device. */
    override suspend fun oneTapSignInWithGoogle() = respond {
        // If the sign-in request throws for any reason, the sign-up request is tried; if that also
        // throws, respond turns it into a Failure.
        try {
            oneTapClient.beginSignIn(signInRequest).await()
        } catch (e: Exception) {
            oneTapClient.beginSignIn(signUpRequest).await()
        }
    }

    /** A Google user signing in for the first time gets the users document, and with it the trial. */
    override suspend fun firebaseSignInWithGoogle(googleCredential: AuthCredential) = respond {
        val authResult = auth.signInWithCredential(googleCredential).await()
        // Comparing isNewUser with true makes a missing additionalUserInfo count as a returning
        // user, who only gets the token saved.
        authResult.user?.let { user ->
            if (authResult.additionalUserInfo?.isNewUser == true) addUserToFirestore(user, user.displayName ?: "")
            else saveToken(user)
        }
        true
    }

    override fun signOut() {
        auth.signOut()
        oneTapClient.signOut()
    }

    override suspend fun sendPasswordResetEmail(email: String) = respond {
        auth.sendPasswordResetEmail(email).await()
        true
    }

    /** The document's date is the day the one-day trial starts. */
    private suspend fun addUserToFirestore(user: FirebaseUser, name: String) {
        // The token is read when the document is built, and a missing email is stored as "".
        val newUser = User(
            id = user.uid,
            name = name,
            email = user.email ?: "",
            date = getCurrent(),
            token = notificationRepository.getToken()
        )
        // The document is keyed by uid, so set replaces any document already stored for that user.
        collectionRef.collection(AppModule.USERS).document(user.uid).set(newUser).await()
    }

    private suspend fun saveToken(user: FirebaseUser) {
        // The flow is cold, so collect is what makes the token write run; the Responses it emits
        // are ignored.
        notificationRepository.setMessagingToken(user.uid, notificationRepository.getToken()).collect()
    }

    /**
     * Being inline lets block call suspend functions, since the callers that pass it are
     * themselves suspend.
     */
    private inline fun <T> respond(block: () -> T): Response<T> = try {
        Response.Success(block())
    } catch (e: Exception) {
        // An exception whose message is null is reported by its toString, which includes the class
        // name.
        Response.Failure(e.message ?: e.toString())
    }
}

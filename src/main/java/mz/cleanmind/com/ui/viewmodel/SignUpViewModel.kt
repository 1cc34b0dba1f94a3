/*
 * Holds Compose-observable state for the sign-up and sign-in screens and runs each auth repository
 * call in a viewModelScope coroutine. Most actions first set their state to Loading, then replace
 * it with the Response the repository returns, so the UI can observe both progress and outcome.
 * Email sign-up and email sign-in share a single state field. Profile data comes from a user
 * repository flow that keeps writing into user while the coroutine lives.
 */
package mz.cleanmind.com.ui.viewmodel

import android.content.Context
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.domain.repository.AuthRepository
import mz.cleanmind.com.core.domain.repository.UserRepository
import mz.cleanmind.com.core.utils.Response

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val repo: AuthRepository,
    private val userRepo: UserRepository,
    val oneTapClient: SignInClient,
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Starts as Empty, so a screen can tell "not yet requested" apart from Loading.
     */
    var oneTapSignInResponse by mutableStateOf<Response<BeginSignInResult>>(Response.Empty)
        private set

    /**
     * Starts as Success(false) rather than Empty, so observers see a finished, negative result
     * before any attempt.
     */
    var signInWithGoogleResponse by mutableStateOf<Response<Boolean>>(Response.Success(false))

    var signUpResponse by mutableStateOf<Response<Boolean>>(Response.Empty)

    var sendEmailVerificationResponse by mutableStateOf<Response<Boolean>>(Response.Success(false))
        private set

    val isUserAuthenticated get() = repo.currentUser != null

    val currentUser: FirebaseUser? get() = repo.currentUser


    var user by mutableStateOf<Response<User>>(Response.Empty)
        private set


    fun signUpWithEmailAndPassword(name: String, email: String, password: String) = viewModelScope.launch {
        signUpResponse = Response.Loading
        // The repository takes the name last, after email and password.
        signUpResponse = repo.firebaseSignUpWithEmailAndPassword(email, password, name)
    }


    fun signInWithEmailAndPassword(email: String, password: String) = viewModelScope.launch {
        signUpResponse = Response.Loading
        // Writes the same field as sign-up, so anything observing signUpResponse reacts to both
        // flows.
        signUpResponse = repo.firebaseSignInWithEmailAndPassword(email, password)
    }

    fun sendEmailVerification() = viewModelScope.launch {
        sendEmailVerificationResponse = Response.Loading
        sendEmailVerificationResponse = repo.sendEmailVerification()
    }

    fun oneTapSignIn() = viewModelScope.launch {
        oneTapSignInResponse = Response.Loading
        oneTapSignInResponse = repo.oneTapSignInWithGoogle()
    }

    fun signInWithGoogle(googleCredential: AuthCredential) = viewModelScope.launch {
        signInWithGoogleResponse = Response.Loading
        signInWithGoogleResponse = repo.firebaseSignInWithGoogle(googleCredential)
    }

    /**
     * Runs synchronously and resets none of the state fields above.
     */
    fun signOut() {
        repo.signOut()
    }


    fun getUser() {
        // Loads only when someone is signed in. Otherwise it just logs and leaves user unchanged.
        if (currentUser?.uid != null)
            viewModelScope.launch {
                // Collection continues until viewModelScope is cancelled, and each emission
                // replaces user.
                userRepo.getUser(currentUser!!.uid).collect {
                    Log.e("USER", it.toString())
                    user = it
                }
            }
        else {
            Log.e("USER", "isEMpy")
        }
    }

    fun updateSingleUser(userId: String, key: String, value: Any) {
        viewModelScope.launch {
            // Collecting the flow is what triggers the update. Its emissions are discarded.
            userRepo.updateSingle(userId, key, value).collect { }
        }
    }


    //TODO: Colocar o resetpassword numa class genérica
    fun sendPasswordResetEmail(email: String) = viewModelScope.launch {
        // The result is not stored in any state field, so the UI gets no outcome from this call.
        repo.sendPasswordResetEmail(email)

    }
}

/*
 * Drives MainActivity's sign-up, sign-in, password-reset and Google sign-in screens through
 * Compose, then checks what reached Firebase Auth and the stored user. The compose rule launches
 * the activity before each test body runs, inside the account rule. Tests that need an existing
 * account create it directly through FirebaseAuth and sign out before they touch the UI. Firebase
 * failures are read from Robolectric's latest toast, and each screen is recognised by the text the
 * test waits for.
 */
package mz.cleanmind.com

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.getCurrent
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class AuthFlowTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule launches the
     * activity and its teardown runs after the activity is gone.
     */
    @get:Rule(order = 0)
    val account = AccountRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val auth = FirebaseAuth.getInstance()
    /**
     * Read once when the test instance is built, before any rule runs, so every step of a test
     * uses the address the rule held at construction.
     */
    private val email = account.email

    private fun openSignUpEmail() {
        compose.click("Iniciar Sessão com o Email")
        compose.waitFor("Criar conta")
    }

    /**
     * The account is created outside the app and signed out again, so the sign-in form starts with
     * no current user; because the activity is already up, the form is reached by navigating from
     * the first screen.
     */
    private fun openSignIn(password: String) {
        runBlocking { auth.createUserWithEmailAndPassword(email, password).await() }
        auth.signOut()
        openSignUpEmail()
        compose.click("Entrar")
        compose.waitFor("Forgot Password?")
    }

    @Test
    fun signUpWithEmailCreatesTheUserWithItsTrialAndAsksForThePhone() {
        openSignUpEmail()
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput("segredo123")
        compose.click("Continuar")
        compose.waitFor("Adicione o seu número")

        // The stored user must carry the typed email and a trial date equal to today as getCurrent
        // formats it.
        val user = storedUser()
        assertEquals(email, user.email)
        assertEquals(getCurrent(), user.date)
    }

    @Test
    fun signUpShowsTheFieldErrorsAndCreatesNothing() {
        openSignUpEmail()
        compose.onNodeWithText("Email").performTextInput("not-an-email")
        compose.onNodeWithText("Password").performTextInput("short")
        compose.click("Continuar")

        // Both field errors appear together, and a null currentUser shows that no account was
        // created.
        compose.waitFor("Endereço de email inválido")
        compose.waitFor("A senha deve ter pelo menos 8 caracteres")
        assertNull(auth.currentUser)
    }

    @Test
    fun signUpWithATakenEmailShowsTheFailureAndStays() {
        runBlocking { auth.createUserWithEmailAndPassword(email, "segredo123").await() }
        auth.signOut()
        openSignUpEmail()
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput("segredo123")
        compose.click("Continuar")

        // Polls for up to 15 seconds for any toast, because the failure only arrives once Firebase
        // answers.
        compose.waitUntil(15_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast())
        compose.waitFor("Criar conta")
        assertNull(auth.currentUser)
    }

    @Test
    fun signInRefusesAWrongPasswordThenTakesTheRightOne() {
        openSignIn("segredo123")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput("errada123")
        // Two nodes show "Register"; index 1 submits the sign-in, while the default index, used in
        // the links test, opens the sign-up form.
        compose.click("Register", index = 1)
        compose.waitUntil(15_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())

        // The right password goes into the same field; a second submit must now reach the phone
        // step with the created user signed in.
        compose.onNodeWithText("Password").performTextClearanceAndInput("segredo123")
        compose.click("Register", index = 1)
        compose.waitFor("Adicione o seu número")
        assertEquals(email, auth.currentUser!!.email)
    }

    @Test
    fun signInLinksOpenRegisterAndForgotPassword() {
        openSignIn("segredo123")
        compose.click("Forgot Password?")
        compose.waitFor("Esqueceu sua senha")
        // The activity's back dispatcher returns from the reset screen to the sign-in form before
        // its Register link is tried.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.click("Register")
        compose.waitFor("Criar conta")
    }

    @Test
    fun forgotPasswordChecksTheEmailThenSendsTheReset() {
        openSignIn("segredo123")
        compose.click("Forgot Password?")
        compose.waitFor("Esqueceu sua senha")
        compose.onNodeWithText("Email").performTextInput("not-an-email")
        compose.click("Enviar")
        compose.waitFor("Endereço de email inválido")
        // An invalid address only shows the field error, with no toast, so no reset was sent.
        assertNull(ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("Email").performTextClearanceAndInput(email)
        compose.click("Enviar")
        assertEquals("E-mail de recuperação de senha enviado", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun googleOneTapSignsInANewUserWithItsTrial() {
        compose.click("Iniciar Sessão com o google")
        val activity = shadowOf(compose.activity)
        // The Google button must start an activity for result; the test takes it and answers it
        // with RESULT_OK and an ID token built from the account's email.
        compose.waitUntil(15_000) { activity.peekNextStartedActivityForResult() != null }
        val picker = activity.nextStartedActivityForResult
        activity.receiveResult(
            picker.intent,
            Activity.RESULT_OK,
            Intent().putExtra(SignInCredential.EXTRA_GOOGLE_ID_TOKEN, "google-token-$email")
        )
        compose.waitFor("Adicione o seu número")

        // A first Google sign-in also gets a trial dated today.
        assertEquals(getCurrent(), storedUser().date)
    }

    @Test
    fun googleSignInKeepsTheOneTapResultAndReportsItsOwnState() {
        // A ViewModelProvider on the activity returns the activity-scoped instance the screens
        // use, so these calls act on the UI's own state.
        val viewModel = ViewModelProvider(compose.activity)[SignUpViewModel::class.java]
        compose.runOnUiThread { viewModel.oneTapSignIn() }
        compose.waitUntil(5_000) { viewModel.oneTapSignInResponse is Response.Success }
        val oneTap = viewModel.oneTapSignInResponse
        compose.runOnUiThread { viewModel.signInWithGoogle(GoogleAuthProvider.getCredential("google-token-$email", null)) }
        compose.waitUntil(5_000) { viewModel.signInWithGoogleResponse == Response.Success(true) }
        // The one-tap response must be unchanged after the Google sign-in, so each call reports
        // through its own response field.
        assertEquals(oneTap, viewModel.oneTapSignInResponse)
    }
}

/*
 * Robolectric UI tests that launch MainActivity and drive it through Compose. They cover a
 * signed-out start, the video intro, email sign-up with a phone number, the welcome page, and an
 * update prompt driven by the remote config.
 */
package mz.cleanmind.com

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.utils.RemoteConfigUtils
import mz.cleanmind.com.ui.navigation.graph.AuthDestination
import mz.cleanmind.com.ui.navigation.graph.authNavGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A user who is not signed in, from the launch on. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain runs AccountRule around the compose rule, so its setup happens before MainActivity
     * launches and its teardown after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AccountRule()).around(compose)

    @Test
    fun signedOutUserLandsOnSignUp() {
        compose.waitFor("PROTEJA SUA MENTE")
        compose.onNodeWithText("Iniciar Sessão com o google").assertExists()
        compose.onNodeWithText("Iniciar Sessão com o Email").assertExists()
        compose.onNodeWithText("Ver como funciona").assertExists()
    }

    @Test
    fun videoIntroPlaysTheVideoAndGoesBack() {
        compose.click("Ver como funciona")
        // Polls for up to 15,000 ms until the player has been composed and its WebView is in the
        // view tree.
        compose.waitUntil(15_000) { findWebView() != null }
        // Robolectric's WebView shadow records the URL passed to loadUrl, so this checks the
        // address the player built.
        assertEquals("https://www.youtube.com/embed/GA4V40T2IWw?autoplay=1", shadowOf(findWebView()).lastLoadedUrl)

        compose.onNodeWithContentDescriptionClick("Voltar")
        compose.waitFor("PROTEJA SUA MENTE")
    }

    @Test
    fun addPhoneSavesTheNumberSchedulesTheDailyWorkAndIntroducesTheApp() {
        compose.click("Iniciar Sessão com o Email")
        compose.waitFor("Criar conta")
        // System.nanoTime makes the address new on every run, so each run signs up a fresh
        // account.
        compose.onNodeWithText("Email").performTextInput("phone-${System.nanoTime()}@example.com")
        compose.onNodeWithText("Password").performTextInput(PASSWORD)
        compose.click("Continuar")
        compose.waitFor("Adicione o seu número")

        // Picks a country other than the one on the button, so the saved countryCode is not the
        // preselected value.
        compose.click("🇲🇿 +258")
        compose.click("🇿🇦 África do Sul (+27)")
        compose.onNode(hasSetTextAction()).performTextInput("821234567")
        compose.click("Guardar")
        compose.waitFor("Bem-vindo ao CleanMind")

        // Blocks the test until the signed-in user's document is read back from Firestore. The !!
        // operators fail the test if no user is signed in or the document has no data.
        val data = runBlocking {
            FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).get().await().data
        }!!
        assertEquals("821234567", data["phone"])
        assertEquals("+27", data["countryCode"])
        // The test requires exactly one work entry under this unique name after the number is
        // saved.
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("DOWNLOAD_QUESTION").get()
        assertEquals(1, work.size)

        compose.click("Começar")
        compose.waitFor("Teste Gratis Activo")
    }

    @Test
    fun welcomeLeadsToSignUp() {
        compose.waitFor("PROTEJA SUA MENTE")
        // Waits for the sign-up screen first, then replaces the activity's content with a NavHost
        // that holds only the auth graph.
        compose.activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "auth_graph") { authNavGraph(navController) }
            // The navigation runs from a LaunchedEffect, so it happens after the first
            // composition, once NavHost has set its graph.
            LaunchedEffect(Unit) { navController.navigate(AuthDestination.WELCOME.route) }
        }
        compose.click("Continuar")
        compose.waitFor("PROTEJA SUA MENTE")
    }

    private fun findWebView(): WebView? {
        // Depth-first search from the window's decor view; it returns the first WebView found, or
        // null.
        fun search(view: android.view.View): WebView? = when (view) {
            is WebView -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
            else -> null
        }
        return search(compose.activity.window.decorView)
    }
}

/** app_version 8 in the remote config, above the 7 the app was built as. */
@RunWith(AndroidJUnit4::class)
class UpdatePromptTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The remote config rule is outermost, so its value is in place before the account rule runs
     * and before the activity starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RemoteConfigRule { "app_version=8" }).around(AccountRule()).around(compose)

    @Test
    fun newerAppVersionAsksForTheUpdateAndOpensItsLink() {
        compose.waitFor("Há uma nova versão do CleanMind. Actualize a aplicação para continuar.")
        compose.click("Actualizar")
        // Robolectric's activity shadow returns the next Intent the activity started, here the one
        // sent by the update button.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(RemoteConfigUtils.updateLink), intent.data)
        // Checks that the remote config supplied a link, so the equality above compared a real
        // target.
        assertFalse(RemoteConfigUtils.updateLink.isEmpty())
    }
}

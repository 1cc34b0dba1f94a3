package mz.cleanmind.com

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signedOutUserLandsOnSignUp() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("PROTEJA SUA MENTE").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Iniciar Sessão com o google").assertExists()
        compose.onNodeWithText("Iniciar Sessão com o Email").assertExists()
        compose.onNodeWithText("Ver como funciona").assertExists()
    }
}

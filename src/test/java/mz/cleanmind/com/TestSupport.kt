package mz.cleanmind.com

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.wireguard.android.backend.GoBackend
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.VPNStatus
import mz.cleanmind.com.core.utils.VpnConfigUtils
import mz.cleanmind.com.service.WireguardManager
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

const val PASSWORD = "segredo123"

/**
 * Runs before the activity starts: signs out, then, given a users document, signs in a new
 * account that has it.
 */
class AccountRule(private val document: ((uid: String) -> User)? = null) : ExternalResource() {
    val email = "user-${UUID.randomUUID()}@example.com"

    override fun before() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        if (document != null) runBlocking {
            val uid = auth.createUserWithEmailAndPassword(email, PASSWORD).await().user!!.uid
            FirebaseFirestore.getInstance().collection("users").document(uid).set(document(uid)).await()
        }
    }
}

fun storedUser(): User = runBlocking {
    FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        .get().await().toObject(User::class.java)!!
}

fun AndroidComposeTestRule<*, *>.waitFor(text: String) = waitUntil(15_000) {
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}

fun AndroidComposeTestRule<*, *>.click(text: String, index: Int = 0) {
    waitFor(text)
    onAllNodesWithText(text)[index].performClick()
}

fun SemanticsNodeInteraction.performTextClearanceAndInput(text: String) {
    performTextClearance()
    performTextInput(text)
}

/**
 * Before the activity starts, activates the given Remote Config values, as a run's settings file
 * would; afterwards, the defaults again.
 */
class RemoteConfigRule(private val settings: () -> String?) : ExternalResource() {
    override fun before() {
        val values = settings()
        if (values != null) {
            val file = java.io.File.createTempFile("remote-config", ".properties").apply { writeText(values); deleteOnExit() }
            System.setProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY, file.path)
        }
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    override fun after() {
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }
}

fun AndroidComposeTestRule<*, *>.onNodeWithContentDescriptionClick(description: String) {
    waitUntil(15_000) { onAllNodes(androidx.compose.ui.test.hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(androidx.compose.ui.test.hasContentDescription(description))[0].performClick()
}

/**
 * Before the activity starts, puts the process's one tunnel up or down the way the app does, and
 * the status the app last saw with it.
 */
class TunnelRule(private val up: Boolean) : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Tried again while a switch-off from the last test's closing activity may still land.
        for (attempt in 1..3) {
            VpnConfigUtils().setVpnState(up, context)
            val deadline = System.currentTimeMillis() + 10_000
            while (runningTunnels().isNotEmpty() != up && System.currentTimeMillis() < deadline) Thread.sleep(20)
            Thread.sleep(200)
            if (runningTunnels().isNotEmpty() == up) break
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        WireguardManager.state = if (up) VPNStatus.CONNECTED else VPNStatus.NO_CONNECTION
    }
}

fun runningTunnels(): Set<String> =
    GoBackend(ApplicationProvider.getApplicationContext()).runningTunnelNames

/** Waits, letting the main looper's clock run, as the app's 500 ms status polling needs. */
fun AndroidComposeTestRule<*, *>.waitWithClock(condition: () -> Boolean) = waitUntil(15_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    condition()
}

/**
 * Waits with the compose clock and the main looper's clock both keeping pace with real time, so
 * that a screen's delays leave the tunnel's own threads the time they would have on a device.
 */
fun AndroidComposeTestRule<*, *>.waitInRealTime(condition: () -> Boolean) {
    mainClock.autoAdvance = false
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Condition still not satisfied after 15000 ms" }
        Thread.sleep(50)
        mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    mainClock.autoAdvance = true
}

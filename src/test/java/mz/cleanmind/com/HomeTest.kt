/*
 * Runs MainActivity's home, progress and profile screens for three accounts: a user on the first
 * trial day, a premium user with thirty days left, and a user whose trial ended two days ago. Each
 * class chains the account rule outermost, then TunnelRule with the tunnel up or down, then the
 * compose rule. This order means the activity starts with both the user and the tunnel already
 * set. The payment tests reuse the two top-level helpers.
 */
package mz.cleanmind.com

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.expireOn
import mz.cleanmind.com.core.utils.getCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Clicks the bottom bar's tab at index (Inicio, Progresso, Perfil); only the selected one shows its title. */
fun AndroidComposeTestRule<*, *>.clickTab(index: Int) {
    // The bar is taken as the bottom 150 pixels of the root; with a root bottom of 2000, every
    // clickable node whose top is below 1850 counts as a tab.
    val barTop = onRoot().fetchSemanticsNode().boundsInRoot.bottom - 150
    val clickable = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val tabs = clickable.filter { it.boundsInRoot.top > barTop }.sortedBy { it.boundsInRoot.left }
    assertEquals(3, tabs.size)
    // A fetched SemanticsNode cannot be clicked, so the tab is clicked through the same matcher at
    // its index in the full clickable list; both queries list the nodes in the same order.
    onAllNodes(hasClickAction())[clickable.indexOf(tabs[index])].performClick()
}

/** Presses the connect button and, when Android asks for the VPN consent, gives it. */
fun AndroidComposeTestRule<*, MainActivity>.connect() {
    click("Ligar")
    val activity = shadowOf(this.activity)
    // The wait ends when an activity has been started for result or a tunnel is already running;
    // in the second case nextStartedActivityForResult is null and no result is sent.
    waitWithClock { activity.peekNextStartedActivityForResult() != null || runningTunnels().isNotEmpty() }
    activity.nextStartedActivityForResult?.let { activity.receiveResult(it.intent, Activity.RESULT_OK, null) }
}

/** A user on the first day of the free trial, with the tunnel down. */
@RunWith(AndroidJUnit4::class)
class TrialHomeTest {
    private val account = AccountRule { uid -> User(id = uid, email = "trial@example.com", date = getCurrent()) }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(account).around(TunnelRule(up = false)).around(compose)

    @Test
    fun connectAsksForConsentAndBringsTheTunnelUp() {
        compose.waitFor("Teste Gratis Activo")
        compose.connect()
        compose.waitWithClock { compose.onAllNodesWithText("Ligado").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(setOf("wg_default"), runningTunnels())
    }

    @Test
    fun rotatingKeepsTheTunnelAndClosingTheAppSwitchesItOff() {
        compose.waitFor("Teste Gratis Activo")
        compose.connect()
        compose.waitWithClock { runningTunnels().isNotEmpty() }
        compose.activityRule.scenario.recreate()
        // The fixed second gives the recreated activity time to stop the tunnel if it were going
        // to, so the check below cannot pass just by running too early.
        Thread.sleep(1_000)
        assertEquals(setOf("wg_default"), runningTunnels())
        // Destroying the activity, unlike recreating it, must bring the tunnel down.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        compose.waitWithClock { runningTunnels().isEmpty() }
    }

    @Test
    fun tabsOpenProgressWithoutTheBarAndTheProfile() {
        compose.waitFor("Inicio")
        compose.clickTab(1)
        compose.waitFor("Em breve")
        // The progress screen has no bottom bar, so the Inicio tab label must be gone.
        assertTrue(compose.onAllNodesWithText("Inicio").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithContentDescriptionClick("Voltar")
        compose.waitFor("Teste Gratis Activo")
        compose.clickTab(2)
        compose.waitFor("Perfil")
        compose.waitFor(account.email)
    }

    @Test
    fun profileShowsNoPlanAndOpensThePlansHelpAndAbout() {
        compose.waitFor("Inicio")
        compose.clickTab(2)
        compose.waitFor("Sem pacote")
        compose.waitFor(greeting())

        compose.click("Precisa de ajuda?")
        val help = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        // The help entry must start a view intent for this host, and the terms entry must start
        // one for the expected policy URI.
        assertEquals("api.whatsapp.com", help.data!!.host)
        compose.click("Termos e políticas de privacidade")
        assertEquals(Uri.parse("https://policies.example/home"), shadowOf(compose.activity).nextStartedActivity.data)

        compose.click("Ver planos")
        compose.waitFor("Torne-se premium")
    }

    /**
     * Follows the device clock's hour at the moment of the call: 0 to 11 gives Bom dia, 14 falls
     * in 12..17 and gives Boa tarde, and 18 to 23 give Boa noite.
     */
    private fun greeting() = when (java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)) {
        in 0..11 -> "Bom dia"
        in 12..17 -> "Boa tarde"
        else -> "Boa noite"
    }
}

/** A user with the premium plan for thirty more days. */
@RunWith(AndroidJUnit4::class)
class PlanHomeTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(
        AccountRule { uid -> User(id = uid, date = "2024-01-01", plan = "premium", buyAt = expireOn(30)) }
    ).around(TunnelRule(up = false)).around(compose)

    @Test
    fun homeShowsThePlanAndTheProfileItsName() {
        // Home shows the plan name in lower case, and the profile tab shows it as "Premium".
        compose.waitFor("premium")
        compose.connect()
        compose.waitWithClock { compose.onAllNodesWithText("Ligado").fetchSemanticsNodes().isNotEmpty() }
        compose.clickTab(2)
        compose.waitFor("Premium")
    }
}

/** A user whose trial ended two days ago, with no plan, and the tunnel left up. */
@RunWith(AndroidJUnit4::class)
class EndedHomeTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AccountRule { uid -> User(id = uid, date = expireOn(-2)) })
        .around(TunnelRule(up = true)).around(compose)

    @Test
    fun theTunnelIsCycledOffAndConnectOpensThePaywall() {
        compose.waitFor("Teste Gratis Terminou")
        // The tunnel left up by TunnelRule must come down and the connect button must show;
        // pressing Ligar then opens the paywall instead of the consent.
        compose.waitInRealTime { runningTunnels().isEmpty() && compose.onAllNodesWithText("Ligar").fetchSemanticsNodes().isNotEmpty() }
        compose.click("Ligar")
        compose.waitFor("Torne-se premium")
    }

    @Test
    fun activateNowOpensTheWeeklyOffer() {
        compose.click("Activar Agora")
        compose.waitFor("99")
        compose.waitFor("Pagar")
    }
}

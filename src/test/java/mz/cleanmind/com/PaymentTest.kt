/*
 * Pays for plans through the app against local HTTP servers whose base URL reaches the app through
 * RemoteConfigRule. PaidServerRule answers every request with the PAID body; StandInServerRule
 * runs a separate Java process on a free port. Each class chains its server rule first, so the
 * server is up before the remote config, the account and then the activity are set. The tests then
 * check the request the app sent, the plan stored on the user and the screen shown afterwards.
 */
package mz.cleanmind.com

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import mz.cleanmind.com.core.data.repository.PaymentRepositoryImpl
import mz.cleanmind.com.core.data.repository.UserRepositoryImpl
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.SharedPreferencesHelper
import mz.cleanmind.com.core.utils.expireOn
import mz.cleanmind.com.core.utils.getCurrent
import mz.cleanmind.com.di.AppModule_ProvideNetworkAPIFactory
import mz.cleanmind.com.ui.viewmodel.PaymentViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A JSON answer with ResponseCode INS-0, which the tests expect the app to treat as a successful
 * payment.
 */
private const val PAID = """{"ConversationID":"c-1","TransactionID":"t-1","ResponseDesc":"Request processed successfully","ResponseCode":"INS-0","ThirdPartyReference":"r-1"}"""

/** The test's own payment server, which answers every payment paid. */
class PaidServerRule : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        // Two copies are queued, so the first two requests in a test each get this body.
        repeat(2) { server.enqueue(MockResponse().setBody(PAID)) }
    }

    override fun after() = server.shutdown()
}

/** The payment API stand-in of stubs/payment-api, started as the README says. */
class StandInServerRule : ExternalResource() {
    /**
     * Opening a socket on port 0 lets the system pick a free port; the socket is closed at once
     * and only the number is kept. The number is read at construction, so the remote config lambda
     * can use it.
     */
    val port = ServerSocket(0).use { it.localPort }
    private lateinit var process: Process

    override fun before() {
        val java = System.getProperty("java.home") + "/bin/java"
        // Runs the Java source file directly with the launcher, passing the port as its only
        // argument.
        process = ProcessBuilder(java, "stubs/payment-api/PaymentApiStandIn.java", port.toString()).start()
        // Blocks until the process writes its first line to standard output, so the test goes on
        // only after that.
        process.inputStream.bufferedReader().readLine()
    }

    override fun after() {
        process.destroy()
        // Waits up to five seconds for the process to end, and ignores whether it did.
        process.waitFor(5, TimeUnit.SECONDS)
    }
}

/**
 * The account's sign-up date is today, so the paying user is on the first trial day.
 */
private fun trialUser(uid: String) = User(id = uid, date = getCurrent())

/** HOME, then the profile's plans, the paywall's first card and its payment screen. */
private fun AndroidComposeTestRule<*, *>.openMonthlyPayment() {
    waitFor("Inicio")
    clickTab(2)
    click("Ver planos")
    waitFor("Torne-se premium")
    // The profile's paywall must not offer the weekly plan; the monthly card is scrolled into view
    // before the click, and its price of 319 marks the payment screen.
    assertTrue(onAllNodesWithTextCount("Plano Semanal") == 0)
    onNodeWithText("Plano Mensal").performScrollTo().performClick()
    click("Continuar")
    waitFor("319")
}

private fun AndroidComposeTestRule<*, *>.onAllNodesWithTextCount(text: String) =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

@RunWith(AndroidJUnit4::class)
class PaidPaymentTest {
    private val paid = PaidServerRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The server rule is outermost, so its before step has started the server before
     * RemoteConfigRule and the activity run.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(paid)
        .around(RemoteConfigRule { "API_BASE_URL=" + paid.server.url("/") })
        .around(AccountRule(::trialUser)).around(compose)

    @Test
    fun aPaidAnswerStoresThePlanAndReturnsHome() {
        compose.openMonthlyPayment()
        val number = compose.onNode(hasSetTextAction())
        number.performTextInput("84123456")
        // Eight digits keep Pagar disabled; the ninth digit, making 841234567, enables it.
        compose.onNodeWithText("Pagar").assertIsNotEnabled()
        number.performTextInput("7")
        compose.onNodeWithText("Pagar").assertIsEnabled().performClick()

        compose.waitFor("Pagamento feito com Sucesso")
        val request = paid.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/c2b", request.path)
        val body = request.body.readUtf8()
        // The body carries the price and the typed number with 258 in front, so 841234567 becomes
        // 258841234567.
        assertTrue(body, body.contains("\"amount\":319") && body.contains("\"from\":\"258841234567\""))
        val user = storedUser()
        assertEquals("basic", user.plan)
        assertEquals(expireOn(30), user.buyAt)
        // A paid answer stores a basic plan ending thirty days from today and sets IS_PAID in the
        // shared preferences.
        assertTrue(SharedPreferencesHelper(compose.activity).getBoolean("IS_PAID", false))

        compose.click("Voltar no inicio")
        compose.waitFor("Basic")
    }

    @Test
    fun sendPaymentPostsToB2c() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val users = FirebaseFirestore.getInstance().collection("users")
        // The view model is built by hand with the Hilt-generated network provider, so sendPayment
        // runs through the real repositories without the UI.
        val viewModel = PaymentViewModel(
            PaymentRepositoryImpl(AppModule_ProvideNetworkAPIFactory.provideNetworkAPI(), UserRepositoryImpl(users, app), app, users)
        )
        viewModel.sendPayment(50.0, "841234567", "uid")
        compose.waitUntil(10_000) {
            // The main looper is idled on every poll, so work posted to it can run while the test
            // thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.getPaymentResponse() is Response.Success
        }
        val request = paid.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/b2c", request.path)
        assertTrue(request.body.readUtf8().contains("\"to\":\"258841234567\""))
    }
}

@RunWith(AndroidJUnit4::class)
class UnpaidPaymentTest {
    private val standIn = StandInServerRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn)
        .around(RemoteConfigRule { "API_BASE_URL=http://127.0.0.1:${standIn.port}/" })
        .around(AccountRule(::trialUser)).around(compose)

    @Test
    fun theStandInRefusesAndTryAgainBringsPayBack() {
        compose.openMonthlyPayment()
        compose.onNode(hasSetTextAction()).performTextInput("841234567")
        compose.click("Pagar")

        compose.waitFor("Ocorreu um erro")
        // A refused payment leaves the stored plan empty, and Tente novamente returns to the
        // payment screen.
        assertEquals("", storedUser().plan)
        compose.click("Tente novamente")
        compose.waitFor("Pagar")
    }
}

/** A user whose trial is over pays HOME's weekly offer. */
@RunWith(AndroidJUnit4::class)
class HomeOfferPaymentTest {
    private val paid = PaidServerRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(paid)
        .around(RemoteConfigRule { "API_BASE_URL=" + paid.server.url("/") })
        .around(AccountRule { uid -> User(id = uid, date = expireOn(-2)) }).around(TunnelRule(up = false)).around(compose)

    @Test
    fun payingTheOfferFromHomeReturnsHome() {
        // The trial ended two days ago, so home offers the weekly plan at 99; after payment, home
        // shows the weekly plan.
        compose.click("Activar Agora")
        compose.waitFor("99")
        compose.onNode(hasSetTextAction()).performTextInput("841234567")
        compose.click("Pagar")
        compose.click("Voltar no inicio")
        compose.waitFor("semanal")
    }
}

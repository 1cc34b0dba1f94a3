/*
 * Exercises the app's background parts under Robolectric: startup setup, push messages shown as
 * notifications, alarms scheduled through the onboarding view model, the saved messaging token,
 * and the daily NotificationWorker. The worker is built by hand with the app's worker factory and
 * run once, and awaitTunnels then polls the tunnel state while idling the main looper. Classes
 * that need a tunnel chain the account rule outside TunnelRule, so the stored user exists before
 * the tunnel is set.
 */
package mz.cleanmind.com

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.hilt.work.HiltWorkerFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mz.cleanmind.com.core.data.repository.AndroidAlarmScheduler
import mz.cleanmind.com.core.data.repository.NotificationRepositoryImpl
import mz.cleanmind.com.core.data.repository.UserRepositoryImpl
import mz.cleanmind.com.core.domain.model.AlarmItem
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.RemoteConfigUtils
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.expireOn
import mz.cleanmind.com.core.utils.getCurrent
import mz.cleanmind.com.service.AlarmReceiver
import mz.cleanmind.com.service.MyFirebaseMessagingService
import mz.cleanmind.com.service.NotificationWorker
import mz.cleanmind.com.ui.viewmodel.OnboardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * A getter, so each use asks for the application context again instead of keeping one.
 */
private val context: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Runs the daily worker once, built by the app's WorkManager configuration as WorkManager builds
 * it (Hilt's factory, else the default one). WorkManager's own scheduler is left out: under
 * Robolectric it takes the process for a secondary one and runs nothing.
 */
private fun runDailyWorker() {
    val app = ApplicationProvider.getApplicationContext<App>()
    val executor = Executors.newSingleThreadExecutor()
    val factory = app.workManagerConfiguration.workerFactory
    // The parameters are a random id, empty input, no tags, default extras, and run attempt and
    // generation 0. The single executor serves as both background and task executor, and the
    // progress and foreground updaters return futures that never complete.
    val parameters = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        executor, WorkManagerTaskExecutor(executor), factory,
        { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
    )
    // The configured factory is tried first; when it returns null, WorkerFactory builds the worker
    // by reflection.
    val worker = factory.createWorkerWithDefaultFallback(app, NotificationWorker::class.java.name, parameters)
    // doWork is a suspend function, so runBlocking runs it to completion on the test thread; any
    // result other than success fails the test.
    assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as NotificationWorker).doWork() })
}

/** Waits for the tunnel to be as expected, letting the main looper run as the app's tunnel code needs. */
private fun awaitTunnels(up: Boolean, atLeastMillis: Long = 0) {
    val start = System.currentTimeMillis()
    while (System.currentTimeMillis() - start < 10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // A matching state counts only once atLeastMillis has passed. For up = true and 2_000, a
        // tunnel seen up at 500 ms does not end the wait, but one still up at 2 s does. Checks
        // repeat every 20 ms for 10 s before the test fails.
        if (runningTunnels().isNotEmpty() == up && System.currentTimeMillis() - start >= atLeastMillis) return
        Thread.sleep(20)
    }
    throw AssertionError("The tunnel is not ${if (up) "up" else "down"}")
}

@RunWith(AndroidJUnit4::class)
class AppServicesTest {
    @get:Rule
    val account = AccountRule { uid -> User(id = uid, date = getCurrent()) }

    @Test
    fun appStartsConfigLoggingTheChannelAndHiltWorkers() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // By the time the test runs, startup must have set this remote config value, planted a
        // Timber tree, created the notification channel and installed Hilt's worker factory.
        assertEquals("7", RemoteConfigUtils.appVersion)
        assertTrue(Timber.treeCount > 0)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("WIREGUARD_CHANNEL"))
        assertTrue(app.workManagerConfiguration.workerFactory is HiltWorkerFactory)
    }

    @Test
    fun pushMessagesShowAsTheirOwnNotifications() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(message("Bom dia", "Hoje é um bom dia para manter o foco."))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        service.onMessageReceived(message("Lembrete", "O CleanMind continua a protegê-lo."))
        // This message holds only a data entry, with no title or body, so it must add no
        // notification and the total stays at 2.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("plan", "basic") }))

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, notifications.size)
        // Exactly one notification carries the first title, and it keeps its own body.
        val morning = notifications.map { shadowOf(it) }.single { it.contentTitle == "Bom dia" }
        assertEquals("Hoje é um bom dia para manter o foco.", morning.contentText)
    }

    @Test
    fun alarmsWakeTheReceiverWithTheirMessageAtTheirTime() {
        // The time is two hours ahead with no fractional second; the alarm must fire at that local
        // time converted to epoch milliseconds.
        val time = LocalDateTime.now().plusHours(2).withNano(0)
        val app = ApplicationProvider.getApplicationContext<App>()
        val users = UserRepositoryImpl(FirebaseFirestore.getInstance().collection("users"), app)
        OnboardingViewModel(app, AndroidAlarmScheduler(app), users).setAlarmScheduler(AlarmItem(time, "Hora de rever o seu progresso"))

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        // The pending intent's saved intent must target AlarmReceiver and carry the message as
        // EXTRA_MESSAGE.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals("Hora de rever o seu progresso", intent.getStringExtra("EXTRA_MESSAGE"))
    }

    @Test
    fun theTokenIsEmptyWithoutMessagingAndSavedOnTheUser() = runBlocking {
        val users = FirebaseFirestore.getInstance().collection("users")
        val repository = NotificationRepositoryImpl(FirebaseMessaging.getInstance(), users)
        // Here getToken yields an empty string.
        assertEquals("", repository.getToken())

        val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid
        // The flow emits Loading and then one Success, and the token lands on the signed-in user's
        // stored document.
        assertEquals(listOf(Response.Loading, Response.Success("Token saved successfully")), repository.setMessagingToken(uid, "device-token").toList())
        assertEquals("device-token", storedUser().token)
    }

    /**
     * Builds a message in the bundle form that the messaging service shows as a notification with
     * this title and body.
     */
    private fun message(title: String, body: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
    })
}

/** The daily worker for a user whose trial ended with no plan, the tunnel left up. */
@RunWith(AndroidJUnit4::class)
class EndedUserWorkerTest {
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AccountRule { uid -> User(id = uid, date = expireOn(-3)) }).around(TunnelRule(up = true))

    @Test
    fun theDailyWorkerCyclesTheTunnelOff() {
        // The trial ended three days ago with no plan and the tunnel starts up; one run of the
        // worker must bring it down within ten seconds.
        runDailyWorker()
        awaitTunnels(up = false)
    }
}

/** The daily worker for a user in the trial, the tunnel up. */
@RunWith(AndroidJUnit4::class)
class TrialUserWorkerTest {
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AccountRule { uid -> User(id = uid, date = getCurrent()) }).around(TunnelRule(up = true))

    @Test
    fun theDailyWorkerLeavesTheTunnelUp() {
        runDailyWorker()
        // The tunnel must still be up after at least two seconds of polling, not just at the first
        // check.
        awaitTunnels(up = true, atLeastMillis = 2_000)
    }
}

package mz.cleanmind.com

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import mz.cleanmind.com.core.utils.RemoteConfigUtils
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory


    /**
     * Lets WorkManager build workers through Hilt's factory, so their constructor dependencies are
     * injected.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // FirebaseInitProvider does this before onCreate on a device; a host that starts no
        // content providers leaves it to here. On a device this returns the app already made.
        FirebaseApp.initializeApp(this)
        RemoteConfigUtils.init()

        // The debug log tree is planted only in debug builds, so release builds plant none here.
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        createNotificationChannel()

    }

    /**
     * Creating a channel whose id already exists does not reset the user's settings for it, so
     * running this on every launch is harmless.
     */
    private fun createNotificationChannel() {
        val notificationManager = NotificationManagerCompat.from(this)
        val channel = NotificationChannel(
            "WIREGUARD_CHANNEL",
            "WireGuard Background Service",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
    }

}

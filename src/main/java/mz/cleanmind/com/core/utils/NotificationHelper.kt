/*
 * Posts and removes a single app notification on a low-importance channel. showNotification makes
 * sure the channel exists, builds a notification whose tap opens MainActivity and dismisses it,
 * and posts it under id. hideNotification cancels by id. Both default to 1, so calls without
 * arguments pair up. The channel id, name and description are fixed fields used each time a
 * notification is shown.
 */
package mz.cleanmind.com.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import mz.cleanmind.com.MainActivity
import mz.cleanmind.com.R

class NotificationHelper(private val context: Context) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val channelId = "SyncChannel"
    private val channelName = "Sync Channel"
    private val channelDescription = "Channel for Sync notifications"

    private fun createNotificationChannel() {
        // On Android 8 and later, the channel importance, not setPriority, decides how intrusive
        // the notification is.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = channelDescription
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun showNotification(
        id: Int = 1,
        title: String = "Sync in progress",
        message: String = "Syncing data...",
        icon: Int = R.drawable.ic_launcher_foreground,
        priority: Int = NotificationCompat.PRIORITY_MAX,
        type: String = ""
    ) {
        // Runs on every show; registering the same channel id again keeps one channel rather than
        // adding a duplicate.
        createNotificationChannel()

        // Create an intent to open the app
        val intent = Intent(context, MainActivity::class.java)
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent; FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .build()

        // Posting again with an id already shown replaces that notification.
        notificationManager.notify(id, notification)
    }

    fun hideNotification(notificationId: Int = 1) {
        notificationManager.cancel(notificationId)
    }
}

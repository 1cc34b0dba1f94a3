/*
 * Receives Firebase Cloud Messaging callbacks and turns the notification part of each incoming
 * message into a local notification through NotificationHelper. The token and sent callbacks only
 * defer to the base class.
 */
package mz.cleanmind.com.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mz.cleanmind.com.core.utils.NotificationHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
    }

    /**
     * Logs the whole data payload first, then shows the notification with its title, its body and
     * the message priority.
     */
    private fun handleMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.e("Hello","HEllo: "+data)


            // A data-only message has no notification part to show.
            val notification = remoteMessage.notification ?: return
            val notificationHelper = NotificationHelper(baseContext)
            // The id is the current time in milliseconds truncated to Int, so successive messages
            // usually get different ids. A missing title or body becomes the text "null", because
            // toString is called on the nullable value.
            notificationHelper.showNotification(
                id = System.currentTimeMillis().toInt(),
                title = notification.title.toString(),
                message = notification.body.toString(),
                priority = remoteMessage.priority
            )



    }
}

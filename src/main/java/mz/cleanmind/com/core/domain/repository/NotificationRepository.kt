package mz.cleanmind.com.core.domain.repository

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import mz.cleanmind.com.core.utils.Response

/**
 * Firebase Cloud Messaging: the device token, topics, and the token kept on the user.
 */
interface NotificationRepository {
    fun getToken(): String

    fun sendNotification(message: RemoteMessage): Flow<Response<String>>

    fun subscribeToTopic(topic: String): Flow<Response<String>>

    fun unsubscribeFromTopic(topic: String): Flow<Response<String>>

    fun setMessagingToken(userId: String, token: String): Flow<Response<String>>
}

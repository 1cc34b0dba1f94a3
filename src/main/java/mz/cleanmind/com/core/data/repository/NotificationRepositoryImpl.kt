/*
 * Wraps Firebase Cloud Messaging and a Firestore users collection behind NotificationRepository as
 * one injected singleton. getToken blocks until the messaging token arrives and returns an empty
 * string on any failure. The other methods return cold flows that emit Loading, then one Success
 * message or a Failure with the exception message or a fixed fallback. Nothing runs until a flow
 * is collected, and each new collection repeats the call.
 */
package mz.cleanmind.com.core.data.repository

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.domain.repository.NotificationRepository
import mz.cleanmind.com.core.utils.Response

@Singleton
class NotificationRepositoryImpl
@Inject
constructor(
    private val firebaseMessaging: FirebaseMessaging,
    private val usersRef: CollectionReference
) : NotificationRepository {

    override fun getToken(): String{
        var token = ""
        // runBlocking holds the calling thread until await returns, so the String can be returned
        // synchronously.
        runBlocking {
            try {
                token = firebaseMessaging.token.await()
            } catch (e: Exception) {
                // on failure the token stays empty
            }
        }
        return token
    }

    override fun sendNotification(message: RemoteMessage): Flow<Response<String>> = flow {
        emit(Response.Loading)
        try {
            // send is not awaited, so Success means only that the call returned without throwing,
            // not that the message was delivered.
            firebaseMessaging.send(message)
            emit(Response.Success("Notification sent successfully"))
        } catch (e: Exception) {
            emit(Response.Failure(e.message ?: "An error occurred while sending notification"))
        }
    }

    override fun subscribeToTopic(topic: String): Flow<Response<String>> = flow {
        emit(Response.Loading)
        try {
            // await suspends until the Task completes, and a failed Task throws into the catch
            // below.
            firebaseMessaging.subscribeToTopic(topic).await()
            emit(Response.Success("Subscribed to topic successfully"))
        } catch (e: Exception) {
            emit(Response.Failure(e.message ?: "An error occurred while subscribing to topic"))
        }
    }

    override fun unsubscribeFromTopic(topic: String): Flow<Response<String>> = flow {
        emit(Response.Loading)
        try {
            firebaseMessaging.unsubscribeFromTopic(topic).await()
            emit(Response.Success("Unsubscribed from topic successfully"))
        } catch (e: Exception) {
            emit(Response.Failure(e.message ?: "An error occurred while unsubscribing from topic"))
        }
    }

    // update changes only the token field and fails, emitting Failure, when no document with this
    // userId exists.
    override fun setMessagingToken(userId: String, token: String): Flow<Response<String>> = flow {
        emit(Response.Loading)
        try {
            // Success is emitted once the write has finished; a failed write emits Failure.
            usersRef.document(userId).update("token", token).await()
            emit(Response.Success("Token saved successfully"))
        } catch (e: Exception) {
            emit(Response.Failure(e.message ?: "An error occurred while saving token"))
        }
    }

}

/*
 * Runs as a background coroutine worker that loads the signed-in user's Firestore record. When
 * that user has neither access nor a test period, and a VPN connection is reported, it starts the
 * tunnel and stops it half a second later. The worker always returns success. Any failure,
 * including a missing user or no signed-in account, is caught and logged inside the launched
 * coroutine.
 */
package mz.cleanmind.com.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.VPNStatus
import mz.cleanmind.com.core.utils.hasAccess
import mz.cleanmind.com.core.utils.isInTestPeriod
import mz.cleanmind.com.core.utils.tunnelData

class NotificationWorker @AssistedInject constructor(
    @Assisted private val ctx: Context,
    @Assisted parameters: WorkerParameters
) : CoroutineWorker(ctx, parameters) {

    override suspend fun doWork(): Result {


        val auth = Firebase.auth
        val usersRef = Firebase.firestore.collection("users")

        // This is a nullable var outside the coroutine so that the code inside launch can assign
        // it. It is created only after the user lookup succeeds.
        var wireguardManager: WireguardManager? = null

        // doWork waits for the work to finish before it returns; the lookup's outcome never
        // changes the Result.
        coroutineScope { launch {
            try {


                // This throws when nobody is signed in. A missing or unconvertible document leaves
                // user null, which makes the user!! check below throw. Both cases end in the
                // catch.
                val user = usersRef
                    .document(auth.currentUser!!.uid)
                    .get()
                    .await()
                    .toObject<User>()

                wireguardManager = WireguardManager(ctx, null)


                // Users who have access or are still in their test period are left untouched.
                if (hasAccess(user!!) || isInTestPeriod(user)) {
                    return@launch
                }

                // A null manager is treated as having no connection.
                val status = wireguardManager?.getStatus() ?: VPNStatus.NO_CONNECTION

                Log.e("LOG", status.toString())

                if (status == VPNStatus.NO_CONNECTION) {
                    return@launch
                }

                // Briefly start and stop the tunnel when the user has no access
                wireguardManager!!.start(tunnelData)
                // Waits 500 ms between starting and stopping the tunnel.
                delay(500)
                wireguardManager!!.stop()


            } catch (e: Exception) {
                Log.e("LOG", e.toString())
            }
        } }


        return Result.success()
    }

}

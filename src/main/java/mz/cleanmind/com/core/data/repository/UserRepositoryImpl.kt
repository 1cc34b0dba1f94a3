/*
 * Wraps a Firestore users collection as a repository that answers with Response values. Reads
 * attach snapshot listeners inside callbackFlow, so every change to a document or the collection
 * becomes a new emission until the collector stops. Writes run in cold flows that emit Loading
 * first, then Success or Failure.
 */
package mz.cleanmind.com.core.data.repository

import android.content.Context
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.domain.repository.UserRepository
import mz.cleanmind.com.core.utils.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val usersRef: CollectionReference,
    private val context: Context
):UserRepository {
    override fun getUser(id: String)= callbackFlow {
        val snapshotListener = usersRef.document(id).addSnapshotListener { snapshot, e ->
            val response = if(snapshot != null){
                val user = snapshot.toObject(User::class.java)
                Response.Success(user)
            }else{
                Response.Failure(e?.message ?: e.toString())
            }
            trySend(response)
        }
        // Keeps the flow open while the listener pushes updates, and detaches the listener once
        // the collector cancels.
        awaitClose {
            snapshotListener.remove()
        }
    }

    override fun getUsers() = callbackFlow {
        val snapshotListener = usersRef.addSnapshotListener { snapshot, e ->
            val response = if(snapshot != null){
                val users = snapshot.toObjects(User::class.java)
                Response.Success(users)
            }else{
                Response.Failure(e?.message ?: e.toString())
            }
            trySend(response)
        }
        awaitClose {
            snapshotListener.remove()
        }
    }


    override fun addUser(user: User): Flow<Response<Void?>> = flow {
        try {
            emit(Response.Loading)
            // set replaces the whole document keyed by user.id. await suspends until Firestore
            // finishes and rethrows its error, which the catch turns into a Failure.
            val task = usersRef.document(user.id).set(user).await()
            emit(Response.Success(task))
        }catch (e: Exception){
            emit(Response.Failure(e.message ?:e.toString()))
        }
    }

    override fun updateUser(user: User): Flow<Response<*>>
    = flow {
        try {
            emit(Response.Loading)
            emit(Response.Success(null))
        }catch (e: Exception){
            emit(Response.Failure(e.message ?:e.toString()))
        }
    }

    override fun updateSingle(
        userID: String,
        key: String,
        value: Any
    ): Flow<Response<*>> = flow {
        try {
            emit(Response.Loading)
            // update changes only the named field, and Firestore fails the call if the document
            // does not exist.
            usersRef.document(userID).update(key,value).await()
            emit(Response.Success(null))
        }catch (e: Exception){
            emit(Response.Failure(e.message ?:e.toString()))
        }
    }

    override suspend fun addPlan(userUID: String, buyAt: String, plan: String,paymentDetails:String): Boolean {
       // Sets the plan, buyAt and paymentDetails fields together in a single update call.
       return usersRef.document(userUID).update(
           "plan", plan,
           "buyAt", buyAt,
           "paymentDetails", paymentDetails
        ).isSuccessful
    }

}

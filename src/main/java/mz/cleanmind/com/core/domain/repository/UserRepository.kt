/*
 * Reads and writes the users/{uid} documents as Flows of Response. addPlan is a plain suspend call
 * that reports success as a Boolean.
 */
package mz.cleanmind.com.core.domain.repository

import kotlinx.coroutines.flow.Flow
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.Response

/**
 * The users/{uid} documents.
 */
interface UserRepository {
    fun getUser(id: String): Flow<Response<User>>

    fun getUsers(): Flow<Response<List<User>>>

    fun addUser(user: User): Flow<Response<Void?>>

    fun updateUser(user: User): Flow<Response<*>>

    fun updateSingle(userID: String, key: String, value: Any): Flow<Response<*>>

    suspend fun addPlan(userUID: String, buyAt: String, plan: String, paymentDetails: String): Boolean
}

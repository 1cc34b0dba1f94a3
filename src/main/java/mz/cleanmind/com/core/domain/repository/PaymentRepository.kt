package mz.cleanmind.com.core.domain.repository

import kotlinx.coroutines.flow.Flow
import mz.cleanmind.com.core.data.network.dto.ResponsePay
import mz.cleanmind.com.core.utils.Response

/**
 * M-Pesa payments through the payment API: c2b takes a plan's price from the user, b2c sends money
 * to a number.
 */
interface PaymentRepository {
    suspend fun requestPayment(amount: Int, number: String, userId: String, plan: String, endAt: String): Flow<Response<ResponsePay>>

    suspend fun sendPayment(amount: Int, number: String, userId: String): Flow<Response<ResponsePay>>
}

/*
 * Wraps mobile payments in flows that emit Loading first, then one Success or Failure.
 * requestPayment charges the given number through the network API, records the plan through the
 * user repository and sets a paid flag in shared preferences. sendPayment only sends money to the
 * number. Both prefix the number with "258" and catch any exception as a Failure carrying its
 * message.
 */
package mz.cleanmind.com.core.data.repository

import android.app.Application
import com.google.firebase.firestore.CollectionReference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mz.cleanmind.com.core.data.network.api.NetworkAPI
import mz.cleanmind.com.core.data.network.dto.RequestPay
import mz.cleanmind.com.core.data.network.dto.ResponsePay
import mz.cleanmind.com.core.domain.repository.PaymentRepository
import mz.cleanmind.com.core.domain.repository.UserRepository
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.SharedPreferencesHelper
import mz.cleanmind.com.core.utils.generateReferenceCode

class PaymentRepositoryImpl @Inject constructor(
    private val paymentAPI: NetworkAPI,
    private val userRepository: UserRepository,
    private val application: Application,
    private val usersRef: CollectionReference
) : PaymentRepository {
    override suspend fun requestPayment(
        amount: Int,
        number: String,
        userId: String,
        plan: String,
        endAt: String
    )=flow{
        // Nothing here runs until the flow is collected, and each collection sends a new request.
        emit(Response.Loading)
        try {

            // Transaction and reference come from separate generateReferenceCode calls, made fresh
            // on every request.
            val requestPay = RequestPay(
                amount = amount,
                from = "258$number",
                transaction = generateReferenceCode(),
                reference = generateReferenceCode(),
                to = "",
                subject = "Bewise"
            )

            val pay =paymentAPI.makePayment(requestPay)
            // Reached only if makePayment returned without throwing. The request's string form is
            // stored alongside the plan as its payment record.
            userRepository.addPlan(
                userId,
                endAt,
                plan,
                requestPay.toString()
            )
            try {
                // Wrapped on its own so that a preferences error cannot turn a completed payment
                // and plan into a Failure.
                SharedPreferencesHelper(application.applicationContext).setBoolean("IS_PAID",true)
            }catch (ignored: Exception){
                // A failure to store the paid flag does not fail the payment
            }


            emit(Response.Success(pay))


        }catch (ex: Exception){
            // Uses toString when the exception has no message, so the Failure text is never null.
            emit(Response.Failure(ex.message ?: ex.toString()))
        }

    }

    override suspend fun sendPayment(
        amount: Int,
        number: String,
        userId: String
    ): Flow<Response<ResponsePay>> = flow{
        emit(Response.Loading)

        try {

            val requestPay = RequestPay(
                amount = amount,
                to = "258$number",
                transaction = generateReferenceCode(),
                reference = generateReferenceCode(),
                subject = "Bewise"
            )

            // Unlike requestPayment, this neither records a plan nor sets the paid flag.
            val response =  paymentAPI.sendPayment(requestPay)
            emit(Response.Success(response))


        }catch (ex: Exception){
            emit(Response.Failure(ex.message ?: ex.toString()))
        }



    }
}

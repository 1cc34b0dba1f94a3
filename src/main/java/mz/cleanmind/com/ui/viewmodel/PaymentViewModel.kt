/*
 * Sends payment requests through PaymentRepository and copies each value their flows emit into one
 * Compose-observed Response<ResponsePay>, which starts as Response.Empty. makePayment and
 * sendPayment both write to that same state. When calls overlap, the UI shows whichever emission
 * arrived last from either call.
 */
package mz.cleanmind.com.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mz.cleanmind.com.core.data.network.dto.ResponsePay
import mz.cleanmind.com.core.domain.repository.PaymentRepository
import mz.cleanmind.com.core.utils.Response

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    private val _paymentResponse = mutableStateOf<Response<ResponsePay>>(Response.Empty)

    private fun setPaymentResponse(response: Response<ResponsePay>) {
        _paymentResponse.value = response
    }

    fun getPaymentResponse(): Response<ResponsePay> {
        return _paymentResponse.value
    }

    fun makePayment(amount: Int, number: String, userId: String, plan: String, endAt: String) {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            paymentRepository.requestPayment(amount, number, userId, plan, endAt)
                .collect {
                setPaymentResponse(it)
            }
        }
    }

    fun sendPayment(amount: Double, number: String, userId: String) {
        viewModelScope.launch {
            // toInt truncates toward zero, so an amount of 49.99 is sent as 49.
            paymentRepository.sendPayment(amount.toInt(), number, userId)
                .collect {
                    setPaymentResponse(it)
                }
        }
    }

}

/*
 * Retrofit interface posting the same RequestPay body to two paths and parsing a ResponsePay from
 * each.
 */
package mz.cleanmind.com.core.data.network.api

import mz.cleanmind.com.core.data.network.dto.ResponsePay
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * These are suspend calls, so run them from a coroutine; a non-2xx reply throws HttpException.
 */
interface NetworkAPI {
        @Headers("Content-Type: application/json")
        @POST("c2b")
        suspend fun makePayment(@Body requestPay: mz.cleanmind.com.core.data.network.dto.RequestPay): ResponsePay

        @Headers("Content-Type: application/json")
        @POST("b2c")
        suspend fun sendPayment(@Body requestPay: mz.cleanmind.com.core.data.network.dto.RequestPay): ResponsePay
}

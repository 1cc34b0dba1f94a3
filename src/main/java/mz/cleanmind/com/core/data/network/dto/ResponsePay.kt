/*
 * Gson model of the payment reply, mapping capitalised JSON keys to private fields.
 */
package mz.cleanmind.com.core.data.network.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponsePay(
    @SerializedName("ConversationID")
    @Expose
    private val conversationId:String,
    @SerializedName("TransactionID")
    @Expose
    private val transactionId:String,
    @SerializedName("ResponseDesc")
    @Expose
    private val description:String,
    @SerializedName("ResponseCode")
    @Expose
    private val code:String,
    @SerializedName("ThirdPartyReference")
    @Expose
    private val thirdPartyRef:String
)

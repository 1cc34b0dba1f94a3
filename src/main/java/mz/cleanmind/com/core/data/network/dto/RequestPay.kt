/*
 * Gson request body for both payment calls; every field is private, so values enter only through
 * the constructor.
 */
package mz.cleanmind.com.core.data.network.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Omitted arguments still serialize, as 0 or an empty string.
 */
data class RequestPay(
    @SerializedName("amount")
    @Expose
    private  val amount:Int = 0,
    @SerializedName("from")
    @Expose
    private  val from:String = "",
    @SerializedName("reference")
    @Expose
    private  val reference:String = "",
    @SerializedName("transaction")
    @Expose
    private  val transaction:String = "",
    @SerializedName("to")
    @Expose
    private  val to:String = "",
    @SerializedName("subject")
    @Expose
    private  val subject:String = ""

    )

/*
 * Gson request body for bank account details sent with an OTP. Every field is private, so values
 * come only from the constructor and are read back only by serialization.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.SerializedName

data class BankAccountRequestPayload(
    @SerializedName("otp") private val otp: String?,
    @SerializedName("accountName") private val accountName: String?,
    @SerializedName("accountNo") private val accountNo: String?,

    @SerializedName("branchName") private val branchName: String?,
    @SerializedName("ifsc") private val ifsc: String?,
    @SerializedName("cityId") private val cityId: String
)

/*
 * Request body with an optional OTP, an optional UPI id and a non-null city id, keyed for Gson.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.SerializedName

data class UPIIdRequestPayload(
    @SerializedName("otp") val otp: String?,
    @SerializedName("upiId") val upiId: String?,
    @SerializedName("cityId") private val cityId: String
)

package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.SerializedName

/**
 * Body of the account-details OTP requests.
 */
data class CityRequest(
    @SerializedName("cityId") val cityId: String
)

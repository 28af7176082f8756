package bike.rapido.obelus.referralApp.captainsearch.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  Model class for post onboarding request call.
 */
data class PostOnBoardingCompleteRequest(
    @Expose
    @SerializedName("captainId")
    var captainId: String? = null,

    @Expose
    @SerializedName("referralCode")
    var referralCode: String? = null,

    @Expose
    @SerializedName("city")
    var city: String? = null
)

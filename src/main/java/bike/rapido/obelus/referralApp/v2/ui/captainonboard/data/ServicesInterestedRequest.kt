package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request type that defines the services the captain is interested in
 */
data class ServicesInterestedRequest(
    @SerializedName("servicesInterested") @Expose var servicesInterested: ArrayList<String>? = null,
    @SerializedName("city") @Expose var city: String? = null

)

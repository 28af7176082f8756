/*
 * Gson model for a captain's name, mobile and vehicle number; every field is nullable and stays
 * null when its key is absent.
 */
package bike.rapido.obelus.referralApp.captainsearch.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BasicInformation(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("mobile")
    var mobile: String? = null,
    @Expose
    @SerializedName("vehicleNumber")
    var vehicleNumber: String? = null
)

/*
 * Gson wrapper for a reply with a status, an error text and an OnboardingData payload; keys
 * missing from the JSON stay null.
 */
package bike.rapido.obelus.referralApp.captainsearch.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse(
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("data")
    var data: OnboardingData? = null,
    @Expose
    @SerializedName("error")
    var error: String? = null
)

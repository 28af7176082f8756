/*
 * Gson model with a status string and a list of meta strings; @Expose matters only when the Gson
 * instance is built to skip fields that lack it.
 */
package bike.rapido.obelus.referralApp.retrofit.captainInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the response leaves its field null.
 */
class VerificationStatus {
    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("meta")
    val meta: List<String>? = null
}

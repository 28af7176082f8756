/*
 * Gson model that pairs a required display name with an optional service type key, kept through
 * code shrinking by @Keep.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceType(
    @Expose
    @SerializedName(value = "displayName")
    var displayName: String,
    @Expose
    @SerializedName(value = "serviceType")
    var type: String? = null,
)

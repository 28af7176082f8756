/*
 * Gson model for one row: key is the label, value drives the status icon, and color is a string
 * handed to Color.parseColor.
 */
package bike.rapido.obelus.referralApp.captainsearch.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnboardingItem(
    @Expose
    @SerializedName("key")
    var key: String? = null,
    @Expose
    @SerializedName("value")
    var value: String? = null,
    @Expose
    @SerializedName("color")
    var color: String? = null
)

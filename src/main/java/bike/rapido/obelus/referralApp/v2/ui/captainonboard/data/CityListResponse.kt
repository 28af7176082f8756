/*
 * Gson model whose "data" array becomes the read-only cities list, or null when the key is absent.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityListResponse {
    @SerializedName("data")
    @Expose
    var cities: List<CityData>? = null
        private set
}

/*
 * Outer Gson envelope. Its "data" holds a CityListResponse, so the cities sit under data.data in
 * the JSON.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityResponse {
    @SerializedName("data")
    @Expose
    var payload: CityListResponse? = null
        private set
}

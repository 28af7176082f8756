/*
 * Gson model of a status reply. Only status can be read outside the class, and the parsed error
 * stays private.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatusResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null
        private set

    @SerializedName("error")
    @Expose
    private var error: String? = null
}

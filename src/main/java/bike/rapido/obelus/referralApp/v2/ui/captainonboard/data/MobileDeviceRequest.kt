/*
 * Request body that pairs a mobile number with device details. Gson writes them under the keys
 * mobile and deviceDetails, and either may be null.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import bike.rapido.obelus.referralApp.common.DeviceInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileDeviceRequest {
    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("deviceDetails")
    @Expose
    var deviceDetails: DeviceInfo? = null
}

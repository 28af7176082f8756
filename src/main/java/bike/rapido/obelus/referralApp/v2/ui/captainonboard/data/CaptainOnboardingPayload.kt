/*
 * Mutable Gson body that carries a captain's profile and referral code. Every field starts as null
 * and is set one at a time before the body is sent.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptainOnboardingPayload {
    @Expose
    @SerializedName(value = "firstName")
    var firstName: String? = null

    @Expose
    @SerializedName(value = "lastName")
    var lastName: String? = null

    @Expose
    @SerializedName(value = "gender")
    var gender: String? = null

    @Expose
    @SerializedName(value = "mobileNumber")
    var mobileNumber: String? = null

    @Expose
    @SerializedName(value = "email")
    var email: String? = null

    @Expose
    @SerializedName(value = "birthDate")
    var birthDate: String? = null

    /**
     * The Kotlin name captainCity is serialized under the JSON key mCaptainCity.
     */
    @Expose
    @SerializedName(value = "mCaptainCity")
    var captainCity: String? = null

    @Expose
    @SerializedName(value = "userId")
    var userId: String? = null

    @Expose
    @SerializedName(value = "referralCode")
    var referralCode: String? = null
}

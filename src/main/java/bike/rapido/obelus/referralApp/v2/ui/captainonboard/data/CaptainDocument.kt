package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.SerializedName

/**
 * number and the front link are public. The other link and source fields are set by Gson alone.
 */
class CaptainDocument {
    @SerializedName("number")
    var number: String? = null

    @SerializedName("frontLink")
    val frontLink: String? = null

    @SerializedName("backLink")
    private val backLink: String? = null

    @SerializedName("source")
    private val source: String? = null
}

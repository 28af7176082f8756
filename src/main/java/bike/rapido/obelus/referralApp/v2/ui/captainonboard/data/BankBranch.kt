/*
 * Gson model of one bank branch record, mapped from upper-case JSON keys. Only branch and bank can
 * be read from Kotlin. Every field is nullable and defaults to null when its key is absent.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.SerializedName

data class BankBranch(
    @SerializedName("BRANCH") val branch: String? = null,
    @SerializedName("ADDRESS") private val address: String? = null,
    @SerializedName("CONTACT") private val contact: String? = null,
    @SerializedName("CITY") private val city: String? = null,
    @SerializedName("DISTRICT") private val district: String? = null,
    @SerializedName("STATE") private val state: String? = null,
    @SerializedName("RTGS") private val rtgs: Boolean? = null,
    @SerializedName("BANK") val bank: String? = null,
    @SerializedName("BANKCODE") private val bankCode: String? = null,
    @SerializedName("IFSC") private val ifsc: String? = null
)

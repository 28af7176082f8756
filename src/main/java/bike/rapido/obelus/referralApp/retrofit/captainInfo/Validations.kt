package bike.rapido.obelus.referralApp.retrofit.captainInfo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.regex.Pattern

@Keep
data class Validations(
    @Expose
    @SerializedName("nameValidationConfigs")
    val nameConfigs: NameValidationConfigs
) {
    @Keep
    data class NameValidationConfigs(
        @Expose @SerializedName("nameValidationRegex") val regex: String? = null,
        val errorMessage: String? = null,
        @Expose @SerializedName("minLengthOfName") val minLengthForValidation: Int? = null,
        @Expose @SerializedName("maxLengthOfName") val maxPermissibleLength: Int? = null,
        val isSpaceAllowed: Boolean = true
    ) {
        /**
         * The whole input must match the regex, and its length must lie within both bounds,
         * inclusive. A missing regex accepts any text, and missing bounds default to 0 and 200, so
         * a 201-character name fails.
         */
        fun isValidInput(input: String): Boolean =
            (regex == null || Pattern.compile(regex).matcher(input).matches()) && input.length >= (minLengthForValidation ?: 0) &&  input.length <= (maxPermissibleLength ?: 200)
    }
}

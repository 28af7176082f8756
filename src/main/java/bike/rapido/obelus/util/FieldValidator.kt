/*
 * Checks text fields for blank input and holds a shared network-error message.
 */
package bike.rapido.obelus.util

import android.widget.EditText

object FieldValidator {

    fun hasBlankField(vararg texts: EditText?): Boolean {
        var hasBlank = false
        texts.forEach {
            // For a null field, the null text becomes the string "null", which is not blank, so
            // null fields never count as blank.
            val text = it?.text.toString().trim()
            if (text.isBlank()) {
                hasBlank = true
                return@forEach
            }
        }

        return hasBlank
    }

    @JvmField
    val internetErrorMessage = "Unable to proceed. Please check your internet connection and try again"

}

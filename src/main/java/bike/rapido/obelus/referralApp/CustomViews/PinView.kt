/*
 * Configures the PIN field in init, after AppCompatEditText has applied any XML attributes.
 */
package bike.rapido.obelus.referralApp.CustomViews

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a six-digit PIN: digits only, at most six of them.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Replacing the filters array drops any filter set in XML, such as maxLength, leaving
        // PIN_LENGTH as the only limit.
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}

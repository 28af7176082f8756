/*
 * Adds click debouncing to views and ties a button's state to form fields. On every edit in any
 * watched field, a shared text watcher checks whether all the fields are filled and restyles the
 * button through setButtonState.
 */
package bike.rapido.obelus.util

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import bike.rapido.obelus.R

object ViewUtils {

    @JvmStatic
    fun setDebouncedClickListener(view: View, delayMs: Long = 1000L, action: () -> Unit) {
        view.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(view: View) {
                // Drops clicks that arrive within delayMs of the last handled click. The time is
                // recorded after the action runs, so the window starts when the action returns.
                // With the default of 1000 ms, a click 600 ms later is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < delayMs) return
                action.invoke()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    @JvmStatic
    fun setClickListener(view: View, action: () -> Unit) {
        setDebouncedClickListener(view, action = action)
    }

    fun watchTextFields(button: Button, vararg texts: EditText?) {
        // One watcher is shared by all fields. The button is not updated until the first edit.
        val watcher = ButtonTextWatcher(button, texts)
        texts.forEach { it?.addTextChangedListener(watcher) }
    }

    private class ButtonTextWatcher(private val button: Button, private val texts: Array<out EditText?>): TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setButtonState(button, FieldValidator.hasBlankField(*texts).not())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun setButtonState(button: Button, available: Boolean?) {
        // Null hides the button but keeps its layout space. True or false shows it with the
        // matching background and enabled state.
        if (available == null) {
            button.visibility = View.INVISIBLE
        } else {
            button.visibility = View.VISIBLE
            button.setBackgroundResource(
                if (available) R.drawable.bg_rounded_btn_teal else R.drawable.bg_rounded_btn_grey
            )
            button.isEnabled = available
        }
    }
}

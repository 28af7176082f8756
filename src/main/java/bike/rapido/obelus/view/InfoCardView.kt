/*
 * Inflates the card template straight into this FrameLayout and exposes two setters that write the
 * title and count into the template's text views.
 */
package bike.rapido.obelus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bike.rapido.obelus.binding.InfoCardTemplateBinding

/**
 * A dashboard card that shows a title and a count, over info_card_template.
 */
class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the template is already this view's child when the constructor
     * returns.
     */
    val binding: InfoCardTemplateBinding =
        InfoCardTemplateBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.infoText.text = title
    }

    fun setCount(count: Int) {
        // toString gives plain decimal with no grouping, e.g. 1200 shows as 1200.
        binding.infoValue.text = count.toString()
    }
}

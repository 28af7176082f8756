/*
 * Rebuilds the view's current text in place as a SpannableStringBuilder: one BulletSpan per
 * comma-separated item, with items joined by newlines. Because it reads whatever text is set, it
 * must run after the text is assigned.
 */
package bike.rapido.obelus.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView for remarks: showAsBullets turns its comma-separated text into one bullet line per
 * item.
 */
class BulletTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Blank items are dropped, so ",Pan is pending,Dl is pending" gives two lines.
     */
    fun showAsBullets() {
        // A second call finds no commas, because the first joined the items with newlines, so the
        // whole text becomes one bullet.
        val items = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val builder = SpannableStringBuilder()
        items.forEachIndexed { index, item ->
            val start = builder.length
            builder.append(item)
            // The span covers only the item, not the newline that follows it.
            builder.setSpan(BulletSpan(BULLET_GAP), start, builder.length, 0)
            // No newline after the last item, so the view never ends with an empty line.
            if (index < items.size - 1) builder.append("\n")
        }
        text = builder
    }

    companion object {
        /**
         * The gap between bullet and text, in pixels as BulletSpan takes it.
         */
        private const val BULLET_GAP = 16
    }
}

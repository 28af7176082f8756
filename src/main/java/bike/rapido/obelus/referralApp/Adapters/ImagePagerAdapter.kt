/*
 * Creates a fresh ImageView for each page the pager asks for and removes it when the page is
 * destroyed; no view is reused.
 */
package bike.rapido.obelus.referralApp.Adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages through the given drawable ids, one full-size image a page.
 */
class ImagePagerAdapter(
    private val context: Context,
    private val images: IntArray
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the view itself as the page key, so identity is the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        // CENTER_INSIDE scales larger images down to fit and never scales smaller ones up.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(images[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

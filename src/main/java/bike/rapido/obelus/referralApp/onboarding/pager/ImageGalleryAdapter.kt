/*
 * Shows one pager page per entry in images, each holding either the loaded image or an add-image
 * prompt. A non-empty URL is loaded into the main image through ImageLoader with the given
 * OkHttpClient; an empty string shows the add-image layout instead. The prompt label and the code
 * sent to the TabSelectionListener on a tap both depend on documentType and on whether the
 * position is 0.
 */
package bike.rapido.obelus.referralApp.onboarding.pager

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.captain.vehicle.details.VehicleDetailsFragment
import bike.rapido.obelus.util.ImageLoader
import okhttp3.OkHttpClient

internal class ImageGalleryAdapter(
    private val context: Context,
    private val images: List<String>,
    private val documentClickListener: VehicleDetailsFragment.TabSelectionListener,
    private val documentType: Int,
    private val okHttpClient: OkHttpClient
) : PagerAdapter() {

    /**
     * Obtained once from the context and reused for every page.
     */
    private var mLayoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity is enough; the
     * layout's root must be a ConstraintLayout for the cast here and in destroyItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object` as ConstraintLayout

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached on inflate; the view is added to the container explicitly before returning.
        val itemView = mLayoutInflater.inflate(R.layout.layout_gallery, container, false)
        val ivMain = itemView.findViewById<ImageView>(R.id.iv_main)
        val layoutAddImage = itemView.findViewById<View>(R.id.layout_add_image)
        val tvFrontPic = layoutAddImage.findViewById<TextView>(R.id.tv_front_picture)

        val clMain = itemView.findViewById<View>(R.id.cl_main)

        if (!TextUtils.isEmpty(images[position])) {
            ivMain.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps both views' space, so the page size does not change
            // with the image state.
            layoutAddImage.visibility = View.INVISIBLE

            ImageLoader.Builder(images[position], ivMain, okHttpClient)
                .noFade()
                .build()
        } else {
            ivMain.visibility = View.INVISIBLE
            layoutAddImage.visibility = View.VISIBLE
        }

        // Document type 6 shows the DL labels, every other type the RC labels
        tvFrontPic.text = if (documentType == 6) {
            // Any position other than 0 gets the back label, e.g. position 1 or 2 both read as
            // back.
            if (position == 0) context.getString(R.string.upload_dl_front_txt) else context.getString(
                R.string.upload_dl_back_txt
            )
        } else {
            if (position == 0) context.getString(R.string.upload_rc_front_txt) else context.getString(
                R.string.upload_rc_back_txt
            )
        }

        // Each page's listener captures its own position, so a tap reports the code for that page.
        clMain.setOnClickListener { view ->
            this.onImageClicked(position, view)
        }

        container.addView(itemView)
        return itemView
    }

    // Reports 3/4 for the DL front/back image and 1/2 for the RC front/back image
    private fun onImageClicked(position: Int, view: View) {
        if (this.documentType == 6) {
            if (position == 0) this.documentClickListener.onItemSelected(3)
            else this.documentClickListener.onItemSelected(4)
        } else {
            if (position == 0) this.documentClickListener.onItemSelected(1)
            else this.documentClickListener.onItemSelected(2)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}

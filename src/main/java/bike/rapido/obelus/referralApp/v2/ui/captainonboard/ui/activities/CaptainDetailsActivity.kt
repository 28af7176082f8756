/*
 * Shows one captain's profile, chosen by the "captainId" extra: name, picture and status, above
 * three form tabs in a pager. onCreate calls initViews, which builds the tabs once, asks the view
 * model for details and observes three LiveData streams. A save refetches the details, and the
 * service-interest flag locks swiping and greys out tabs 1 and 2. Picking a picture runs camera
 * capture, then onActivityResult, then DocumentUploader, and onUploadSuccess refetches so the
 * details observer redraws. Bottom-sheet choices go straight to the view model, and upload
 * outcomes are sent as analytics events.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.net.toFile
import androidx.lifecycle.Observer
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.ProfileBinding
import bike.rapido.obelus.referralApp.Activities.MainScreen
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.base.BaseActivity
import bike.rapido.obelus.referralApp.onboarding.pager.CaptainFormPagerAdapter
import bike.rapido.obelus.referralApp.bottomsheet.FuelTypeSheet
import bike.rapido.obelus.referralApp.bottomsheet.GenderSheet
import bike.rapido.obelus.referralApp.bottomsheet.OwnershipSheet
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploadListener
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploader
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.ProgressRequestBody
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.UploadResponse
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse
import bike.rapido.obelus.util.ImageLoader
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import java.io.File
import javax.inject.Inject

class CaptainDetailsActivity : BaseActivity<ProfileBinding, CaptainDetailsViewModel>(),
    DocumentUploadListener, ProgressRequestBody.ProgressListener,
    FuelTypeSheet.FuelTypeListener, GenderSheet.GenderListener,
    OwnershipSheet.OwnershipListener {

    /**
     * Injected HTTP client, which is handed to ImageLoader to fetch the profile picture.
     */
    @Inject
    lateinit var client: OkHttpClient

    /**
     * Injected analytics manager that receives the document upload success and failure events.
     */
    @Inject
    lateinit var cleverTapSdkController: AnalyticsManager

    companion object {

        /**
         * initViews reads the "captainId" key set here. Without that key the screen leaves at once
         * for MainScreen.
         */
        fun createIntent(context: Context, captainId: String, captainName: String): Intent {
            val extraId = "captainId"
            val extraName = "captainName"
            val intent = Intent(context, CaptainDetailsActivity::class.java)
            intent.putExtra(extraId, captainId)
            intent.putExtra(extraName, captainName)
            return intent
        }
    }

    /**
     * Hook for BaseActivity: the layout that viewDataBinding is inflated from.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_captain_details_v2
    }

    /**
     * Hook for BaseActivity: the class of the viewModel it supplies.
     */
    override fun getViewModelClass(): Class<CaptainDetailsViewModel> {
        return CaptainDetailsViewModel::class.java
    }

    override fun onProgress(progress: Int) {
    }

    /**
     * This callback, onGenderSelected and onOwnershipSelected all pass the bottom sheet's choice
     * unchanged to the view model.
     */
    override fun onFuelTypeSelected(type: String) {
        viewModel.updateFuelType(type)
    }

    /**
     * Records a successful upload for docType under the same event name that onError uses, told
     * apart by the status value.
     */
    override fun onComplete(type: Int?, docType: String?) {
        cleverTapSdkController.pushEvent(
            "captain_doc_upload",
            ArrayMap<String, Any?>().apply {
                put("captain_doc_type", docType)
                put("status", "success")
            }
        )
    }

    override fun onError(docType: String?) {
        cleverTapSdkController.pushEvent(
            "captain_doc_upload",
            ArrayMap<String, Any?>().apply {
                put("captain_doc_type", docType)
                put("status", "failure")
            }
        )
    }

    /**
     * Ties the camera launch in launchImagePicker to the check in onActivityResult, so results
     * with any other code are ignored.
     */
    private val captureRequestCode = 1

    override fun onGenderSelected(gender: String) {
        viewModel.updateGender(gender)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews(): ProfileBinding? {
        val binding = viewDataBinding
        // A missing extra leads to the else branch. An empty value skips the fetch and observers,
        // but the toolbar and click listeners are still set.
        if (intent != null && intent.hasExtra("captainId")) {
            val captainId = intent.getStringExtra("captainId")
            if (!TextUtils.isEmpty(captainId)) {
                // This check keeps the tabs and the tab listener from being set up twice.
                if (binding.viewPager.adapter == null) {
                    setupTabs()
                }
                // TextUtils.isEmpty returned false, so captainId is non-null at this point.
                viewModel.fetchCaptainDetails(captainId!!)
                // Null emissions are skipped, so the views keep their last bound values.
                viewModel.getCaptainDetailsLiveData().observe(this, Observer { captainInfo ->
                    captainInfo?.let { bindCaptainInfo(it) }
                })
                // Each save success triggers a new fetch, and its result reaches bindCaptainInfo
                // through the observer above.
                viewModel.getSaveSuccess().observe(this, Observer {
                    viewModel.fetchCaptainDetails(captainId)
                })

                // Anything but an exact true, null included, locks swiping and disables the
                // vehicle and bank tabs.
                viewModel.getHasServiceInterestLiveData().observe(this, Observer { isSelected ->
                    viewDataBinding.viewPager.swipeLocked = isSelected != true
                    setTabsEnabled(isSelected == true)
                })
            }
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            binding.profilePic.setOnClickListener { onProfilePicClick(it) }
            binding.tvTakePicture.setOnClickListener { onRetakeClick(it) }
        } else {
            // onBackPressed is overridden, so this opens MainScreen and finishes instead of
            // popping.
            onBackPressed()
        }
        return binding
    }

    private fun onProfilePicClick(view: View) {
        launchImagePicker()
    }

    private fun onRetakeClick(view: View) {
        launchImagePicker()
    }

    /**
     * Does nothing once verification is complete. Otherwise it opens the camera only, saves under
     * cacheDir/documents, and returns to onActivityResult with captureRequestCode.
     */
    private fun launchImagePicker() {
        if (viewModel.isVerificationIncomplete()) {
            ImagePicker.with(this).compress(2048)
                .saveDir(File(cacheDir, "documents"))
                .cameraOnly().start(captureRequestCode)
        }

    }

    /**
     * Fetches the details again, so the new picture is shown; the observers set up in initViews
     * take the result.
     */
    override fun onUploadSuccess(response: UploadResponse?, docType: String?) {
        // Hides the progress that onActivityResult showed before the upload started.
        hideProgress()
        // With no extra, orEmpty sends an empty id to the fetch.
        viewModel.fetchCaptainDetails(intent.getStringExtra("captainId").orEmpty())
    }

    override fun onUploadFailed() {
        hideProgress()
        Toast.makeText(this, R.string.unable_to_upload_image, Toast.LENGTH_LONG).show()
    }

    override fun onOwnershipSelected(ownership: String) {
        viewModel.updateOwnership(ownership)
    }

    /**
     * A cancelled capture, or another request code, does nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val uri = data.data!!
                var filePath: String
                // toFile accepts only file-scheme URIs. For any other scheme the exception is
                // recorded, and the URI string is used as the path instead.
                try {
                    filePath = uri.toFile().absolutePath
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    filePath = uri.toString()
                }
                Log.d("pm app", "filePath: $filePath")
                // For captainId "abc" this gives "api/rider/images/abc/profilePic", and its last
                // segment, "profilePic", is passed below as the document type.
                val url = "api/rider/images/" + intent.getStringExtra("captainId") + "/profilePic"
                // Shown before the upload. onUploadSuccess or onUploadFailed hides it again.
                showProgress()
                // This activity acts as both the upload listener and the progress listener, so the
                // result comes back through onUploadSuccess or onUploadFailed.
                DocumentUploader(this, this).uploadPicture(
                    url, null, filePath, this, 0, url.split("/").last()
                )
            } else {
                Toast.makeText(this, R.string.image_could_not_be_captured, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }


    /**
     * Always restarts MainScreen and finishes this screen, whatever is on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainScreen::class.java))
        finish()
    }

    /**
     * An empty first name hides the name view entirely. When verification is complete, the
     * take-picture label turns INVISIBLE but keeps its space. Otherwise it stays and reads
     * "retake" once a picture link exists. In both cases a non-empty link is loaded without a
     * fade.
     */
    private fun bindCaptainInfo(captainInfo: CaptainDetailsResponse.CaptainInfoResponse): ProfileBinding? {
        val binding = viewDataBinding

        if (!TextUtils.isEmpty(captainInfo.firstName)) {
            binding.tvUserName.visibility = View.VISIBLE
            binding.tvUserName.text = captainInfo.firstName
        } else {
            binding.tvUserName.visibility = View.GONE
        }

        if (!viewModel.isVerificationIncomplete()) {
            binding.tvTakePicture.visibility = View.INVISIBLE
            // The profile picture's link is the image source.
            if (captainInfo.profilePicture != null && !TextUtils.isEmpty(captainInfo.profilePicture.link)) {
                ImageLoader.Builder(
                    captainInfo.profilePicture.link,
                    binding.profilePic, client
                ).noFade().build()
            }
        } else {
            if (captainInfo.profilePicture != null && !TextUtils.isEmpty(captainInfo.profilePicture.link)) {
                ImageLoader.Builder(
                    captainInfo.profilePicture.link,
                    binding.profilePic, client
                ).noFade().build()
                binding.tvTakePicture.text = getString(R.string.retake_picture)
            }
        }
        // The status text is updated only when both the status object and its inner string are
        // non-null.
        captainInfo.status?.status?.apply {
            showCaptainStatus(this)
        }
        return binding
    }

    /**
     * Maps the server status to a label and colour. "activated" is green and "incomplete" is red.
     * "processing" leaves the current colour. Any other value, such as "suspended", shows as
     * rejected in red.
     */
    private fun showCaptainStatus(status: String): ProfileBinding? {
        val binding = viewDataBinding

        var captainStatus: String? = null

        when (status) {
            "activated" -> {
                captainStatus = resources.getString(
                    R.string.captain_status,
                    resources.getString(R.string.approved)
                )
                binding.tvStatus.setTextColor(resources.getColor(R.color.green))
            }
            "incomplete" -> {
                captainStatus = resources.getString(
                    R.string.captain_status,
                    resources.getString(R.string.incomplete)
                )
                binding.tvStatus.setTextColor(resources.getColor(R.color.red))
            }
            "processing" -> {
                captainStatus = resources.getString(
                    R.string.captain_status,
                    resources.getString(R.string.processing)
                )
            }
            else -> {
                captainStatus = resources.getString(
                    R.string.captain_status,
                    resources.getString(R.string.rejected)
                )
                binding.tvStatus.setTextColor(resources.getColor(R.color.red))
            }
        }
        binding.tvStatus.text = captainStatus
        return binding
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like back: it goes to MainScreen and finishes. super
            // is still called afterwards.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Expects the TabLayout's first child to be the tab strip, with tab views at indices 1 and 2.
     * Tab 0 is never disabled, and disabled tabs are drawn at 0.4 alpha.
     */
    private fun setTabsEnabled(serviceSelected: Boolean) {
        val tabStrip = viewDataBinding.tabLayout.getChildAt(0) as LinearLayout
        tabStrip.getChildAt(1).isEnabled = serviceSelected
        tabStrip.getChildAt(1).alpha = if (serviceSelected) 1.0f else 0.4f
        tabStrip.getChildAt(1).isClickable = serviceSelected
        tabStrip.getChildAt(2).isEnabled = serviceSelected
        tabStrip.getChildAt(2).alpha = if (!serviceSelected) 0.4f else 1.0f
        tabStrip.getChildAt(2).isClickable = serviceSelected
    }

    /**
     * setupWithViewPager links the tabs to the pager. The listener also moves the pager and logs
     * one analytics event for each of the three tab positions.
     */
    private fun setupTabLayout(): TabLayout {
        val tabLayout = viewDataBinding.tabLayout
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.setupWithViewPager(viewDataBinding.viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewDataBinding.viewPager.currentItem = tab.position
                val analyticsManager = AnalyticsManager.getInstance(this@CaptainDetailsActivity)
                when (tab.position) {
                    0 -> analyticsManager.trackEvent("clicked_on_basic_info")
                    1 -> analyticsManager.trackEvent("clicked_on_vehicle_info")
                    2 -> analyticsManager.trackEvent("clicked_on_bank_details")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        return tabLayout
    }

    /**
     * The order matters. The tab views that setTabsEnabled reaches by index exist only after the
     * adapter is set on the linked pager, so disabling comes last.
     */
    private fun setupTabs() {
        setupTabLayout()
        setupPagerAdapter()
        setTabsEnabled(false)
    }

    /**
     * The pager adapter builds the form pages from this activity and supportFragmentManager.
     */
    private fun setupPagerAdapter() {
        val pagerAdapter = CaptainFormPagerAdapter(this, supportFragmentManager)
        viewDataBinding.viewPager.adapter = pagerAdapter
    }
}

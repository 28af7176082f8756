/*
 * Collects a PAN number and one camera photo, checks both, and uploads the photo together with the
 * number as JSON to a URL built from the captain ID in the launching intent. The capture button
 * opens the image picker, and onActivityResult stores the returned file path and shows a preview.
 * Save runs validateAndUpload, which compresses the photo off the main thread and passes the
 * resulting path to uploadDocument. DocumentUploader then reports back through the listener
 * methods. onComplete and onError only push analytics events, while onUploadSuccess and
 * onUploadFailed hide the progress dialog and either close the screen or show a toast.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.net.toFile
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.PanFormBinding
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.base.BaseActivity
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploadListener
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploader
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.ProgressRequestBody
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.UploadResponse
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.util.ImageCompressor
import bike.rapido.obelus.referralApp.util.DocumentValidator
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleLinkInfo
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class CaptainPanUpdateActivity : BaseActivity<PanFormBinding, CaptainDetailsViewModel>(),
    DocumentUploadListener, ProgressRequestBody.ProgressListener {

    companion object {
        /**
         * Stores the ID under "captainID", the same literal that captainIdKey reads in
         * getUploadUrl, so the two must stay equal or the URL will contain "null".
         */
        fun createIntent(context: Context, captainId: String): Intent {
            return Intent(context, CaptainPanUpdateActivity::class.java).apply {
                putExtra("captainID", captainId)
            }
        }
    }

    /**
     * Passed to the picker as its request code. onActivityResult does not check it, because this
     * screen starts only one kind of pick.
     */
    private val requestCode = 1
    private val captainIdKey = "captainID"
    /**
     * Stays empty until a capture succeeds, and validateAndUpload refuses to upload while it is
     * empty.
     */
    var imagePath : String = ""
        private set

    @Inject
    lateinit var cleverTapSdkController: AnalyticsManager

    override fun getViewModelClass(): Class<CaptainDetailsViewModel> {
        return CaptainDetailsViewModel::class.java
    }

    private fun getPanJson() : String {
        return Gson().toJson(buildPanRequest())
    }

    /**
     * Reads the field at call time, so onComplete's second call reports whatever the field holds
     * when the upload finishes.
     */
    private fun buildPanRequest(): VehicleLinkInfo {
        val panRequest = VehicleLinkInfo()
        panRequest.number = viewDataBinding.evPanNumber.text.toString()

        return panRequest
    }

    /**
     * For example, ID "42" gives "api/rider/images/42/panCard", and uploadDocument sends the last
     * segment "panCard" as the document name.
     */
    private fun getUploadUrl() : String {
        return "api/rider/images/${intent?.getStringExtra(captainIdKey)}/panCard"
    }

    /**
     * The picker uses the camera only and writes into cacheDir/documents. Its result comes back
     * through onActivityResult with this request code.
     */
    private fun launchImagePicker(requestCode: Int) {
        ImagePicker.with(this)
            .compress(2048)
            .saveDir(File(cacheDir, "documents"))
            .cameraOnly()
            .start(requestCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_captain_pan_update
    }

    /**
     * Checks run in order (empty number, PAN format, missing photo), and the first one that fails
     * shows a toast and stops the upload.
     */
    private fun validateAndUpload(){

        val panNumber = viewDataBinding.evPanNumber.text.toString()

        if(TextUtils.isEmpty(panNumber)){
            AppUtils.showShortToast(this, getString(R.string.please_enter_pan_number))
        } else if(!DocumentValidator.isValidPan(panNumber)){
            AppUtils.showShortToast(this@CaptainPanUpdateActivity, getString(R.string.please_enter_valid_pan_number))
        } else if (TextUtils.isEmpty(imagePath)) {
            AppUtils.showShortToast(this, getString(R.string.take_picture))
        } else {

            // The catch covers an exception thrown while building the chain. Both failure routes
            // fall back to the uncompressed file, so an upload is still attempted.
            try {

                // Upload the compressed image, or the original one if compression fails
                ImageCompressor(this@CaptainPanUpdateActivity)
                    .compress(File(imagePath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        uploadDocument(it.path)
                    }, {
                        it.printStackTrace()
                        uploadDocument(imagePath)
                    })

            }catch (e: Exception){
                e.printStackTrace()
                uploadDocument(imagePath)
            }


        }
    }

    private fun initViews() {
        viewDataBinding.includeAddImage.btnCapture.setOnClickListener {
            launchImagePicker(requestCode)
        }

        viewDataBinding.btnSave.setOnClickListener {
            validateAndUpload()
        }
        setSupportActionBar(viewDataBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

    }

    override fun onProgress(progress: Int) {

    }

    /**
     * Each call builds a new uploader with request code 0. The progress dialog stays up until
     * onUploadSuccess or onUploadFailed hides it.
     */
    private fun uploadDocument(filePath: String){
        val url = getUploadUrl()
        val documentUploader = DocumentUploader(this, this)
        showProgress(getString(R.string.please_wait_uploading_pan_document))
        documentUploader.uploadPicture(url, getPanJson(), filePath , this,0,url.split("/").last())
    }

    override fun onComplete(requestCode: Int?, name: String?) {

        cleverTapSdkController.pushEvent("captain_doc_upload", ArrayMap<String, Any?>().apply {
            put("captain_doc_type", name)
            put("status", "success")
            put("captain_pan_number", buildPanRequest().number)
        })
    }

    override fun onError(name: String?) {

        cleverTapSdkController.pushEvent("captain_doc_upload", ArrayMap<String, Any?>().apply {
            put("captain_doc_type", name)
            put("status", "failure")
        })

    }

    /**
     * A non-empty error in the response counts as failure: the user sees it and stays on the
     * screen to retry. Otherwise the screen returns RESULT_OK with its launching intent.
     */
    override fun onUploadSuccess(response: UploadResponse?, name: String?) {
        hideProgress()

        if(!TextUtils.isEmpty(response?.error)) {
            AppUtils.showShortToast(this, response?.error)
        } else{
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onUploadFailed() {
        hideProgress()
        AppUtils.showShortToast(this, getString(R.string.something_went_wrong))
    }

    /**
     * Assumes the picker returns a file: URI, because toFile accepts only that scheme. Any OK
     * result that carries data replaces imagePath, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri = data.data!!
            val filePath : String? = uri.toFile().absolutePath
            if(!TextUtils.isEmpty(filePath)) {
                this.imagePath = filePath!!
                val uri = Uri.parse(filePath)
                uri?.let {
                    viewDataBinding.includeAddImage.ivPreview.visibility= View.VISIBLE
                    viewDataBinding.includeAddImage.ivPreview.setImageURI(uri)
                }
            }

        } else {
            // Cancelled or data-less results keep any previously captured imagePath.
            Toast.makeText(this, R.string.image_could_not_be_captured, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * initViews uses viewDataBinding, so it runs after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * The Up button is mapped to back navigation, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Collects an Aadhaar number plus front and back camera photos, and uploads the two photos one
 * after the other to per-captain URLs. Each photo goes up with the number as JSON. requestFront
 * and requestBack tag both the picker results and the uploads, so they choose where a photo is
 * stored, previewed and sent. Save first compresses and uploads the front photo. A successful
 * front response sets frontDone and calls validateAndUpload again, which sends the back photo, and
 * a successful back response finishes with RESULT_OK. Listener callbacks push analytics events,
 * hide the progress dialog or show toasts, as on the PAN screen.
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
import bike.rapido.obelus.binding.AadhaarFormBinding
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
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CaptainDocument
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class CaptanAadharUpdateActivity : BaseActivity<AadhaarFormBinding, CaptainDetailsViewModel>(),
    DocumentUploadListener, ProgressRequestBody.ProgressListener {

    /**
     * Chooses which photo validateAndUpload sends. It is set to true only after a front upload
     * whose response has no error, and nothing here sets it back to false.
     */
    private var frontDone = false

    companion object {
        fun createIntent(context: Context, captainId: String): Intent {
            return Intent(context, CaptanAadharUpdateActivity::class.java).apply {
                putExtra("captainID", captainId)
            }
        }
    }

    /**
     * Used both as picker request codes and as upload request codes. getUploadUrl and
     * onActivityResult treat any value other than requestFront as the back side.
     */
    val requestFront = 1
    val requestBack = 2
    private val captainIdKey = "captainID"
    /**
     * Both paths are filled only by onActivityResult and stay empty until that side is captured.
     */
    private var frontImagePath : String = ""
    var backImagePath : String = ""
        private set

    @Inject
    lateinit var cleverTapSdkController: AnalyticsManager
    override fun getViewModelClass(): Class<CaptainDetailsViewModel> {
        return CaptainDetailsViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_captan_aadhar_update
    }

    private fun getAadhaarJson() : String{
        return Gson().toJson(buildAadhaarRequest())
    }

    private fun buildAadhaarRequest(): CaptainDocument {
        val aadhaarRequest = CaptainDocument()
        aadhaarRequest.number = viewDataBinding.evAadhaarNumber.text.toString()

        return aadhaarRequest
    }

    /**
     * For example, ID "42" with requestBack gives "api/rider/images/42/aadharPicBack", and the
     * last segment becomes the document name sent by uploadDocument.
     */
    private fun getUploadUrl(requestCode: Int) : String {

        val urlSubType = if(requestCode == requestFront) "/aadharPicFront" else "/aadharPicBack"

        return "api/rider/images/${intent?.getStringExtra(captainIdKey)}$urlSubType"
    }

    private fun launchImagePicker(requestCode: Int) {
        ImagePicker.with(this)
            .compress(2048)
            .saveDir(File(cacheDir, "documents"))
            .cameraOnly()
            .start(requestCode)
    }

    private fun initViews() {
        // The includeSecondImage button captures the front and the includeFirstImage button
        // captures the back. onActivityResult previews each photo in the same container that
        // started its capture.
        viewDataBinding.includeSecondImage.btnCapture.setOnClickListener {
            launchImagePicker(requestFront)
        }

        viewDataBinding.includeFirstImage.btnCapture.setOnClickListener {
            launchImagePicker(requestBack)
        }

        viewDataBinding.btnSave.setOnClickListener {
            validateAndUpload()
        }
        setSupportActionBar(viewDataBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    // Uploads the front image first; the back image follows once the front upload succeeds
    private fun validateAndUpload(){

        // Re-read on every call, including the automatic second call after the front upload, so
        // the number must still be valid for the back photo to be sent.
        val aadhaarNumber = viewDataBinding.evAadhaarNumber.text.toString()

        if(TextUtils.isEmpty(aadhaarNumber)){
            AppUtils.showShortToast(this, getString(R.string.please_enter_aadhar_number))
        } else if(!DocumentValidator.isValidAadhaar(aadhaarNumber)){
            AppUtils.showShortToast(this, getString(R.string.please_enter_valid_aadhar_number))
        } else if(frontDone){

            try {

                ImageCompressor(this)
                    .compress(File(backImagePath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        uploadDocument(it.path, requestBack)
                    }, {
                        it.printStackTrace()
                        uploadDocument(backImagePath, requestBack)
                    })

            }catch (e: Exception){
                e.printStackTrace()
                uploadDocument(backImagePath, requestBack)
            }

        } else{
            // Front not yet accepted: the same compress-or-fallback steps, applied to the front
            // photo.
            try {

                ImageCompressor(this)
                    .compress(File(frontImagePath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        uploadDocument(it.path, requestFront)
                    }, {
                        it.printStackTrace()
                        uploadDocument(frontImagePath, requestFront)
                    })

            }catch (e: Exception){
                e.printStackTrace()
                uploadDocument(frontImagePath, requestFront)
            }
        }

    }

    /**
     * The progress text depends on the side, and requestCode is forwarded so the uploader and URL
     * match the side being sent.
     */
    private fun uploadDocument(filePath: String, requestCode: Int){
        val url = getUploadUrl(requestCode)
        if(requestCode == requestFront) showProgress(getString(R.string.please_wait_uploading_aadhar_front))
        else showProgress(getString(R.string.please_wait_uploading_aadhar_back))

        DocumentUploader(this, this).uploadPicture(url, getAadhaarJson(), filePath , this, requestCode, url.split("/").last())
    }

    override fun onProgress(progress: Int) {

    }

    /**
     * Fires for each successful upload, so twice in a full run. Each event carries the name that
     * DocumentUploader reports and the number as it reads now.
     */
    override fun onComplete(requestCode: Int?, name: String?) {

        cleverTapSdkController.pushEvent("captain_doc_upload", ArrayMap<String, Any?>().apply {
            put("captain_doc_type", name)
            put("status", "success")
            put("captain_aadhaar_number", buildAadhaarRequest().number)
        })
    }

    override fun onError(name: String?) {

        cleverTapSdkController.pushEvent("captain_doc_upload", ArrayMap<String, Any?>().apply {
            put("captain_doc_type", name)
            put("status", "failure")
        })
    }

    /**
     * An error message keeps the current step, so pressing save retries the same side. A clean
     * front response moves on to the back, and a clean back response returns RESULT_OK and closes.
     */
    override fun onUploadSuccess(response: UploadResponse?, name: String?) {
        hideProgress()

        if(!TextUtils.isEmpty(response?.error)){
            AppUtils.showShortToast(this, response?.error)
        } else{
           if(!frontDone){
               frontDone = true
               validateAndUpload()
           } else{
               setResult(Activity.RESULT_OK, intent)
               finish()
           }
        }
    }

    /**
     * frontDone is left as it was, so a retry resumes with the side that failed.
     */
    override fun onUploadFailed() {
        hideProgress()
        AppUtils.showShortToast(this, getString(R.string.something_went_wrong))
    }

    /**
     * A non-front request code stores into backImagePath. A null data.data or a non-file URI
     * throws before any path is stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri = data.data!!
            val filePath : String? = uri.toFile().absolutePath
            if(!TextUtils.isEmpty(filePath)) {
                if(requestCode == requestFront) {
                    this.frontImagePath = filePath!!
                    val uri = Uri.parse(filePath)
                    uri?.let {
                        viewDataBinding.includeSecondImage.ivPreview.visibility= View.VISIBLE
                        viewDataBinding.includeSecondImage.ivPreview.setImageURI(uri)
                    }
                } else{
                    this.backImagePath = filePath!!
                    val uri = Uri.parse(filePath)
                    uri?.let {
                        viewDataBinding.includeFirstImage.ivPreview.visibility= View.VISIBLE
                        viewDataBinding.includeFirstImage.ivPreview.setImageURI(uri)
                    }
                }
            }
        } else {
            // On cancel, both stored paths keep their earlier values.
            Toast.makeText(this, R.string.image_could_not_be_captured, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * initViews needs viewDataBinding, so it runs after super.onCreate.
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

/*
 * Shows a captain's driving-licence and registration details from an activity-scoped view model
 * and uploads camera photos of the related documents. Observers in observeViewModel fill the
 * fields and image pagers, and while verification is incomplete, taps open bottom sheets, a date
 * picker or the camera. An integer request code travels from launchImagePicker through
 * onActivityResult into uploadDocument, where it selects the server path, the JSON metadata and
 * later the analytics fields and error text. The uploader reports back through the listener
 * overrides, and selectedUploadType carries the last picked type to the error toast.
 */
package bike.rapido.obelus.referralApp.captain.vehicle.details

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.ArrayMap
import android.view.View
import android.widget.Toast
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.DocumentsBinding
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.base.BaseFragment
import bike.rapido.obelus.referralApp.bottomsheet.FuelTypeSheet
import bike.rapido.obelus.referralApp.bottomsheet.OwnershipSheet
import bike.rapido.obelus.referralApp.bottomsheet.UpdateDetailsSheet
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.onboarding.pager.ImageGalleryAdapter
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploadListener
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploader
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.ProgressRequestBody
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.UploadResponse
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse
import bike.rapido.obelus.referralApp.retrofit.captainInfo.VehicleType
import bike.rapido.obelus.referralApp.retrofit.document.ExpiringDocument
import bike.rapido.obelus.referralApp.retrofit.document.VehicleDocument
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.util.ImageCompressor
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails
import bike.rapido.obelus.util.ImageLoader
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Vehicle details screen.
 * Displays DL details (number, expiry) and RC details (number, ownership, fuel type).
 * For cab/car types, also shows permit, fitness, and insurance documents.
 */
class VehicleDetailsFragment : BaseFragment<DocumentsBinding, CaptainDetailsViewModel>(),
        DocumentUploadListener,
        ProgressRequestBody.ProgressListener {

    /**
     * Request code of the most recent picker launch. showUploadError reads it when no message is
     * given, so 0 or 7–9 fall to the generic text.
     */
    private var selectedUploadType: Int = 0

    /**
     * Shared HTTP client handed to ImageGalleryAdapter and ImageLoader to fetch document images.
     */
    @Inject
    lateinit var client: OkHttpClient

    /**
     * Analytics sink for the captain_doc_upload success and failure events sent by onComplete and
     * onError.
     */
    @Inject
    lateinit var cleverTapSdkController: AnalyticsManager

    /**
     * Callback from ImageGalleryAdapter. The value it reports is passed straight to
     * launchImagePicker as the request code, so it must agree with the codes handled by
     * getDocumentPath and buildUploadMetadataJson.
     */
    interface TabSelectionListener {
        fun onItemSelected(selectedItem: Int)
    }

    override val layoutId: Int
        get() = R.layout.fragment_captain_vehicle_details

    /**
     * Scoped to the activity, so every call returns the same instance for that activity. The many
     * repeated createViewModel() calls below all read the same state.
     */
    override fun createViewModel(): CaptainDetailsViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CaptainDetailsViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are re-added if the view is recreated.
        observeViewModel()
    }

    private fun observeViewModel() {
        val viewModel = createViewModel()

        // Progress is hidden even when the emitted value is null, but fields are only filled for
        // non-null data.
        viewModel.getCaptainDetailsLiveData().observe(viewLifecycleOwner) { captainDetails ->
            hideProgress()
            captainDetails?.let {
                populateCaptainDetails(it)
            }
        }

        // A save success only clears the spinner, for example the one shown by updateDlExpiry.
        viewModel.getSaveSuccess().observe(viewLifecycleOwner) {
            hideProgress()
        }

        // Only cab shows the extra permit, fitness and insurance group. Bike, auto, others and
        // none all hide it.
        viewModel.getVehicleTypeLiveData().observe(viewLifecycleOwner) { vehicleType ->
            setVehicleDocsVisible(vehicleType == VehicleType.cab)
        }

        // Any error also clears the spinner so the screen does not stay blocked.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            hideProgress()
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun populateCaptainDetails(data: CaptainDetailsResponse.CaptainInfoResponse) {
        // RC is filled first. Its vehicle block also pushes the parsed vehicle type into the view
        // model, which drives the cab-document visibility through the observer above.
        populateRcFields(data)
        populateDlFields(data)
    }

    private fun populateDlFields(data: CaptainDetailsResponse.CaptainInfoResponse) {
        val binding = viewDataBinding

        // Set input filters for uppercase
        binding.evDlExpiry.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.evDlNumber.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        // DL Number
        if (createViewModel().getLicenseNumber().isNotEmpty()) {
            binding.evDlNumber.setText(createViewModel().getLicenseNumber())
        } else {
            binding.evDlNumber?.setText(" ")
        }

        // DL Expiry
        if (createViewModel().getLicenseExpiry() > 0) {
            binding.evDlExpiry.setText(AppUtils.formatDate(createViewModel().getLicenseExpiry()))
        } else {
            binding.evDlExpiry?.setText(" ")
        }

        // DL Images
        setupDlPager(data)
        setupDlClickListeners()
    }

    private fun populateRcFields(captainInfo: CaptainDetailsResponse.CaptainInfoResponse) {
        val binding = viewDataBinding

        // RC Number
        if (createViewModel().getVehicleNumber().isNotEmpty()) {
            binding.evRcNumber.setText(createViewModel().getVehicleNumber())
        } else {
            binding.evRcNumber?.setText("")
        }

        // RC Images
        setupRcPager(captainInfo)
        setupRcFields()

        // Populate ownership and fuel type from vehicle data
        captainInfo.vehicle?.let { populateVehicleFields(it) }

        binding.evRcNumber.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.evRcNumber.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    /**
     * The incoming type is lower-cased with the default locale and compared against literals
     * lower-cased with Locale.ROOT. For example "CAR" becomes "car", which maps to cab, and
     * "Truck" maps to others. A null or empty type leaves the view model's type unchanged.
     */
    private fun populateVehicleFields(vehicleAdditionalFields: CaptainDetailsResponse.VehicleInfo) {
        // Store vehicle type
        val vehicleTypeStr = vehicleAdditionalFields.vehicleType
        if (vehicleTypeStr?.isNotEmpty() == true) {
            val vehicleType = when (vehicleTypeStr.lowercase(Locale.getDefault())) {
                "Bike".lowercase(Locale.ROOT) -> VehicleType.bike
                "Auto".lowercase(Locale.ROOT) -> VehicleType.auto
                "Cab".lowercase(Locale.ROOT), "Car".lowercase(Locale.ROOT) -> VehicleType.cab
                else -> VehicleType.others
            }
            createViewModel().setVehicleType(vehicleType)
        }

        // Prefill ownership field
        val binding = viewDataBinding
        vehicleAdditionalFields.ownership?.let { ownership ->
            if (ownership.isNotEmpty()) {
                // Underscores become spaces, for example "self_owned" becomes "SELF OWNED". A null
                // or empty value leaves the field as it was.
                binding.evVehicleOwnership.setText(ownership.replace("_", " ").uppercase(Locale.getDefault()))
            }
        }

        // Prefill fuel type field
        vehicleAdditionalFields.fuelType?.let { fuelType ->
            if (fuelType.isNotEmpty()) {
                // Underscores become slashes, for example "petrol_cng" becomes "PETROL/CNG".
                binding.evFuelType.setText(fuelType.replace("_", "/").uppercase(Locale.getDefault()))
            }
        }
    }

    /**
     * Without licence data the pager gets no adapter at all. Otherwise it shows the front link,
     * then the back link.
     */
    private fun setupDlPager(data: CaptainDetailsResponse.CaptainInfoResponse) {
        val binding = viewDataBinding

        val dlInfo = data.license ?: return

        val dlImagesUrl = ArrayList<String>()
        dlImagesUrl.add(dlInfo.frontLink)
        dlImagesUrl.add(dlInfo.backLink)

        val imageAdapter = ImageGalleryAdapter(
            requireContext(),
            dlImagesUrl,
            object : TabSelectionListener {
                override fun onItemSelected(selectedItem: Int) {
                    // Photos may only be taken once both the number and the expiry are set. The
                    // expiry is tested for exactly 0L here, unlike the > 0 test used for display.
                    if (createViewModel().getLicenseNumber().isEmpty()) {
                        AppUtils.showShortToast(requireContext(), getString(R.string.please_update_dl_number))
                    } else if (createViewModel().getLicenseExpiry() == 0L) {
                        AppUtils.showShortToast(requireContext(), getString(R.string.please_update_dl_expiry))
                    } else {
                        selectedUploadType = selectedItem
                        launchImagePicker(selectedItem)
                    }
                }
            },
            6,
            client
        )

        binding.vpDl?.adapter = imageAdapter
        // Links the dot indicator to the pager so each image gets a dot.
        binding.tlDlDots?.setupWithViewPager(binding.vpDl, true)
    }

    private fun setupRcPager(captainInfo: CaptainDetailsResponse.CaptainInfoResponse) {
        val binding = viewDataBinding

        // Returns before any adapter is set when there is no vehicle data, and then the cab images
        // below are not loaded either.
        val vehicleInfo = captainInfo.vehicle ?: return

        val rcImagesUrl = ArrayList<String>()
        rcImagesUrl.add(vehicleInfo.rc.frontLink)
        rcImagesUrl.add(vehicleInfo.rc.backLink)

        val imageAdapter = ImageGalleryAdapter(
            requireContext(),
            rcImagesUrl,
            object : TabSelectionListener {
                override fun onItemSelected(selectedItem: Int) {
                    // Uses the view model's completeness check rather than testing individual
                    // fields here.
                    if (!createViewModel().isVehicleDetailsComplete()) {
                        AppUtils.showShortToast(requireContext(), getString(R.string.please_update_all_rc_details))
                    } else {
                        selectedUploadType = selectedItem
                        launchImagePicker(selectedItem)
                    }
                }
            },
            5,
            client
        )

        binding.vpRc?.adapter = imageAdapter
        binding.tlRcDots?.setupWithViewPager(binding.vpRc, true)

        // Show additional docs for cab
        val vehicleType = vehicleInfo.vehicleType?.lowercase(Locale.ROOT)
        // Matches cab or car the same way populateVehicleFields does, but lower-cases the value
        // with Locale.ROOT.
        if (vehicleType == "Cab".lowercase(Locale.ROOT) || vehicleType == "Car".lowercase(Locale.ROOT)) {
            loadVehicleImages(vehicleInfo)
        }
    }

    /**
     * The permit, fitness and insurance images go into the includeDlFront, includeRcFront and
     * includeRcBack tiles, which setVehicleDocsVisible relabels for cabs. A tile's placeholder is
     * hidden only when its link is non-null and non-empty.
     */
    private fun loadVehicleImages(vehicleInfo: CaptainDetailsResponse.VehicleInfo) {
        val binding = viewDataBinding

        vehicleInfo.permit.link?.takeIf { it.isNotEmpty() }?.let { link ->
            ImageLoader.Builder(link, binding.includeDlFront.ivMain, client)
                    .noFade()
                    .build()
            binding.includeDlFront.placeholder.visibility = View.GONE
        }

        vehicleInfo.fitness.link?.takeIf { it.isNotEmpty() }?.let { link ->
            ImageLoader.Builder(link, binding.includeRcFront.ivMain, client)
                    .noFade()
                    .build()
            binding.includeRcFront.placeholder.visibility = View.GONE
        }

        vehicleInfo.insurance.link?.takeIf { it.isNotEmpty() }?.let { link ->
            ImageLoader.Builder(link, binding.includeRcBack.ivMain, client)
                    .noFade()
                    .build()
            binding.includeRcBack.placeholder.visibility = View.GONE
        }
    }

    /**
     * Hiding the group leaves any click listeners already set. Showing it relabels the three tiles
     * and wires them to request codes 7, 8 and 9.
     */
    private fun setVehicleDocsVisible(visible: Boolean) {
        val binding = viewDataBinding

        if (!visible) {
            binding.grpCabsDocs.visibility = View.GONE
        } else {
            binding.grpCabsDocs.visibility = View.VISIBLE
            binding.includeDlFront.label.setText(getString(R.string.upload_permit_pic))
            binding.includeRcFront.label.setText(getString(R.string.upload_fitness_pic))
            binding.includeRcBack.label.setText(getString(R.string.upload_insurance_pic))
            setupDocumentClicks()
        }
    }

    /**
     * Both fields are read-only taps. When verification is no longer incomplete, the taps do
     * nothing.
     */
    private fun setupDlClickListeners() {
        val binding = viewDataBinding

        binding.evDlNumber.setOnClickListener {
            if (createViewModel().isVerificationIncomplete()) {
                val updateDetailsSheet = UpdateDetailsSheet()
                // The "dlNumberUpdate" key is passed as the sheet's argument.
                updateDetailsSheet.arguments = UpdateDetailsSheet.createArgs("dlNumberUpdate")
                updateDetailsSheet.show(childFragmentManager, updateDetailsSheet.tag)
            }
        }

        binding.evDlExpiry.setOnClickListener {
            if (createViewModel().isVerificationIncomplete()) {
                showDatePicker()
            }
        }
    }

    private fun setupRcFields() {
        val binding = viewDataBinding
        val viewModel = createViewModel()

        // The RC number opens the same sheet as the licence number, but with the "rcNumberUpdate"
        // key.
        binding.evRcNumber.setOnClickListener {
            if (viewModel.isVerificationIncomplete()) {
                val updateDetailsSheet = UpdateDetailsSheet()
                updateDetailsSheet.arguments = UpdateDetailsSheet.createArgs("rcNumberUpdate")
                updateDetailsSheet.show(childFragmentManager, updateDetailsSheet.tag)
            }
        }

        binding.evVehicleOwnership.setOnClickListener {
            if (viewModel.isVerificationIncomplete()) {
                val ownershipSheet = OwnershipSheet()
                ownershipSheet.show(childFragmentManager, ownershipSheet.tag)
            }
        }

        binding.evFuelType.setOnClickListener {
            if (viewModel.isVerificationIncomplete()) {
                // Only an explicit none blocks the sheet. A null value, before any type is set,
                // falls to else and opens it.
                when (viewModel.getVehicleTypeLiveData().value) {
                    VehicleType.none -> AppUtils.showShortToast(requireContext(), getString(R.string.please_select_service_type_city))
                    else -> {
                        val fuelTypeSheet = FuelTypeSheet()
                        fuelTypeSheet.show(childFragmentManager, fuelTypeSheet.tag)
                    }
                }
            }
        }
    }

    /**
     * Codes 7, 8 and 9 become the /permit, /fitness and /insurance paths in getDocumentPath. They
     * get no metadata and no extra analytics fields.
     */
    private fun setupDocumentClicks() {
        val binding = viewDataBinding

        binding.includeDlFront.root.setOnClickListener {
            launchImagePicker(7)
        }
        binding.includeRcFront.root.setOnClickListener {
            launchImagePicker(8)
        }
        binding.includeRcBack.root.setOnClickListener {
            launchImagePicker(9)
        }
    }

    /**
     * Picks a camera photo. The code passed to start() comes back as requestCode in
     * onActivityResult, which is how the document type reaches the upload.
     */
    private fun launchImagePicker(uploadType: Int) {
        // Remembered for the upload error message, whichever tile was tapped.
        selectedUploadType = uploadType
        if (createViewModel().isVerificationIncomplete()) {
            ImagePicker.with(this)
                    .compress(2048)
                    .saveDir(File(requireContext().cacheDir, "documents"))
                    .cameraOnly()
                    .start(uploadType)
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                updateDlExpiry(selectedYear, selectedMonth, selectedDay)
            },
            year, month, dayOfMonth
        )

        // Blocks earlier days. The dialog opens on today's date, which can still be chosen.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * The Calendar keeps the current time of day, and only the year, month and day are replaced.
     * monthOfYear is zero-based as DatePickerDialog supplies it, so 0 means January.
     */
    private fun updateDlExpiry(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val updateVehicleDetailsRequest = VehicleDetails()
        // The request carries only the expiry in milliseconds, and its key name tells the view
        // model which field to update.
        updateVehicleDetailsRequest.dlExpiry = calendar.time.time

        // The spinner is cleared by the save-success or error observer.
        showProgress()
        createViewModel().updateVehicleDetails(updateVehicleDetailsRequest, updateVehicleDetailsRequest.dlExpiryKeyName())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result or missing intent, including a cancelled camera, shows the
        // capture-failed toast. Every OK result is treated as a document photo, with requestCode
        // as its type.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val pickedImgFile: File? = data.data!!.toFile()
            if (pickedImgFile != null) {
                val imageCompressor = ImageCompressor(activity)
                // Compression runs on the IO scheduler and results return on the main thread. If
                // compression fails, the original file is uploaded instead.
                imageCompressor.compress(pickedImgFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { file -> uploadDocument(requestCode, file.path) },
                        { throwable ->
                            throwable.printStackTrace()
                            uploadDocument(requestCode, pickedImgFile.path)
                        }
                    )
            } else {
                AppUtils.showShortToast(requireContext(), getString(R.string.something_went_wrong))
            }
        } else {
            Toast.makeText(context, R.string.image_could_not_be_captured, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * For example, captain id "abc" with code 3 gives the path
     * "api/rider/images/abc/licenceFront", and the last segment "licenceFront" is passed as the
     * final argument. The fragment is passed twice because it implements both callback interfaces.
     */
    private fun uploadDocument(requestCode: Int, imagePath: String) {
        val relativePath = getDocumentPath(requestCode)
        val metadata = buildUploadMetadataJson(requestCode)
        showProgress()

        val documentUploader = DocumentUploader(requireActivity(), this)
        documentUploader.uploadPicture(
            relativePath,
            metadata,
            imagePath,
            this,
            requestCode,
            relativePath.split("/").last()
        )
    }

    private fun buildUploadMetadataJson(requestCode: Int): String {
        val gson = Gson()

        // RC codes 1 and 2 send the vehicle number and status colour. Licence codes 3 and 4 send
        // the licence number and expiry. Any other code gives null, which Gson serialises as the
        // string "null".
        val document = when (requestCode) {
            1, 2 -> VehicleDocument().apply {
                setVehicleNumber(createViewModel().getVehicleNumber())
                setColor(createViewModel().getStatusColor())
            }
            3, 4 -> ExpiringDocument().apply {
                setNumber(createViewModel().getLicenseNumber())
                setExpiresOn(createViewModel().getLicenseExpiry())
            }
            else -> null
        }
        return gson.toJson(document)
    }

    private fun getDocumentPath(type: Int): String {
        // Any code not listed, including 2, maps to "/rcBack".
        val suffix = when (type) {
            1 -> "/rcFront"
            3 -> "/licenceFront"
            4 -> "/licenceBack"
            7 -> "/permit"
            8 -> "/fitness"
            9 -> "/insurance"
            else -> "/rcBack"
        }
        return "api/rider/images/" + createViewModel().getCaptainId() + suffix
    }

    /**
     * Upload progress is ignored, and the spinner stays until a result callback.
     */
    override fun onProgress(percentage: Int) {}

    /**
     * Always records a success event whose doc type is the raw response string. A null or
     * unmatched type sends only those two base keys.
     */
    override fun onComplete(type: Int?, response: String?) {
        val eventData = ArrayMap<String, Any?>().apply {
            put("captain_doc_type", response)
            put("status", "success")
        }

        // Licence uploads add the number and expiry, and RC uploads add the vehicle number and
        // values from getIfscCode and getFuelType.
        when (type) {
            3, 4 -> {
                eventData["captain_dl_number"] = createViewModel().getLicenseNumber()
                eventData["captain_dl_expiry"] = createViewModel().getLicenseExpiry()
            }
            1, 2 -> {
                eventData["captain_vehicle_number"] = createViewModel().getVehicleNumber()
                eventData["captain_vehicle_ownership"] = createViewModel().getIfscCode()
                eventData["captain_vehicle_fuel_type"] = createViewModel().getFuelType()
            }
            else -> "" to ""
        }
        cleverTapSdkController.pushEvent("captain_doc_upload", eventData)
    }

    override fun onUploadSuccess(response: UploadResponse?, documentType: String?) {
        hideProgress()
        // The view model is told about the save before the response is checked.
        createViewModel().notifySaveSuccess()

        // An error is shown only when info.isSuccess is exactly false. A null response or null
        // info shows nothing.
        if (response?.info?.isSuccess == false) {
            if (documentType.isNullOrEmpty()) {
                showUploadError(null)
            } else {
                showUploadError(documentType)
            }
        }
    }

    /**
     * No message is passed, so the toast is chosen from selectedUploadType.
     */
    override fun onUploadFailed() {
        hideProgress()
        showUploadError(null)
    }

    /**
     * Sends a failure event carrying the message, and shows no toast. Progress is hidden only
     * while the fragment is attached.
     */
    override fun onError(message: String?) {
        if (isAdded) hideProgress()
        val errorMap = ArrayMap<String, Any?>().apply {
            put("captain_doc_type", message)
            put("status", "failure")
        }
        cleverTapSdkController.pushEvent("captain_doc_upload", errorMap)
    }

    private fun showUploadError(message: String?) {
        // Returns early when detached, because getString and requireContext need an attached
        // fragment.
        if (isAdded.not()) return
        if (message.isNullOrEmpty()) {
            // selectedUploadType is the type of the last picker opened. The permit, fitness and
            // insurance tiles (7–9) get the generic message.
            val errorMessage = when (selectedUploadType) {
                // For example, a failed upload after launchImagePicker(4) shows the licence-back
                // message.
                1 -> getString(R.string.unable_to_upload_rc_front)
                2 -> getString(R.string.unable_to_upload_rc_back)
                3 -> getString(R.string.unable_to_upload_dl_front)
                4 -> getString(R.string.unable_to_upload_dl_back)
                else -> getString(R.string.something_went_wrong)
            }
            AppUtils.showShortToast(requireContext(), errorMessage)
        } else {
            AppUtils.showShortToast(requireContext(), message)
        }
    }

    companion object
}

/*
 * Shows and edits a captain's personal details (names, gender, mobile, city and service, birth
 * date, document status), sharing one activity-scoped view model. Server data arrives through the
 * captain-details LiveData into bindCaptainInfo, which fills the fields and locks them once
 * verification is no longer incomplete. Name edits go through text watchers into the view model's
 * validation states, and saveCaptainInfo reads those states to build a CaptainOnboardingPayload.
 * Picking a city chains fetchServices, the services observer, the city dialog and the service
 * dialog, which sets the vehicle type and sends updateServicesInterested. Each showProgress before
 * a request is cleared by the error, services, save-success or loading observers.
 */
package bike.rapido.obelus.referralApp.captain.vehicle.details

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.FieldInputBinding
import bike.rapido.obelus.binding.PersonalDetailsBinding
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse
import bike.rapido.obelus.referralApp.retrofit.captainInfo.VehicleType
import bike.rapido.obelus.referralApp.retrofit.captainInfo.Validations
import bike.rapido.obelus.referralApp.base.BaseFragment
import bike.rapido.obelus.referralApp.bottomsheet.GenderSheet
import bike.rapido.obelus.referralApp.captainonboard.ui.validation.InputValidationState
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.util.PrefsManager
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CaptainOnboardingPayload
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CityData
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.ServiceType
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.ServicesInterestedRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainPanUpdateActivity
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptanAadharUpdateActivity
import java.util.Calendar
import javax.inject.Inject

class CaptainInfoFragment : BaseFragment<PersonalDetailsBinding, CaptainDetailsViewModel>() {

    /**
     * The request codes double as the item indexes of the document dialog. "Aadhar" is index 0 and
     * "Pan" is index 1, and showDocumentDialog matches the tapped index against these values, so
     * the array order and these numbers must change together.
     */
    private val aadharRequestCode = 0
    private val panRequestCode = 1
    /**
     * Used by showDatePicker to cap the latest selectable birth date at this many years before
     * today.
     */
    private val minimumAge = 18

    /**
     * These labels are lowercased and matched as substrings of the chosen service type to pick a
     * VehicleType. A type containing the app label maps to bike.
     */
    private val cabLabel = "Cab"
    private val carLabel = "Car"
    private val autoLabel = "Auto"
    private val appLabel = "App"


    @Inject
    lateinit var cleverTapSdkController: AnalyticsManager

    /**
     * Stays 0 until a date is picked in this view. saveCaptainInfo sends birthDate only when this
     * is above 0, so a date that came only from the server is not resent.
     */
    private var dobMillis  = 0L
    /**
     * Null until getNameConfigs emits. While null, the watchers skip space stripping and
     * view-model validation, and showValidationError has no message to show.
     */
    private var nameValidationConfigs: Validations.NameValidationConfigs? = null


    override val layoutId: Int
        get() = R.layout.fragment_captain_info

    override fun createViewModel(): CaptainDetailsViewModel {
        // Scoped to the activity, so every call returns the same view model instance for that
        // activity, and the many createViewModel() calls below all share one state.
        return ViewModelProvider(requireActivity(), viewModelFactory)[CaptainDetailsViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the Aadhaar or PAN screen is reported to the view model. Cancels
        // and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == aadharRequestCode ||
                    requestCode == panRequestCode)
        ) {
            createViewModel().notifySaveSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the click listeners, so results of requests started from a
        // click always have a receiver.
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() = with(viewDataBinding) {
        val viewModel = createViewModel()

        // A null response is ignored, so the fields keep whatever they already show.
        viewModel.getCaptainDetailsLiveData().observe(viewLifecycleOwner) { response ->
            response?.let { bindCaptainInfo(it) }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            hideProgress()
        }

        viewModel.getServicesList().observe(viewLifecycleOwner) {
            hideProgress()
            // A null list becomes empty and null cities are dropped, so the dialog indexes line up
            // with the filtered list.
            showCityDialog(it.orEmpty().filterNotNull())
        }

        viewModel.getSaveSuccess().observe(viewLifecycleOwner) {
            hideProgress()
        }

        val loadingCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The progress indicator is hidden only when loading has turned false and the
                // fragment is still attached.
                if (isAdded && !viewModel.loading.get()) {
                    hideProgress()
                }
            }
        }
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback)
        // The view model outlives this view, so the callback goes with the view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModel.loading.removeOnPropertyChangedCallback(loadingCallback)
        })

        viewModel.getNameConfigs().observe(viewLifecycleOwner) {
            nameValidationConfigs = it
        }

        // The first-name field feeds the name state and the last-name field feeds the secondary
        // state. saveCaptainInfo reads the same two states.
        addFieldWatcher(includeFirstName) { createViewModel().setNameValidationState(it) }
        addFieldWatcher(includeLastName) { createViewModel().setSecondaryValidationState(it) }

        viewModel.getNameValidationState().observe(viewLifecycleOwner) { showValidationError(includeFirstName, it) }
        viewModel.getSecondaryValidationState().observe(viewLifecycleOwner) { showValidationError(includeLastName, it) }

    }

    /**
     * Every field except Save opens its picker only while the view model reports verification as
     * incomplete, so locked profiles cannot be edited by tapping.
     */
    private fun setupClickListeners() :PersonalDetailsBinding= viewDataBinding.apply {
        btnSave.setOnClickListener {
            cleverTapSdkController.trackEvent("clicked_save")
            saveCaptainInfo()
        }
        evPanOrAadhaar.setOnClickListener {
            if (createViewModel().isVerificationIncomplete()) {
                showDocumentDialog()
            }
        }
        evCity.setOnClickListener {
            if (createViewModel().isVerificationIncomplete()) {
                showProgress()
                // The progress indicator is cleared by the services-list or error observer, and
                // the services observer then opens the city dialog.
                createViewModel().fetchServices()
            }

        }


        evGender.setOnClickListener {
            if (createViewModel().isVerificationIncomplete()) {
                // The sheet is shown on the child fragment manager. How the chosen gender reaches
                // evGender is not handled here.
                val genderSheet = GenderSheet()
                genderSheet.show(childFragmentManager, genderSheet.tag)
            }
        }
        evDob.setOnClickListener {
            if (createViewModel().isVerificationIncomplete()) {
                showDatePicker()
            }
        }
    }


    /**
     * Checks run in a fixed order: first name, last name, gender, mobile, city, birth date. The
     * first failure shows its toast and returns without sending. The names come from the view
     * model's latest validation state, not from the raw field text.
     */
    private fun saveCaptainInfo() { with(viewDataBinding) {
        val payload = CaptainOnboardingPayload()
        val firstNameState = createViewModel().getNameValidationState().value
        if (firstNameState is InputValidationState.ValidState) {
            payload.firstName = firstNameState.value
        } else {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_first_name))
            return
        }

        val lastNameState = createViewModel().getSecondaryValidationState().value
        if (lastNameState is InputValidationState.ValidState) {
            payload.lastName = lastNameState.value
        } else {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_last_name))
            return
        }

        if (evGender.text.toString().isBlank()) {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_gender))
            return
        }
        // The displayed gender name is turned back into the index form with
        // AppUtils.getGenderIndex before it is sent.
        payload.gender = AppUtils.getGenderIndex(evGender.text.toString()).toString()

        if (evMobileNumber.text.toString().isBlank()) {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_mobile_number))
            return
        }
        payload.mobileNumber = evMobileNumber.text.toString()

        if (evCity.text.toString().isBlank()) {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_city))
            return
        }
        payload.captainCity = evCity.text.toString()

        // If no date was picked, a server-filled birth date in the field lets the save pass but
        // leaves birthDate unset. For example, bindCaptainInfo writes a single space when the
        // server has no date, which counts as blank and triggers the toast.
        if (dobMillis > 0) {
            payload.birthDate = dobMillis.toString()
        } else if (evDob.text.toString().isBlank()) {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_dob))
            return
        }

        val captainInfo = createViewModel().getCaptainDetailsLiveData().value
        // Null when no captain details have loaded yet.
        payload.userId = captainInfo?.id

        payload.referralCode = PrefsManager.getInstance().managerReferralCode

        showProgress()
        createViewModel().saveCaptainProfile(payload)
    } }

    private fun showCityDialog(serviceResponse: List<CityData>) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.choose_city))
        // Null names become empty strings. The tapped index maps back to the same position in
        // serviceResponse.
        val cities = Array(serviceResponse.size) { serviceResponse[it].name.orEmpty() }
        builder.setItems(cities) { _, which ->
            viewDataBinding.evCity.setText(cities[which])
            showServiceTypeDialog(cities[which], serviceResponse[which].serviceTypes)
        }
        builder.create().show()
    }

    private fun showServiceTypeDialog(selectedCity: String, services: List<ServiceType>?) {
        // An empty or null service list shows the select-city toast instead of a dialog.
        if (!services.isNullOrEmpty()) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_service))

            val serviceTypes = services.map { it.type }.toTypedArray()
            val serviceNames = services.map { it.displayName }.toTypedArray()

            // Starts at 0 to match the item preselected in the single-choice list, so Submit
            // without a tap sends the first service.
            var selectedIndex = 0
            builder.setSingleChoiceItems(
                serviceNames, selectedIndex
            ) { _, which ->
                selectedIndex = which
            }

            builder.setPositiveButton(getString(R.string.submit)) { _, _ ->
                serviceTypes[selectedIndex]?.let {
                    // The vehicle type follows from the label contained in the chosen service type
                    when {
                        it.contains(appLabel.lowercase()) -> createViewModel().setVehicleType(VehicleType.bike)

                        it.contains(autoLabel.lowercase()) -> createViewModel().setVehicleType(VehicleType.auto)

                        it.contains(cabLabel.lowercase()) ||
                                it.contains(carLabel.lowercase()) -> createViewModel().setVehicleType(VehicleType.cab)

                        else -> createViewModel().setVehicleType(VehicleType.others)
                    }
                    submitServiceType(selectedCity, it)
                } ?: submitServiceType(selectedCity, null)
            }


            // The dialog is declared before the Cancel lambda so that the lambda can refer to it.
            // It is assigned right after create().
            var alert: AlertDialog? = null

            builder.setNegativeButton(getString(R.string.cancel_text)) { _, _ ->
                alert?.cancel()
            }
            alert = builder.create()
            // Taps outside the dialog do not dismiss it, so the user has to choose Submit or
            // Cancel.
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        } else {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_select_city))
        }
    }

    private fun submitServiceType(selectedCity: String, selectedService: String?) {
        // A null or empty service type stops here with a toast. Otherwise exactly one service is
        // sent, inside a one-item list.
        if (selectedService.isNullOrEmpty()) {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_select_atleast_one_service))
            return
        }
        showProgress()
        createViewModel().updateServicesInterested(
            ServicesInterestedRequest().apply {
                city = selectedCity
                servicesInterested = arrayListOf(selectedService)
            }
        )
    }


    private fun showDocumentDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.choose_document))
        // Index 0 and index 1 must keep matching aadharRequestCode and panRequestCode.
        val documents = arrayOf("Aadhar", "Pan")

        builder.setItems(documents) { _, which ->
            when (which) {
                aadharRequestCode -> {
                    // The result comes back to onActivityResult under the same code.
                    startActivityForResult(
                        CaptanAadharUpdateActivity.createIntent(
                            requireContext(),
                            createViewModel().getCaptainId()
                        ),
                        aadharRequestCode
                    )
                }

                panRequestCode -> {
                    startActivityForResult(
                        CaptainPanUpdateActivity.createIntent(
                            requireContext(),
                            createViewModel().getCaptainId()
                        ),
                        panRequestCode
                    )
                }
            }
        }
        builder.create().show()
    }


    /**
     * Only non-empty server values overwrite the fields, and the birth date is filled only while
     * its field is blank. A date picked in this view therefore survives a new emission, while
     * names are replaced by any non-empty server value.
     */
    private fun bindCaptainInfo(data: CaptainDetailsResponse.CaptainInfoResponse) =
        with(viewDataBinding) {
            if (!TextUtils.isEmpty(data.mobile)) {
                evMobileNumber.setText(data.mobile)
            }

            if (evDob.text.isNullOrBlank()) {
                if (!TextUtils.isEmpty(data.birthDate)) {
                    // Keeps the part before "T". For example, "1990-05-01T00:00:00" is shown as
                    // "1990-05-01".
                    val dateParts = data.birthDate.split("T")
                    if (dateParts.isNotEmpty()) {
                        evDob.setText(dateParts[0])
                    } else {
                        evDob.setText(data.birthDate)
                    }
                } else {
                    // A single space, which isBlank treats as empty. The field is therefore
                    // refilled on the next emission, and saving without picking a date shows the
                    // DOB toast.
                    evDob.setText(" ")
                }
            }
            if (!TextUtils.isEmpty(data.firstName)) {
                includeFirstName.etValueInput.setText(data.firstName)
            }

            if (!TextUtils.isEmpty(data.lastName)) {
                includeLastName.etValueInput.setText(data.lastName)
            }

            // The city is shown only when the response also lists the services chosen there.
            if (!TextUtils.isEmpty(data.city) && !data.servicesInterested.isNullOrEmpty()) {
                evCity.setText(data.city)
            }
            data.userId?.let {
                // The gender comes from the nested userId object and is shown through
                // AppUtils.getGenderName.
                evGender.setText(AppUtils.getGenderName(it.gender))
            }
            val viewModel = createViewModel()
            // Both a document URL and a number give the combined label. A URL alone gives the
            // Aadhaar label, and a number alone gives the PAN label. With neither, the field text
            // is left unchanged.
            when {
                !TextUtils.isEmpty(viewModel.getDocumentUrl()) &&
                        !TextUtils.isEmpty(viewModel.getDocumentNumber()) -> evPanOrAadhaar.setText(
                    getString(R.string.pan_and_aadhar_details_updated)
                )

                !TextUtils.isEmpty(viewModel.getDocumentUrl()) -> evPanOrAadhaar.setText(
                    getString(R.string.aadhar_details_updated)
                )
                !TextUtils.isEmpty(viewModel.getDocumentNumber()) -> evPanOrAadhaar.setText(
                    getString(R.string.pan_details_updated)
                )
            }

            val meta = data.status.meta
            // With no pending items, the remarks are hidden and the stored referral code is
            // submitted. Captain id and city are read from the LiveData's current value, and the
            // submission happens only when all three are non-empty.
            if (meta.isNullOrEmpty()) {
                val captainProfileResponse = viewModel.getCaptainDetailsLiveData().value
                val referralCode = PrefsManager.getInstance().managerReferralCode
                val captainId = captainProfileResponse?.id
                val city = captainProfileResponse?.city

                tvRemarks.setVisibility(View.GONE)
                tvRemarksTitle.setVisibility(View.GONE)

                if (!captainId.isNullOrEmpty() && !referralCode.isNullOrEmpty() && !city.isNullOrEmpty()) {
                    viewModel.submitReferralCode(referralCode, captainId, city)
                }
            } else {
                data.status?.let {
                    if (!it.meta.isNullOrEmpty()) {
                        val resultList = ArrayList<String>()
                        // Each item gets its first character uppercased. For example, "pan"
                        // becomes "Pan", and an empty string is kept as is.
                        for (word in it.meta) {
                            var capitalizedWord = word
                            if (capitalizedWord.isNotEmpty()) {
                                capitalizedWord =
                                    capitalizedWord[0].toString().uppercase() + capitalizedWord.substring(
                                        1
                                    )
                            }
                            resultList.add(capitalizedWord)
                        }
                        // Each pending item is appended with its verification status
                        var concatenated = ""
                        for (item in resultList) {
                            // Each item adds a leading comma, the item and a space, followed by
                            // the pending or rejected text chosen by the overall status. For
                            // example, ["pan"] with status "incomplete" becomes ",Pan " plus the
                            // is_pending string. Any other status adds nothing after the item.
                            concatenated += ",$item "
                            concatenated += when (it.status) {
                                "incomplete" -> getString(R.string.is_pending)
                                "rejected" -> getString(R.string.is_rejected)
                                else -> ""
                            }
                        }
                        if (!concatenated.isNullOrEmpty()) {
                            tvRemarks.setVisibility(View.VISIBLE)
                            tvRemarksTitle.setVisibility(View.VISIBLE)
                            tvRemarks.text = concatenated
                            tvRemarks.showAsBullets()
                        }
                    } else {
                        tvRemarks.setVisibility(View.GONE)
                        tvRemarksTitle.setVisibility(View.GONE)
                    }
                } ?: run {
                    tvRemarks.setVisibility(View.GONE)
                    tvRemarksTitle.setVisibility(View.GONE)
                }
            }

            // Once verification is no longer incomplete, the direct children of layoutGroup stop
            // taking focus and clicks, Save is hidden, and both name inputs lose focus. The click
            // listeners check the same condition.
            if (!createViewModel().isVerificationIncomplete()) {
                for (i in 0 until layoutGroup.childCount) {
                    val view = layoutGroup.getChildAt(i)
                    view.isFocusable = false
                    view.isClickable = false
                    view.isFocusableInTouchMode = false
                }

                btnSave.visibility = View.GONE

                includeFirstName.etValueInput.isFocusable = false
                includeLastName.etValueInput.isFocusable = false
            }
        }

    private fun showDatePicker() {
        // The Calendar keeps the current time of day, and only year, month and day are replaced,
        // so dobMillis carries today's clock time rather than midnight.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
            calendar.set(Calendar.YEAR, selectedYear)
            calendar.set(Calendar.MONTH, selectedMonth)
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay)

            // Calendar months are zero-based, so the month is shifted by one for display.
            updateDobField(selectedYear, selectedMonth + 1, selectedDay, calendar)
        }, year, month, day)

        val maxCalendar = Calendar.getInstance()
        maxCalendar.add(Calendar.YEAR, -minimumAge)
        // Dates after the same calendar day eighteen years ago cannot be picked, which keeps the
        // captain at least minimumAge old.
        datePickerDialog.datePicker.maxDate = maxCalendar.time.time
        datePickerDialog.show()
    }

    private fun updateDobField(year: Int, month: Int, day: Int, calendar: Calendar) {
        dobMillis = calendar.time.time
        // No zero padding is applied. For example, 2001, month 3, day 7 becomes "2001-3-7".
        val formattedDob = "$year-$month-$day"
        viewDataBinding.evDob.setText(formattedDob)
    }

    private fun addFieldWatcher(
        binding: FieldInputBinding,
        onValidationUpdate: (InputValidationState) -> Unit,
    ) {
        binding.etValueInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // When the configs forbid spaces, all whitespace is removed and written back. For
                // example, "Ana Maria" becomes "AnaMaria". The setText re-enters this watcher, but
                // the second pass finds no whitespace, so it stops. The cursor is moved to the end
                // of the text.
                val inputText = if (s != null && nameValidationConfigs?.let { !it.isSpaceAllowed } == true && s.contains(
                        "\\s+".toRegex()
                    )
                ) {
                    val replaced = s.replace("\\s+".toRegex(), "")
                    binding.etValueInput.setText(replaced)
                    binding.etValueInput.setSelection(binding.etValueInput.length())
                    replaced
                } else {
                    s?.toString()
                }

                // Until the name configs arrive, any text but empty text is reported as valid.
                val validationState = nameValidationConfigs?.let {
                    // Once configs are present, the view model alone decides the state, including
                    // for empty text.
                    createViewModel().validateName(inputText.orEmpty(), it)
                } ?: if (inputText.isNullOrEmpty()) InputValidationState.Empty else InputValidationState.ValidState(inputText)
                onValidationUpdate(validationState)
            }
        })
    }

    private fun showValidationError(binding: FieldInputBinding, validationState: InputValidationState?) {
        // An error appears only for InvalidState, and it uses the configured message. Any other
        // state clears it, and with no configs the error text is null even for invalid input.
        binding.textInputLayout.error =
            if (validationState is InputValidationState.InvalidState) nameValidationConfigs?.errorMessage else null
    }
}

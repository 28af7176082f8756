/*
 * Holds one captain's onboarding record in a single LiveData and drives edits to it through the
 * repository's success and failure callbacks. The record is filled by fetchCaptainDetails or
 * verifyOtp. The getters read straight from it. Local setters change nested objects in place and
 * then reassign the record so observers are notified. Remote updates switch loading on and off,
 * route failures through postError, and usually end by setting saveSuccess. Captain-scoped calls
 * read the captain id and session token from the loaded record, so it must be loaded first. Bank
 * linking is a two-step chain: an IFSC branch lookup, then the account add.
 */
package bike.rapido.obelus.referralApp.captaindetails

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.base.BaseViewModel
import bike.rapido.obelus.referralApp.captainonboard.api.CaptainOnboardRepository
import bike.rapido.obelus.referralApp.captainonboard.ui.validation.InputValidationState
import bike.rapido.obelus.referralApp.captainsearch.model.PostOnBoardingCompleteRequest
import bike.rapido.obelus.referralApp.common.DeviceInfo
import bike.rapido.obelus.referralApp.retrofit.captainInfo.VehicleType
import bike.rapido.obelus.referralApp.retrofit.captainInfo.Validations.NameValidationConfigs
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse.CaptainInfoResponse
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.util.SingleLiveEvent
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.BankBranch
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CaptainOnboardingPayload
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CityData
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.MobileDeviceRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.OtpRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.OtpRequestType
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.ServicesInterestedRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Keeps every mutable holder private and hands the UI read-only LiveData through getters. The
 * analytics manager receives events for profile saves and OTP verification.
 */
class CaptainDetailsViewModel(
    private val repository: CaptainOnboardRepository,
    private val cleverTapController: AnalyticsManager
) : BaseViewModel() {
    /**
     * The repository is also the error handler that BaseViewModel asks for.
     */
    override val errorHandler: CaptainOnboardRepository
        get() = repository
    /**
     * The single source of captain state. It is null until a fetch or an OTP verification
     * succeeds, and until then most getters return an empty string, zero or false.
     */
    private val captainDetailsLiveData: MutableLiveData<CaptainInfoResponse?> =
        MutableLiveData<CaptainInfoResponse?>()
    private val saveSuccess = MutableLiveData<Boolean>()
    private val otpStatus = MutableLiveData<String?>()
    /**
     * Unlike the other holders, this one is a SingleLiveEvent; it is published only from
     * fetchServices.
     */
    private val servicesList = SingleLiveEvent<List<CityData?>?>()
    /**
     * Starts at VehicleType.none and changes only through setVehicleType; it is never derived from
     * the loaded record.
     */
    private val vehicleType = MutableLiveData<VehicleType?>(VehicleType.none)
    /**
     * Starts false and is recomputed after a fetch and after a services-interested update.
     */
    private val hasServiceInterest = MutableLiveData<Boolean?>(false)

    /**
     * The token comes from the current record. It is sent with bank, UPI and account-OTP requests,
     * and nothing is available when no record is loaded.
     */
    private fun getSessionToken(): String {
        return captainDetailsLiveData.value?.sessionToken ?: ""
    }

    /**
     * A plain, non-observable flag that only setSubmitting changes, so callers own both setting
     * and clearing it.
     */
    private var submitting: Boolean = false

    fun getHasServiceInterestLiveData(): LiveData<Boolean?> {
        return hasServiceInterest
    }
    /**
     * Turns loading on, then on success stores the response and derives the interest flag from
     * whether servicesInterested is present.
     */
    fun fetchCaptainDetails(captainId: String) {
        setLoading(true)
        repository.fetchCaptainInfo(captainId,
            success = {
                setLoading(false)
                captainDetailsLiveData.value = it
                hasServiceInterest.value = it.servicesInterested != null
                if (nameValidationConfigs.value == null) {
                    nameValidationConfigs.value = it.validations?.nameConfigs
                }
            }, failure = {
                postError(it)
                setLoading(false)
            }
        )
    }

    fun getCaptainDetailsLiveData(): LiveData<CaptainInfoResponse?> {
        return captainDetailsLiveData
    }

    fun getSaveSuccess(): LiveData<Boolean> {
        return saveSuccess
    }

    fun getCaptainId(): String {
        return captainDetailsLiveData.value?.id.orEmpty()
    }

    /**
     * Writes the number into the existing license object and reassigns the same record to fire
     * observers. It does nothing when either the record or the license is null.
     */
    fun setLicenseNumber(dlNumber: String) {
        val captainDetails = captainDetailsLiveData.value
        val licenseInfo = captainDetails?.license
        if (captainDetails != null && licenseInfo != null) {
            licenseInfo.number = dlNumber
            captainDetailsLiveData.value = captainDetails
        }
    }

    fun getLicenseNumber(): String {
        return captainDetailsLiveData.value?.license?.number.orEmpty()
    }

    /**
     * The stored expiry is converted to Long; a missing record, license or expiry yields 0.
     */
    fun getLicenseExpiry(): Long {
        return captainDetailsLiveData.value?.license?.expiresOn?.toLong() ?: 0
    }

    /**
     * Called only after a successful DL-expiry update, so the local record mirrors what the server
     * accepted.
     */
    private fun setLicenseExpiry(licenseExpiry: Long) {
        val captainDetails = captainDetailsLiveData.value
        val license = captainDetails?.license
        if (captainDetails != null && license != null) {
            license.expiresOn = licenseExpiry
            captainDetailsLiveData.value = captainDetails
        }
    }

    /**
     * nameConfigsLive is a read-only view of this same holder and is what getNameConfigs returns.
     */
    private val nameValidationConfigs = MutableLiveData<NameValidationConfigs?>()
    private val nameConfigsLive: (LiveData<NameValidationConfigs?>) = nameValidationConfigs

    /**
     * Set by the UI through setNameValidationState, typically with a result of validateName.
     */
    private val nameValidationState = MutableLiveData<InputValidationState?>()
    fun getNameValidationState(): LiveData<InputValidationState?> {
        return nameValidationState
    }
    /**
     * Always returns the same constant label.
     */
    fun getStatusColor(): String {
     return "GREY"
    }

    fun setNameValidationState(state: InputValidationState) {
        nameValidationState.value = state
    }

    private val secondaryValidationState = MutableLiveData<InputValidationState?>()
    fun getSecondaryValidationState(): LiveData<InputValidationState?> {
        return secondaryValidationState
    }

    fun setSecondaryValidationState(state: InputValidationState) {
        secondaryValidationState.value = state
    }

    fun getNameConfigs(): LiveData<NameValidationConfigs?> {
        return nameConfigsLive
    }

    fun getServicesList(): LiveData<List<CityData?>?> {
        return servicesList
    }

    /**
     * Only a non-null city list is published. A null payload or a null list turns loading off but
     * leaves the previous list in place.
     */
    fun fetchServices() {
        setLoading(true)
        repository.fetchOperatingCities( success={
            setLoading(false)
            if (it.payload?.cities != null) {
                servicesList.value = it.payload?.cities
            }
        }, failure={
            setLoading(false)
            postError(it)
        })
    }

    fun getDocumentNumber(): String {
        return  captainDetailsLiveData.value?.panCard?.number.orEmpty()

    }

    /**
     * Uses the same in-place pattern as the license setter, and is a no-op without a current
     * vehicle.
     */
    fun updateRcNumber(rcNumber: String) {
        val captainDetails = captainDetailsLiveData.value
        val currentVehicle = captainDetails?.currentVehicle
        if (captainDetails != null && currentVehicle != null) {
            currentVehicle.vehicleNumber = rcNumber
            captainDetailsLiveData.value = captainDetails
        }
    }

    fun getVehicleNumber(): String {
        return captainDetailsLiveData.value?.currentVehicle?.vehicleNumber.orEmpty()
    }

    fun getFuelType(): String {
        return captainDetailsLiveData.value?.currentVehicle?.fuelType.orEmpty()
    }

    fun getVehicleTypeLiveData(): LiveData<VehicleType?> {
        return vehicleType
    }

    fun setVehicleType(vehicleType: VehicleType) {
        this.vehicleType.value = vehicleType
    }

    fun getBranchName(): String {
        return captainDetailsLiveData.value?.bankDetails?.branchName.orEmpty()
    }

    fun getIfscCode(): String {
        return captainDetailsLiveData.value?.bankDetails?.ifscCode.orEmpty()
    }

    fun getOtpStatusLiveData(): LiveData<String?> {
        return otpStatus
    }

    fun setOtpStatus(value: String) {
        otpStatus.value = value
    }

    fun getDocumentUrl(): String {
        return captainDetailsLiveData.value?.aadhar?.frontLink.orEmpty()
    }

    /**
     * Checks the entered name against the configured minimum length and name rules.
     */
    fun validateName(
        input: CharSequence,
        nameValidationConfigs: NameValidationConfigs
    ): InputValidationState {
        // Returns one of three outcomes. With a minimum of 3, input "Al" (length 2) is Empty
        // whatever its characters, while a longer input goes on to isValidInput. When no minimum
        // is configured it counts as 0, so the length check can never yield Empty.
        return if (input.length < (nameValidationConfigs.minLengthForValidation ?: 0)) {
            InputValidationState.Empty
        } else if (!nameValidationConfigs.isValidInput(input.toString())) {
            // A null configured message becomes an empty one.
            InputValidationState.InvalidState(nameValidationConfigs.errorMessage ?: "")
        } else {
            InputValidationState.ValidState(input.toString())
        }
    }

    /**
     * Builds the completion request from the arguments alone, without reading the loaded record.
     */
    fun submitReferralCode(referralCode: String, captainId: String, city: String) {
        repository.completeOnBoarding(PostOnBoardingCompleteRequest(captainId, referralCode, city),
            success = {
                setLoading(false)
            }, failure = {
                postError(it)
                setLoading(false)
            }
        )
    }

    /**
     * On success, it pushes a "captain_details_saved" event with the profile fields before setting
     * saveSuccess. On failure, the same event carries only the failure status.
     */
    fun saveCaptainProfile(captainProfileUpdateRequest: CaptainOnboardingPayload) {
        setLoading(true)
        repository.updateCaptainProfile(captainProfileUpdateRequest,
            success = {
                setLoading(false)

                val params=ArrayMap<String,Any>().apply {
                    put("captain_first_name", captainProfileUpdateRequest.firstName)
                    put("captain_last_name", captainProfileUpdateRequest.lastName)
                    // The gender string is parsed as Int; null or non-numeric text falls back to
                    // index 0 before the name lookup.
                    put("captain_gender", AppUtils.getGenderName(captainProfileUpdateRequest.gender?.toIntOrNull() ?: 0))
                    put("captain_mobile_number", captainProfileUpdateRequest.mobileNumber)
                    put("captain_email", captainProfileUpdateRequest.email)
                    put("captain_birth_date", captainProfileUpdateRequest.birthDate)
                    put("captain_city", captainProfileUpdateRequest.captainCity)
                    put("captain_user_id", captainProfileUpdateRequest.userId)
                    put("captain_referral_code", captainProfileUpdateRequest.referralCode)
                    put("status", "success")
                }
                cleverTapController.pushEvent("captain_details_saved",params)
                saveSuccess.value = true
            },
            failure = {
                setLoading(false)
                postError(it)
                val params= ArrayMap<String,Any?>().apply {
                    put("status", "failure")
                }
                cleverTapController.pushEvent("captain_details_saved",params)
            }
        )
    }

    /**
     * The captain id comes from the loaded record. The interest flag becomes true when the
     * response has either servicesInterested or serviceInterestedInfo.services set.
     */
    fun updateServicesInterested(servicesInterestedRequest: ServicesInterestedRequest) {
        setLoading(true)
        repository.updateServicesInterested(servicesInterestedRequest,
            getCaptainId(),
            success={
                val captainInfo = it.data
                hasServiceInterest.value = captainInfo.servicesInterested!= null
                        || captainInfo.serviceInterestedInfo.services!= null
                setLoading(false)
                saveSuccess.value = true
            }, failure={
                setLoading(false)
                postError(it)
            }
        )
    }

    /**
     * The request carries only the fuel type, and its key name becomes the URL postfix that
     * selects which field the server updates.
     */
    fun updateFuelType(fuelType: String) {
        val updateVehicleDetailsRequest = VehicleDetails().apply {
            setFuelType(fuelType)
        }
        val updatePostfix = updateVehicleDetailsRequest.fuelTypeKeyName()
        updateVehicleDetails(updateVehicleDetailsRequest, updatePostfix)
    }

    /**
     * Only a local change with no network call. The index from AppUtils is stored on the record's
     * userId object, and nothing happens without a record and userId.
     */
    fun updateGender(gender: String) {
        val captainDetails = captainDetailsLiveData.value
        val personalInfo = captainDetails?.userId
        if (captainDetails != null && personalInfo != null) {
            personalInfo.gender = AppUtils.getGenderIndex(gender)
            captainDetailsLiveData.value = captainDetails
        }
    }

    /**
     * Follows the fuel-type pattern, with the ownership key name as the postfix.
     */
    fun updateOwnership(ownership: String) {
        val updateVehicleDetailsRequest = VehicleDetails().apply {
            setOwnership(ownership)
        }
        val urlPostFix = updateVehicleDetailsRequest.ownershipKeyName()
        updateVehicleDetails(updateVehicleDetailsRequest, urlPostFix)
    }

    fun isSubmitting(): Boolean {
        return submitting
    }

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    /**
     * Lets callers raise the save signal without a repository call.
     */
    fun notifySaveSuccess() {
        saveSuccess.value = true
    }

    /**
     * Shared by the fuel-type and ownership updates and by any DL-expiry update. It needs a loaded
     * record with an id.
     */
    fun updateVehicleDetails(
        updateVehicleDetailsRequest: VehicleDetails,
        urlPostfix: String
    ) {
        setLoading(true)

        // `return setLoading(false)` turns loading back off and leaves the method in one
        // expression, so a missing record never leaves the spinner on.
        val response = captainDetailsLiveData.value
            ?: return setLoading(false)

        val captainId = response.id
            ?: return setLoading(false)

        repository.updateVehicleDetails(
            updateVehicleDetailsRequest,
            urlPostfix,
            captainId,
            success = {
               if (urlPostfix == updateVehicleDetailsRequest.dlExpiryKeyName()){
                   setLicenseExpiry(updateVehicleDetailsRequest.dlExpiry)
               }
                setLoading(false)
                saveSuccess.value = true
            },
            failure = {
                postError(it)
                setLoading(false)
            }
        )
    }

    /**
     * Validates the IFSC code, then adds the bank account linked to the captain.
     */
    fun verifyBankAccount(
        accountName: String,
        accountNo: String,
        ifscCode: String,
        otp: String,
        actionOnSuccess: (JsonObject) -> Unit,
        actionOnError: (String?) -> Unit
    ) {
        // The IFSC lookup runs first. Only a non-empty "bank, branch" label lets the chain
        // continue to the account add, which reports through the same callbacks.
        setLoading(true)
        repository.fetchBranchName(ifscCode, success = {
            setLoading(false)
            val branchName = buildResponseLabel(it)
            if (branchName.isNullOrEmpty().not()) {
                // The otp is passed as submitBankAccount's first argument and forwarded in that
                // position to addBankAccount.
                submitBankAccount(
                    otp,
                    accountName,
                    accountNo,
                    branchName!!,
                    ifscCode,
                    actionOnSuccess,
                    actionOnError
                )
            } else {
                // Reached for a non-200 response, an empty body, or a blank label.
                actionOnError("IFSC code validation failed")
            }
        }, failure = {
            setLoading(false)
            actionOnError(it)
        })
    }

    /**
     * Sends the captain id and session token from the loaded record along with the account fields.
     * The result goes to the caller's callbacks rather than to saveSuccess.
     */
    private fun submitBankAccount(
        accountReenterNumber: String,
        accountHolderName: String,
        accountNumber: String,
        branchName: String,
        ifscCode: String,
        onSuccess: (JsonObject) -> Unit,
        onError: (String?) -> Unit
    ) {
        setLoading(true)
        repository.addBankAccount(
            getCaptainId(),
            accountReenterNumber,
            accountHolderName,
            accountNumber,
            branchName,
            ifscCode,
            getSessionToken(),
            success = {
                setLoading(false)
                onSuccess(it)
            }, failure = {
                setLoading(false)
                onError(it)
            }
        )
    }

    /**
     * Only HTTP 200 with a body produces a label; for example, bank "A" and branch "B" give "A,
     * B". Any other code, including other 2xx codes, gives null.
     */
    private fun buildResponseLabel(response: Response<BankBranch>): String? {
        return if (response.code() == 200 && response.body() != null) {
            response.body()?.bank + ", " + response.body()?.branch
        } else null
    }

    /**
     * The device info is attached to the mobile request, and a successful response's status is
     * published to otpStatus for the screen to react to.
     */
    fun sendOtp(mobileNumber: String, deviceInfo: DeviceInfo?) {
        setLoading(true)
        val mobileDeviceRequest = MobileDeviceRequest().apply {
            this.mobile = mobileNumber
            this.deviceDetails = deviceInfo
        }
        repository.verifyMobileNumber(mobileDeviceRequest,
            success = {
                setLoading(false)
                postError("")
                otpStatus.value = it.status
            }, failure = {
                postError(it)
                setLoading(false)
            }
        )
    }

    /**
     * Data in the response replaces the whole captain record. A response with neither data nor an
     * error only turns loading off and pushes no analytics event.
     */
    fun verifyOtp(mobileNumber: String, otp: String) {
        setLoading(true)
        val otpRequest = OtpRequest().apply {
            setMobile(mobileNumber)
            setOtp(otp)
        }
        repository.verifyOtp(otpRequest,
            success = {
                setLoading(false)
                if (it.data != null) {
                    cleverTapController.pushEvent("verify_otp_success")
                    captainDetailsLiveData.value = it.data
                    postError("")
                } else if (!it.error.isNullOrEmpty()) {
                    cleverTapController.pushEvent("verify_otp_failed")
                    postError(it.error)
                }
            }, failure = {
                cleverTapController.pushEvent("verify_otp_failed")
                postError(it)
                setLoading(false)
            }
        )
    }

    /**
     * Adds the UPI address linked to the captain.
     */
    fun verifyUpi(
        otp: String,
        upiId: String,
        actionOnSuccess: () -> Unit,
        actionOnError: (String?) -> Unit
    ) {
        // Uses the captain id and token from the loaded record. The outcome goes only to the
        // caller's callbacks.
        setLoading(true)
        repository.addUpiId(
            getCaptainId(),
            otp,
            upiId,
            getSessionToken(),
            success = {
                setLoading(false)
                actionOnSuccess()
            }, failure = {
                setLoading(false)
                actionOnError(it)
            }
        )
    }

    /**
     * False with no record. Otherwise it needs a vehicle number and both a branch name and an IFSC
     * code; an empty string counts as missing.
     */
    fun isVehicleDetailsComplete(): Boolean {
        val captainDetails = getCaptainDetailsLiveData().value ?: return false

        val vehicleDetailsPresent =
            !captainDetails.currentVehicle?.vehicleNumber.isNullOrEmpty()

        val bankInfo = captainDetails.bankDetails

        val bankDetailsPresent = !bankInfo?.branchName.isNullOrEmpty() &&
                !bankInfo?.ifscCode.isNullOrEmpty()

        return bankDetailsPresent && vehicleDetailsPresent
    }

    /**
     * True only for a status text exactly equal to "incomplete" or "rejected" (case-sensitive). A
     * missing record or an empty status gives false.
     */
    fun isVerificationIncomplete(): Boolean {

        if (captainDetailsLiveData.value != null) {
            if (captainDetailsLiveData.value!!.status?.status.isNullOrEmpty().not()) {
                val responseStatus = captainDetailsLiveData.value!!.status?.status
                return responseStatus == "incomplete" || responseStatus == "rejected"
            }
        }
        return false
    }

    /**
     * The error callback receives no message, because the failure text goes through postError
     * instead.
     */
    fun requestAccountDetailsOtp(
        type: OtpRequestType,
        actionOnSuccess: () -> Unit,
        actionOnError: () -> Unit
    ) {
        setLoading(true)
        repository.requestOtpForAccountDetails(getCaptainId(),type,getSessionToken() ,
            success = {
                setLoading(false)
                actionOnSuccess()
            }, failure = {
                postError(it)
                setLoading(false)
                actionOnError()
            }
        )
    }
    /**
     * Another plain flag that the caller sets and clears through setVerifying.
     */
    private var verifying: Boolean = false

    fun isVerifying(): Boolean {
        return verifying
    }

    fun setVerifying(verifying: Boolean) {
        this.verifying = verifying
    }

}

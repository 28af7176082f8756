/*
 * Looks up a captain by mobile number and verifies a captain's mobile through the repository, then
 * exposes the results as LiveData. Each request first sets loading on, and each callback sets it
 * off again. A lookup result goes to captain, a verification status goes to otpStatus, and every
 * failure message goes to the errorMessage inherited from BaseViewModel.
 */
package bike.rapido.obelus.referralApp.captaindetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bike.rapido.obelus.referralApp.base.BaseViewModel
import bike.rapido.obelus.referralApp.base.ErrorHandler
import bike.rapido.obelus.referralApp.captainsearch.model.OnboardingData
import bike.rapido.obelus.referralApp.captainsearch.repository.CaptainOnboardingRepository
import bike.rapido.obelus.referralApp.common.DeviceInfo
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.MobileDeviceRequest
import bike.rapido.obelus.util.ResponseParser

class CaptainSearchViewModel(private val captainSearchRepository: CaptainOnboardingRepository) :
    BaseViewModel() {

    /**
     * The repository itself serves as the error handler, so it must implement ErrorHandler as well
     * as making the network calls.
     */
    override val errorHandler: ErrorHandler
        get() = captainSearchRepository

    private val captainLiveData = MutableLiveData<OnboardingData>()

    private val otpStatusLiveData = MutableLiveData<String>()

    val captain: LiveData<OnboardingData> get() = captainLiveData
    val otpStatus : LiveData<String> get() = otpStatusLiveData

    fun searchCaptainByMobile(mobile: String) {
        setLoading(true)
        captainSearchRepository.fetchCaptainDetails(
            mobile,
            success = {
                setLoading(false)
                when (it.code()) {
                    // A 200 can still post null when the response has no body or the body's data
                    // is missing.
                    200 -> captainLiveData.postValue(it.body()?.data)
                    429 -> errorMessage.postValue("You have reached max api limit. please try again after some time")
                    else -> {
                        // Any other code passes the raw error body text to ResponseParser. If
                        // there is no error body, the fixed fallback string is parsed instead.
                        val errorBody = it.errorBody()?.string() ?: "Something went wrong"
                        val parsedMessage = ResponseParser.extractErrorMessage(errorBody)
                        errorMessage.postValue(parsedMessage)
                    }
                }
            },
            failure = {
                setLoading(false)
                errorMessage.postValue(it)
            })
    }


    fun submitCaptainInfo(mobileNumber: String, deviceDetailsValue: DeviceInfo) {
        setLoading(true)
        // The request starts empty and gets the device details and mobile number set afterwards.
        val mobileDeviceRequest = MobileDeviceRequest()
        mobileDeviceRequest.deviceDetails = deviceDetailsValue
        mobileDeviceRequest.mobile = mobileNumber

        captainSearchRepository.verifyCaptainMobile(
            mobileDeviceRequest, success = {
                setLoading(false)
                otpStatusLiveData.value = it.status
            }, failure = {
                errorMessage.postValue(it)
                setLoading(false)
            })
    }
}

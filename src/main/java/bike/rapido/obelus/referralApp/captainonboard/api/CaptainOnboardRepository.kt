package bike.rapido.obelus.referralApp.captainonboard.api

import bike.rapido.obelus.referralApp.base.ErrorHandler
import bike.rapido.obelus.referralApp.captainsearch.model.PostOnBoardingCompleteRequest
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.BankAccountRequestPayload
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.BankBranch
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CaptainOnboardingPayload
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CityRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CityResponse
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.MobileDeviceRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.OtpRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.OtpRequestType
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.ServicesInterestedRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.StatusResponse
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.UPIIdRequestPayload
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.UpdateVehicleDetailsResponse
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Wraps the manager API for the onboarding screens. No method returns a value or a handle. Results
 * reach the caller only through the success callback, and errors only through failure as a String.
 */
class CaptainOnboardRepository constructor(private val rapidoManagerApi: RapidoManagerApi) :
    ErrorHandler() {

    /**
     * Fetches captain information of the captain id passed
     * @param captainId
     */
    fun fetchCaptainInfo(
        captainId: String,
        success: (CaptainDetailsResponse.CaptainInfoResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        // Every call in this class uses the same chain. The server response goes to success
        // unchanged, and any throwable goes to the inherited handleError together with the
        // caller's failure callback.
        val disposable = rapidoManagerApi.getCaptainInfo(captainId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { handleError(it, failure) }
            )
        // The subscription is stored in the inherited disposables holder. It is not returned, so a
        // caller cannot cancel one request on its own.
        disposables.add(disposable)
    }

    /**
     * Fetches list of operating cities.
     */
    fun fetchOperatingCities(
        success: (CityResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        val disposable = rapidoManagerApi.getOperatingCities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { handleError(it, failure) }
            )
        disposables.add(disposable)
    }

    /**
     * Verifies the otp entered by the captain.
     * @param captainVerifyOtpRequest otp to be verified.
     */
    fun verifyOtp(
        captainVerifyOtpRequest: OtpRequest,
        success: (CaptainDetailsResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        val disposable = rapidoManagerApi.verifyCaptainOTP(captainVerifyOtpRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { handleError(it, failure) }
            )
        disposables.add(disposable)
    }

    /**
     * Adds upi id of the captain
     * @param captainId
     * @param otp otp entered by captain
     * @param upiId which captain added
     */
    fun addUpiId(
        captainId: String,
        otp: String,
        upiId: String,
        cityId: String,
        success: (JsonObject) -> Unit,
        failure: (String) -> Unit
    ) {
        // The arguments are positional and all are Strings, so swapping them still compiles. The
        // order must match the UPIIdRequestPayload constructor. captainId is not part of the body and is
        // passed to the call separately.
        val request = UPIIdRequestPayload(
            otp, upiId, cityId
        )
        val disposable = rapidoManagerApi.addUPIId(captainId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { throwable -> handleError(throwable, failure) }
            )
        disposables.add(disposable)
    }

    /**
     * Verifies the given captain mobile number.
     * @param verifyMobileNumberRequest mobile number of captain.
     */
    fun verifyMobileNumber(
        verifyMobileNumberRequest: MobileDeviceRequest,
        success: (StatusResponse) -> Unit,
        failure: (String) -> Unit
    ){
        // The second argument is always null from this repository. Only the request object varies
        // between calls.
        val disposable = rapidoManagerApi.verifyCaptainMobileNumber(verifyMobileNumberRequest,null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { handleError(it, failure) }
            )
        disposables.add(disposable)
    }

    /**
     * Add bank account details of captain.
     * @param captainId
     * @param otp otp for the bank account details
     * @param accountName captain bank account name
     * @param accountNo captain bank account number
     * @param branchName captain bank branch name
     * @param ifscCode captain bank given ifsc code
     */
    fun addBankAccount(
        captainId: String,
        otp: String,
        accountName: String,
        accountNo: String,
        branchName: String,
        ifscCode: String,
        cityId: String,
        success: (JsonObject) -> Unit,
        failure: (String) -> Unit
    ) {
        // The six String arguments are positional and must follow the BankAccountRequestPayload
        // constructor order: otp, name, number, branch, IFSC, city. A swapped pair would not fail
        // to compile.
        val request = BankAccountRequestPayload(
            otp, accountName, accountNo, branchName, ifscCode, cityId
        )
        val disposable = rapidoManagerApi.addBankAccount(captainId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { throwable -> handleError(throwable, failure) }
            )
        disposables.add(disposable)
    }
    /**
     * Fetches branch name for the entered ifsc code.
     * @param ifscCode entered by the captain
     */
    fun fetchBranchName(
        ifscCode: String,
        success: (Response<BankBranch>) -> Unit,
        failure: (String) -> Unit
    ) {
        val disposable = rapidoManagerApi.getBranchNameFromIFSC(ifscCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { throwable -> handleError(throwable, failure) }
            )
        disposables.add(disposable)
    }

    /**
     * Requests an otp for the captain bank account details.
     * @param captainId
     * @param type whether the otp is generated or resent
     */
    fun requestOtpForAccountDetails(
        captainId: String,
        type: OtpRequestType,
        cityId: String,
        success: (JsonObject) -> Unit,
        failure: (String) -> Unit
    ) {
        // The when is exhaustive over OtpRequestType, so adding a constant stops compilation here
        // until it is handled. Both branches send the same CityRequest and differ only in
        // endpoint.
        val request = when (type) {
            OtpRequestType.GENERATE -> rapidoManagerApi.generateOTPForAccountDetails(
                captainId,
                CityRequest(cityId)
            )
            OtpRequestType.RESEND -> rapidoManagerApi.resendOTPForAccountDetails(
                captainId,
                CityRequest(cityId)
            )
        }
        // Whichever branch was taken, the call gets the same chain and callbacks as every other
        // method here.
        val disposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { throwable -> handleError(throwable, failure) }
            )
        disposables.add(disposable)
    }

    /**
     * Update captain vehicle details.
     * @param vehicleDetails
     * @param requestType
     * @param captainId
     */
    fun updateVehicleDetails(
        vehicleDetails: VehicleDetails,
        requestType: String,
        captainId: String,
        success: (UpdateVehicleDetailsResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        // The three arguments are sent in the order the API method declares: vehicle details,
        // request type, then captain id.
        val disposable =
            rapidoManagerApi.updateCaptainVehicleDetails(vehicleDetails, requestType, captainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> success(response) },
                    { handleError(it, failure) }
                )
        disposables.add(disposable)
    }

    /**
     * Update the services the captain is interested in.
     */
    fun updateServicesInterested(
        servicesInterestedRequest: ServicesInterestedRequest,
        captainId: String,
        success: (CaptainDetailsResponse) -> Unit,
        failure: (String) -> Unit
    ) {

        // The request body comes first and captainId second, the reverse of addUpiId and
        // addBankAccount.
        val disposable =
            rapidoManagerApi.updateCaptainInterestedServices(servicesInterestedRequest,captainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> success(response) },
                    { handleError(it, failure) }
                )
        disposables.add(disposable)
    }

    /**
     * Update captain profile details.
     */
    fun updateCaptainProfile(
        captainProfileUpdateRequest: CaptainOnboardingPayload,
        success: (CaptainDetailsResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        val disposable =
            rapidoManagerApi.updateCaptainProfile(captainProfileUpdateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> success(response) },
                    { handleError(it, failure) }
                )
        disposables.add(disposable)
    }

    /**
     * Complete captain onboarding.
     * @param request
     */
    fun completeOnBoarding(
        request: PostOnBoardingCompleteRequest,
        success: (JsonObject) -> Unit,
        failure: (String) -> Unit
    ) {
        // Completion posts only the request object, with no separate captain id argument.
        val disposable = rapidoManagerApi.postOnBoardingComplete(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> success(response) },
                { handleError(it, failure) }
            )
        disposables.add(disposable)
    }
}

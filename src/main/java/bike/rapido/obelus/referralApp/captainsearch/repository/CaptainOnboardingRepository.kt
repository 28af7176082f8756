/*
 * Runs two RapidoManagerApi calls on the io scheduler and delivers their results to caller lambdas
 * on the Android main thread. Errors are routed through the inherited handleError along with the
 * failure callback.
 */
package bike.rapido.obelus.referralApp.captainsearch.repository

import bike.rapido.obelus.referralApp.base.ErrorHandler
import bike.rapido.obelus.referralApp.captainsearch.model.ApiResponse
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.MobileDeviceRequest
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.StatusResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class CaptainOnboardingRepository constructor(private val rapidoManagerApi: RapidoManagerApi) : ErrorHandler() {
    /**
     * success gets the whole Retrofit Response, so an HTTP error status arrives there rather than
     * at failure, and callers must check it.
     */
    fun fetchCaptainDetails(
        mobile: String,
        success: (Response<ApiResponse>) -> Unit,
        failure: (String?) -> Unit
    ) {
        // The Disposable joins the inherited disposables so the call can be disposed along with
        // them.
        disposables.add(
            rapidoManagerApi.searchCaptainDetails(mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        success(response)
                    },
                    {
                        handleError(it, failure)
                    }
                )
        )
    }

    /**
     * Here success gets the parsed StatusResponse, so an HTTP error status comes through as an
     * error and reaches failure.
     */
    fun verifyCaptainMobile(
        verifyMobileNumberRequest: MobileDeviceRequest,
        success: (StatusResponse) -> Unit,
        failure: (String?) -> Unit
    ) {
        disposables.add(
            rapidoManagerApi.verifyCaptainMobileNumber(verifyMobileNumberRequest, true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        success(response)
                    },
                    {
                        handleError(it, failure)
                    }
                )
        )
    }
}

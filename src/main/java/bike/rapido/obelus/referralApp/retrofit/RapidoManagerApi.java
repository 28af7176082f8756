package bike.rapido.obelus.referralApp.retrofit;

import bike.rapido.obelus.referralApp.captainsearch.model.ApiResponse;
import bike.rapido.obelus.referralApp.captainsearch.model.PostOnboardingCompleteRequest;
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse;
import bike.rapido.obelus.referralApp.retrofit.registration.RegistrationRequest;
import bike.rapido.obelus.referralApp.retrofit.response.ListResponse;
import bike.rapido.obelus.referralApp.retrofit.response.ReferralResponse;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.BankAccountRequestPayload;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.BankBranch;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CaptainOnboardingPayload;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CityRequest;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CityResponse;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.MobileDeviceRequest;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.OtpRequest;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.ServicesInterestedRequest;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.StatusResponse;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.UpdateVehicleDetailsResponse;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.UpiIdRequest;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails;

import com.google.gson.l;

import f.a.f_2;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Endpoints of the partner-manager service; relative paths resolve against the base URL set in
 * RetrofitClient.
 */
public interface RapidoManagerApi {

    /**
     * Page size is fixed at 20 in the path; only status and page change per call.
     */
    @GET("api/users/v1/referral/me/referredUserDetails?perPage=20")
    f_2<ListResponse> newReferralStatusApi(@Query("status") String status,
                                           @Query("page") int page);

    /**
     * This date-filtered variant pages by 10, not 20, so its page numbers do not line up with
     * newReferralStatusApi.
     */
    @GET("api/users/v1/referral/me/filteredDates/{startDate}/{endDate}?perPage=10")
    f_2<ListResponse> newReferralStatusApiWithDate(@Path("startDate") String startDate,
                                                   @Path("endDate") String endDate,
                                                   @Query("status") String status,
                                                   @Query("page") int page);

    @POST("api/users/onBoardingComplete")
    f_2<l> postOnBoardingComplete(@Body PostOnboardingCompleteRequest request);

    @POST("api/users/v1/referral/email/filteredDates/{startDate}/{endDate}")
    f_2<l> emailReferrals(@Path("startDate") String sdate, @Path("endDate") String edate);

    @POST("api/rider/{id}/addAccount")
    f_2<l> addBankAccount(@Path("id") String riderId, @Body BankAccountRequestPayload request);

    @POST("api/rider/{id}/addUPIId")
    f_2<l> addUPIId(@Path("id") String riderId, @Body UpiIdRequest request);

    /**
     * Arguments come in a different order than the path: carOrBike fills {param} and riderId fills
     * {riderId}.
     */
    @PUT("api/rider/details/{riderId}/{param}")
    f_2<UpdateVehicleDetailsResponse> updateCaptainVehicleDetails(@Body VehicleDetails vehicleDetails, @Path("param") String carOrBike, @Path("riderId") String riderId);

    @PUT("api/rider/{riderId}/cityService")
    f_2<CaptainDetailsResponse> updateCaptainInterestedServices(@Body ServicesInterestedRequest servicesInterestedRequest, @Path("riderId") String riderId);

    @GET("api/rider/{riderId}")
    f_2<CaptainDetailsResponse.CaptainInfoResponse> getCaptainInfo(@Path("riderId") String riderId);

    @POST("api/rider/verifyOtp")
    f_2<CaptainDetailsResponse> verifyCaptainOTP(@Body OtpRequest otpRequest);

    /**
     * The result stays wrapped in Response so the caller can read the HTTP status as well as the
     * body.
     */
    @GET("api/rider/captain")
    f_2<Response<ApiResponse>> searchCaptainDetails(@Query("mobile") String mobileno);

    @POST("api/rider/profile")
    f_2<CaptainDetailsResponse> updateCaptainProfile(@Body CaptainOnboardingPayload payload);

    @POST("api/rider/{id}/resend/otp")
    f_2<l> resendOTPForAccountDetails(@Path("id") String riderId, @Body CityRequest cityRequest);

    @POST("api/rider/{id}/generate/otp")
    f_2<l> generateOTPForAccountDetails(@Path("id") String riderId, @Body CityRequest cityRequest);

    /**
     * A null newUserOnboarding leaves the newOnboarding query parameter out of the URL.
     */
    @POST("api/rider/generateOtp")
    f_2<StatusResponse> verifyCaptainMobileNumber(@Body MobileDeviceRequest request, @Query("newOnboarding") Boolean newUserOnboarding);

    @GET("api/cities")
    f_2<CityResponse> getOperatingCities();

    /**
     * Takes a full URL and returns a plain Call, so the caller must enqueue or execute it; this
     * matches the shape ApiRequest.createCall returns.
     */
    @GET
    Call<BaseResponse> getParentRefVerified(@Url String url);

    @GET
    Call<ReferralResponse> referralApi(@Url String url);

    //profile update
    @PUT
    Call<BaseResponse> profileUpdate(@Url String url, @Body RegistrationRequest r);

    /**
     * The absolute URL bypasses the base URL, but the request still runs through the shared client
     * and its interceptors.
     */
    @GET("https://ifsc.razorpay.com/{ifsc}")
    f_2<Response<BankBranch>> getBranchNameFromIFSC(@Path("ifsc") String ifsc);
}

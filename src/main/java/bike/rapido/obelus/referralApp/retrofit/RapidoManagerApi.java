/*
 * Retrofit declarations for referral lists, captain onboarding, OTP, bank and UPI details, cities
 * and profile updates. Methods returning Observable are adapted by the RxJava2 factory set in
 * RetrofitClient, while the three returning Call are the ones an ApiRequest.createCall can return.
 * Relative paths resolve against the base URL RetrofitClient configures, and @Url methods take
 * their address from the caller.
 */
package bike.rapido.obelus.referralApp.retrofit;

import bike.rapido.obelus.referralApp.captainsearch.model.ApiResponse;
import bike.rapido.obelus.referralApp.captainsearch.model.PostOnBoardingCompleteRequest;
import bike.rapido.obelus.referralApp.retrofit.captainInfo.CaptainDetailsResponse;
import bike.rapido.obelus.referralApp.retrofit.registration.RegistrationRequest;
import bike.rapido.obelus.referralApp.retrofit.response.ListResponse;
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
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.UPIIdRequestPayload;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RapidoManagerApi {

    /**
     * The fixed perPage=20 stays in the URL and status and page are appended after it, so ("x", 2)
     * requests ...?perPage=20&status=x&page=2.
     */
    @GET("api/users/v1/referral/me/referredUserDetails?perPage=20")
    Observable<ListResponse> newReferralStatusApi(@Query("status") String status,
                                           @Query("page") int page);

    /**
     * Both dates fill path segments, and this listing uses a page size of 10 instead of 20.
     */
    @GET("api/users/v1/referral/me/filteredDates/{startDate}/{endDate}?perPage=10")
    Observable<ListResponse> newReferralStatusApiWithDate(@Path("startDate") String startDate,
                                                   @Path("endDate") String endDate,
                                                   @Query("status") String status,
                                                   @Query("page") int page);

    @POST("api/users/onBoardingComplete")
    Observable<JsonObject> postOnBoardingComplete(@Body PostOnBoardingCompleteRequest request);

    @POST("api/users/v1/referral/email/filteredDates/{startDate}/{endDate}")
    Observable<JsonObject> emailReferrals(@Path("startDate") String startDate, @Path("endDate") String endDate);

    /**
     * The rider id fills the path and the payload is sent as a JSON body through the Gson
     * converter.
     */
    @POST("api/rider/{id}/addAccount")
    Observable<JsonObject> addBankAccount(@Path("id") String riderId, @Body BankAccountRequestPayload request);

    @POST("api/rider/{id}/addUPIId")
    Observable<JsonObject> addUPIId(@Path("id") String riderId, @Body UPIIdRequestPayload request);

    /**
     * Arguments come in a different order than the path: detailKey fills {param} and riderId fills
     * {riderId}.
     */
    @PUT("api/rider/details/{riderId}/{param}")
    Observable<UpdateVehicleDetailsResponse> updateCaptainVehicleDetails(@Body VehicleDetails vehicleDetails, @Path("param") String detailKey, @Path("riderId") String riderId);

    @PUT("api/rider/{riderId}/cityService")
    Observable<CaptainDetailsResponse> updateCaptainInterestedServices(@Body ServicesInterestedRequest servicesInterestedRequest, @Path("riderId") String riderId);

    @GET("api/rider/{riderId}")
    Observable<CaptainDetailsResponse.CaptainInfoResponse> getCaptainInfo(@Path("riderId") String riderId);

    @POST("api/rider/verifyOtp")
    Observable<CaptainDetailsResponse> verifyCaptainOTP(@Body OtpRequest otpRequest);

    /**
     * Wrapping the body in Response makes the RxJava2 adapter emit error statuses as items rather
     * than as an error signal, so subscribers must check the code.
     */
    @GET("api/rider/captain")
    Observable<Response<ApiResponse>> searchCaptainDetails(@Query("mobile") String mobile);

    @POST("api/rider/profile")
    Observable<CaptainDetailsResponse> updateCaptainProfile(@Body CaptainOnboardingPayload payload);

    @POST("api/rider/{id}/resend/otp")
    Observable<JsonObject> resendOTPForAccountDetails(@Path("id") String riderId, @Body CityRequest cityRequest);

    @POST("api/rider/{id}/generate/otp")
    Observable<JsonObject> generateOTPForAccountDetails(@Path("id") String riderId, @Body CityRequest cityRequest);

    /**
     * A null newUserOnboarding leaves the newOnboarding query parameter out entirely.
     */
    @POST("api/rider/generateOtp")
    Observable<StatusResponse> verifyCaptainMobileNumber(@Body MobileDeviceRequest request, @Query("newOnboarding") Boolean newUserOnboarding);

    @GET("api/cities")
    Observable<CityResponse> getOperatingCities();

    /**
     * The caller supplies the whole address, which is resolved against the base URL when relative.
     */
    @GET
    Call<BaseResponse> getParentRefVerified(@Url String url);

    /**
     * Returns the ApiResponse from the retrofit.response package, a different class from the
     * imported captainsearch ApiResponse used by searchCaptainDetails.
     */
    @GET
    Call<bike.rapido.obelus.referralApp.retrofit.response.ApiResponse> referralApi(@Url String url);

    //profile update
    @PUT
    Call<BaseResponse> profileUpdate(@Url String url, @Body RegistrationRequest request);

    /**
     * An absolute URL on another host, so Retrofit does not join it to the base URL; the Response
     * wrapping likewise lets a bad status arrive as an item.
     */
    @GET("https://ifsc.razorpay.com/{ifsc}")
    Observable<Response<BankBranch>> getBranchNameFromIFSC(@Path("ifsc") String ifsc);
}

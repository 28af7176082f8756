package bike.rapido.obelus.referralApp.retrofit.ReferralStatus;

import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ReferralStatusApi {
    /**
     * The leading slash resolves this path against the host root, so any path segment in the base
     * URL is dropped. The relative paths below keep that segment.
     */
    @GET("/api/users/referralData")
    Call<ApiResponse> newManagerReferralStatusApi(@Header("appid") int appId
            , @Query("referredRole") String referredRole);


    @GET("api/users/v1/referral/me/count")
    Call<ApiResponse> newManagerReferralStatusInRangeApi(@Header("appid") int appId,
                                                         @Query("startDate") String startDate,
                                                         @Query("endDate")String endDate);

    /**
     * Same endpoint as the ranged call above, but sends no appid header and no date range.
     */
    @GET("api/users/v1/referral/me/count")
    Call<ApiResponse> newReferralStatusApi();


    /**
     * The caller passes the complete URL, which replaces the base URL entirely.
     */
    @GET
    Call<ApiResponse> newReferralStatusApi(@Header("appid") int appId, @Url String completedUrl);


    @GET
    Call<ResponseBody> referralStatusApi(@Url String completedUrl);


}

package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface VerifyOtpApi {

    /**
     * Both methods PUT the same body to the caller's URL, and only this one declares a typed
     * response.
     */
    @PUT
    Call<VerifyOtpResponse> verifyOtpApi(@Url String completedUrl, @Body  VerifyOtpRequest verifyOtpRequest);


    @PUT
    Call<?> verifyCaptainOtpApi(@Url String completedUrl, @Body VerifyOtpRequest verifyOtpRequest);
}

package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface VerifyOtpApi {

    /**
     * Both methods PUT the same body to the caller's URL. This one reads the reply as a
     * VerifyOtpResponse; the captain variant hands back the raw body.
     */
    @PUT
    Call<VerifyOtpResponse> verifyOtpApi(@Url String completedUrl, @Body  VerifyOtpRequest verifyOtpRequest);


    @PUT
    Call<ResponseBody> verifyCaptainOtpApi(@Url String completedUrl, @Body VerifyOtpRequest verifyOtpRequest);
}

package bike.rapido.obelus.referralApp.retrofit.SignUp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SignUpApi {
    /**
     * The caller's url overrides the base URL, and the body carries the mobile number and device
     * details.
     */
    @POST
    Call<SignUpResponse> signUpApi(@Url String url, @Body SignUpRequest signUpRequest);
}

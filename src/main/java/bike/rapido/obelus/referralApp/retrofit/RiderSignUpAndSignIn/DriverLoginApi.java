package bike.rapido.obelus.referralApp.retrofit.RiderSignUpAndSignIn;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DriverLoginApi {

    /**
     * completedUrl must be the full login URL, because it replaces the base URL.
     */
    @POST
    Call<ResponseBody> driverLogin(@Url String completedUrl, @Body SignInRequest signInRequest);

}

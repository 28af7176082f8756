package bike.rapido.obelus.referralApp.retrofit.RiderSignUpAndSignIn.OnBoarding;

import bike.rapido.obelus.referralApp.retrofit.InfoWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface OnBoardingProfileApi {

    /**
     * The request is sent as PUT to the caller's full URL, and the reply is read as InfoWrapper.
     */
    @PUT
    Call<InfoWrapper> onBoardingProfileApi(@Url String url, @Body OnBoardingProfileRequest onBoardingProfileRequest);

}

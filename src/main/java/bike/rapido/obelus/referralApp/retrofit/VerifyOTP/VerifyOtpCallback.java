package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A network or conversion failure reaches handleResponse as a null response.
 */
public abstract class VerifyOtpCallback implements Callback<VerifyOtpResponse> {
    @Override
    public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
        handleResponse(null);
    }

    /**
     * This runs for every status code, and body() is null on non-2xx replies. response is null
     * when the call failed.
     */
    public abstract void handleResponse(Response<VerifyOtpResponse> response);
}

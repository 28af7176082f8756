package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onFailure is empty, so handleResponse sees only completed HTTP exchanges.
 */
public abstract class VerifyOtpCallback implements Callback<VerifyOtpResponse> {
    @Override
    public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
    }

    /**
     * This runs for every status code, and body() is null on non-2xx replies.
     */
    public abstract void handleResponse(Response<VerifyOtpResponse> response);
}

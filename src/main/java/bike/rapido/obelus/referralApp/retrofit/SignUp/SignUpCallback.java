package bike.rapido.obelus.referralApp.retrofit.SignUp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A network or conversion failure reaches handleResponse as a null response.
 */
public abstract class SignUpCallback implements Callback<SignUpResponse> {
    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable t) {
        handleResponse(null);
    }

    /**
     * This is called for every HTTP status, and body() is null for non-2xx responses. response
     * is null when the call failed.
     */
    public abstract void handleResponse(Response<SignUpResponse> response);
}

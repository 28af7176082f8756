/*
 * Adapts Retrofit's callback for ApiResponse calls: every delivered response, whatever its HTTP
 * status, goes to the subclass's handleResponse, while transport failures are only printed to
 * standard output.
 */
package bike.rapido.obelus.referralApp.retrofit.callback;

import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback implements Callback<ApiResponse> {


    public abstract void handleResponse(Response<ApiResponse> response);

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        System.out.println("failure :"+t.getMessage());
    }
}

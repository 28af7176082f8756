/*
 * Adapts Retrofit's Callback for uploads into two abstract hooks: any HTTP reply, including error
 * statuses, goes to onRequestSuccess, and only transport failures go to onRequestFailed.
 */
package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

import android.app.Activity;
import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UploadCallback implements Callback<UploadResponse> {
    Activity activity;
    Context context;
    public UploadCallback(Activity activity, Context context){
        this.activity = activity;
        this.context = context;
    }
    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        onRequestSuccess(response);
    }

    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        // The hook runs before the stack trace is printed.
        onRequestFailed();
        t.printStackTrace();
    }

    public abstract void onRequestSuccess(Response<UploadResponse> response);
    public abstract void onRequestFailed();



}

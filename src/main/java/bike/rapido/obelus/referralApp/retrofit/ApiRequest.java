/*
 * Runs one call on RapidoManagerApi and hands its outcome to a ResultCallback as either a body or
 * an InfoWrapper. A subclass supplies createCall; execute enqueues it, and both Retrofit callbacks
 * end in handleResponse, which chooses the shape. The optional Listener only hears whether the
 * transport finished or failed.
 */
package bike.rapido.obelus.referralApp.retrofit;

import android.app.Activity;

import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.util.ResponseParser;

import java.lang.annotation.Annotation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class ApiRequest<K> {

    private ResultCallback<K> callback;

    private final Retrofit retrofit;

    /**
     * A null activity passes a null Application, so RetrofitClient skips registering the Retrofit
     * with the application; the instance is captured once here and reused by execute.
     */
    public ApiRequest(Activity activity, ResultCallback<K> callback) {
        this.callback = callback;
        retrofit = RetrofitClient.getInstance()
                .getRetrofit(activity == null ? null : activity.getApplication());
    }

    public void execute(final Listener listener) {
        RapidoManagerApi rapidoManagerApi = retrofit.create(RapidoManagerApi.class);
        // Retrofit calls onResponse for any HTTP status, so listener.onSuccess runs even for a
        // 500; on a transport failure callback hears first, then listener.
        createCall(rapidoManagerApi).enqueue(new Callback<K>() {
            @Override
            public void onResponse(Call<K> call, Response<K> response) {
                if (listener != null) {
                    listener.onSuccess();
                }
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<K> call, Throwable t) {
                handleResponse(null);
                if (listener != null)
                    listener.onFailure(t);
            }
        });
    }

    private void handleResponse(Response<K> response) {

        if (callback != null) {

            // Only a 2xx reply gives callback a body, paired with a null InfoWrapper; every other
            // path gives a null result.
            if (response != null && response.isSuccessful()) {

                callback.onResult(response.body(), null);

            } else {

                AppUtils.logDebug("######################################################################");

                // Looks up the error-body converter; the result itself is not used.
                this.retrofit.responseBodyConverter(InfoWrapper.class, new Annotation[]{});

                InfoWrapper infoWrapper = null;

                 try {

                    if (response != null) {

                        // The return still runs the finally block, so callback gets the parsed
                        // InfoWrapper; if reading or parsing the error body throws, the catch
                        // builds one instead.
                        infoWrapper = ResponseParser.parseResult(response.errorBody().string());

                        return;

                    } else {
                        // A null response comes from onFailure; throwing sends it into the same
                        // fallback as a parse failure.
                        throw new Exception();
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                    infoWrapper = new InfoWrapper();

                    BaseResponse baseResponse = new BaseResponse();

                    // HTTP errors keep their status code, while a transport failure with no
                    // response gets 5000.
                    if (response != null)
                        baseResponse.setCode(response.code());
                    else
                        baseResponse.setCode(5000);

                    baseResponse.setStatus("error");

                    baseResponse.setMessage("Unable to reach our servers.");

                    infoWrapper.setInfo(baseResponse);


                } finally {

                    callback.onResult(null, infoWrapper);
                }

            }
        }
    }

    protected abstract Call<K> createCall(RapidoManagerApi rapidoManagerApi);

    public interface Listener {
        void onSuccess();

        void onFailure(Throwable throwable);
    }
}

package bike.rapido.obelus.referralApp.retrofit;

import android.app.Application;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.retrofit.interceptor.HeaderInterceptor;
import bike.rapido.obelus.referralApp.util.AppUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import h.s;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of one Retrofit instance, rebuilt only when the requested timeout changes.
 */
public class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private int timeoutSeconds = -1;

    private Retrofit retrofit;

    private RetrofitClient() {

    }

    public static RetrofitClient getInstance() {

        return INSTANCE;
    }

    /**
     * timeoutTime goes to d; f and g stay at 20 seconds whatever the caller asks for.
     */
    private OkHttpClient createOkHttpClient(Integer timeoutTime) {
        return new OkHttpClient.Builder()
                .f(20, TimeUnit.SECONDS)
                .g(20, TimeUnit.SECONDS)
                .d(timeoutTime, TimeUnit.SECONDS)
                .e(new s())
                .a(new HeaderInterceptor())
                .b();

    }

    /**
     * Create Retrofit
     */

    public Retrofit getRetrofit(Application application) {
        // This always asks for 20, so after a buildRetrofit call with another value, the next
        // getRetrofit rebuilds the client.
        return buildRetrofit(application, 20);
    }

    public Retrofit buildRetrofit(Application application, int timeoutSeconds) {

        // The cached instance is reused when the timeout matches; e.g. 20 then 60 builds twice,
        // while 60 then 60 builds once.
        if (this.timeoutSeconds != timeoutSeconds || retrofit == null) {
            this.timeoutSeconds = timeoutSeconds;
            AppUtils.logDebug("all fields valid");
            OkHttpClient httpClient = createOkHttpClient(timeoutSeconds);
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
                    .baseUrl("https://captain.service.example/partner-manager/")
                    .client(httpClient)
                    .e();
            // application must be a RapidoManager or the cast fails; a null application still
            // builds but is not registered.
            if (application != null) {
                ((RapidoManager) application).setRetrofit(retrofit);
            }
        }
        return retrofit;
    }
}

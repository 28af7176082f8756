/*
 * Keeps one shared Retrofit and rebuilds it when a different read timeout is asked for. Each build
 * makes a new OkHttp client that first routes the request through ServerConfig and then adds
 * headers, sets Gson and RxJava2 adapters, and registers the result with the RapidoManager
 * application when one is given.
 */
package bike.rapido.obelus.referralApp.retrofit;

import android.app.Application;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.retrofit.interceptor.HeaderInterceptor;
import bike.rapido.obelus.referralApp.util.AppUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    /**
     * -1 matches no real timeout, so the first build call always creates a Retrofit.
     */
    private int timeoutSeconds = -1;

    private Retrofit retrofit;

    private RetrofitClient() {

    }

    public static RetrofitClient getInstance() {

        return INSTANCE;
    }

    /**
     * timeoutTime goes to the read timeout; connect and write stay at 20 seconds whatever the caller
     * asks for.
     */
    private OkHttpClient createOkHttpClient(Integer timeoutTime) {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(timeoutTime, TimeUnit.SECONDS)
                .dispatcher(new Dispatcher())
                .addInterceptor(chain -> chain.proceed(ServerConfig.route(chain.request())))
                .addInterceptor(new HeaderInterceptor())
                .build();

    }

    /**
     * Create Retrofit
     */

    public Retrofit getRetrofit(Application application) {
        // Always asks for 20 seconds, so after a build with another timeout the next call here
        // rebuilds again.
        return buildRetrofit(application, 20);
    }

    public Retrofit buildRetrofit(Application application, int timeoutSeconds) {

        // Example: getRetrofit builds with 20, buildRetrofit(app, 60) replaces it, and the next
        // getRetrofit rebuilds with 20; objects already holding the old instance keep it.
        if (this.timeoutSeconds != timeoutSeconds || retrofit == null) {
            this.timeoutSeconds = timeoutSeconds;
            AppUtils.logDebug("all fields valid");
            OkHttpClient httpClient = createOkHttpClient(timeoutSeconds);
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty(ServerConfig.URL_PROPERTY, "https://captain.service.example/partner-manager/"))
                    .client(httpClient)
                    .build();
            // The cast requires the given Application to be a RapidoManager.
            if (application != null) {
                ((RapidoManager) application).setRetrofit(retrofit);
            }
        }
        return retrofit;
    }
}

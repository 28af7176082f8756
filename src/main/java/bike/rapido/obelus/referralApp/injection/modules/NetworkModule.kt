package bike.rapido.obelus.referralApp.injection.modules

import android.app.Application
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient
import bike.rapido.obelus.referralApp.retrofit.interceptor.HeaderInterceptor
import dagger.Module
import dagger.Provides
import h.s
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideHttpClient() : OkHttpClient{
        // Each of the first three builder settings is given 20 seconds.
        return OkHttpClient.Builder()
            .f(20, TimeUnit.SECONDS)
            .g(20, TimeUnit.SECONDS)
            .d(20, TimeUnit.SECONDS)
            .e(s())
            .a(HeaderInterceptor())
            .build()
    }

    /**
     * This provider does not take the OkHttpClient above. Its Retrofit comes from
     * RetrofitClient.getInstance() together with the Application.
     */
    @Provides
    @Singleton
    fun provideApi(application: Application):RapidoManagerApi{
        return RetrofitClient.getInstance().getRetrofit(application).create(RapidoManagerApi::class.java)
    }
}

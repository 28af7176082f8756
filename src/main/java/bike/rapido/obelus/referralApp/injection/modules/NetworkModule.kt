/*
 * Dagger module for the network layer. It provides a single OkHttpClient with fixed timeouts and a
 * header interceptor, and a single RapidoManagerApi created from the Retrofit that RetrofitClient
 * builds for the application.
 */
package bike.rapido.obelus.referralApp.injection.modules

import android.app.Application
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient
import bike.rapido.obelus.referralApp.retrofit.interceptor.HeaderInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideHttpClient() : OkHttpClient{
        // Each of the three timeouts is given 20 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .dispatcher(Dispatcher())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(application: Application):RapidoManagerApi{
        // @Singleton makes Dagger create the API once per component; the Retrofit instance comes
        // from RetrofitClient.
        return RetrofitClient.getInstance().getRetrofit(application).create(RapidoManagerApi::class.java)
    }
}

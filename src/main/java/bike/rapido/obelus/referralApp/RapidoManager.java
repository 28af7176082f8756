/*
 * Application class that keeps itself in a static singleton and, at startup, initializes prefs,
 * tracking, a default font and the Dagger component. androidInjector returns whatever the
 * androidInjector field holds, which RapidoManagerInjector sets.
 */
package bike.rapido.obelus.referralApp;

import android.app.Application;

import bike.rapido.obelus.referralApp.inject.component.ComponentFactory;
import bike.rapido.obelus.referralApp.util.AppsFlyerTracker;
import bike.rapido.obelus.referralApp.util.FontManager;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.clevertap.android.sdk.ActivityLifecycleCallback;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import retrofit2.Retrofit;

public class RapidoManager extends Application implements HasAndroidInjector {

    /**
     * Null until onCreate assigns it, so getInstance returns null if called earlier.
     */
    private static RapidoManager instance;
    private Retrofit retrofit;
    DispatchingAndroidInjector<Object> androidInjector;

    public static RapidoManager getInstance() {
        return instance;
    }

    private void initDaggerComponent() {
        ComponentFactory.builder().application(this).build().inject(this);
    }
    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);
        super.onCreate();

        PrefsManager.init(this);
        doNothing();
        instance = this;
        AppsFlyerTracker.getInstance().initAppsFlyer(this);

        FontManager.setFont(getApplicationContext(),"SERIF", "fonts/Product-Sans-Regular.ttf");
        // Runs last, after instance is set and PrefsManager is initialized, so anything built
        // during injection can already use both.
        initDaggerComponent();
    }

    private void doNothing() {

    }

}

package bike.rapido.obelus.referralApp.inject.module;

import android.app.Application;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.injection.modules.CacheProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the AnalyticsManager from CacheProvider for the injected Application.
 */
public final class CacheProviderAnalyticsManagerFactory implements Factory<AnalyticsManager> {
    private final CacheProvider module;
    private final Provider<Application> applicationProvider;

    private CacheProviderAnalyticsManagerFactory(CacheProvider module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AnalyticsManager get() {
        return Preconditions.checkNotNullFromProvides(module.provideCache(applicationProvider.get()));
    }

    public static CacheProviderAnalyticsManagerFactory create(CacheProvider module, Provider<Application> applicationProvider) {
        return new CacheProviderAnalyticsManagerFactory(module, applicationProvider);
    }
}

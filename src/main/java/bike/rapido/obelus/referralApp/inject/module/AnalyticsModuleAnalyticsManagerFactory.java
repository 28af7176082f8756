/*
 * Dagger factory for AnalyticsManager. Each get asks applicationProvider for the Application at
 * that moment and passes it to AnalyticsModule.provideAnalyticsManager. The factory caches nothing
 * itself, so any single-instance behaviour must come from whatever wraps it. The constructor is
 * private, and create is the only way to build one.
 */
package bike.rapido.obelus.referralApp.inject.module;

import android.app.Application;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.injection.modules.AnalyticsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the AnalyticsManager from AnalyticsModule for the injected Application.
 */
public final class AnalyticsModuleAnalyticsManagerFactory implements Factory<AnalyticsManager> {
    private final AnalyticsModule module;
    private final Provider<Application> applicationProvider;

    private AnalyticsModuleAnalyticsManagerFactory(AnalyticsModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AnalyticsManager get() {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // instead of handing null to the graph.
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsManager(applicationProvider.get()));
    }

    public static AnalyticsModuleAnalyticsManagerFactory create(AnalyticsModule module, Provider<Application> applicationProvider) {
        return new AnalyticsModuleAnalyticsManagerFactory(module, applicationProvider);
    }
}

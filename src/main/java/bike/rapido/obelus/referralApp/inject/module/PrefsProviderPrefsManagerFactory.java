/*
 * Dagger factory that returns PrefsProvider.providePrefs() on every get and caches nothing; a null
 * result throws NullPointerException through checkNotNullFromProvides instead of reaching the
 * graph.
 */
package bike.rapido.obelus.referralApp.inject.module;

import bike.rapido.obelus.referralApp.injection.modules.PrefsProvider;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the PrefsManager from PrefsProvider.
 */
public final class PrefsProviderPrefsManagerFactory implements Factory<PrefsManager> {
    private final PrefsProvider module;

    private PrefsProviderPrefsManagerFactory(PrefsProvider module) {
        this.module = module;
    }

    @Override
    public PrefsManager get() {
        return Preconditions.checkNotNullFromProvides(module.providePrefs());
    }

    public static PrefsProviderPrefsManagerFactory create(PrefsProvider module) {
        return new PrefsProviderPrefsManagerFactory(module);
    }
}

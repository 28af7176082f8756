/*
 * Dagger factory that calls NetworkModule.provideHttpClient on every get and caches nothing;
 * create is the only way to build one.
 */
package bike.rapido.obelus.referralApp.inject.module;

import bike.rapido.obelus.referralApp.injection.modules.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttpClient from NetworkModule.
 */
public final class NetworkModuleHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private NetworkModuleHttpClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideHttpClient());
    }

    public static NetworkModuleHttpClientFactory create(NetworkModule module) {
        return new NetworkModuleHttpClientFactory(module);
    }
}

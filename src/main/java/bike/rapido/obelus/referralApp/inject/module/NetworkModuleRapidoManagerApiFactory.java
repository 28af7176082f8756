/*
 * Dagger factory for RapidoManagerApi. Every get resolves the Application from its provider at
 * that moment and passes it to NetworkModule.provideApi, so nothing is built when create runs and
 * nothing is cached here.
 */
package bike.rapido.obelus.referralApp.inject.module;

import android.app.Application;

import bike.rapido.obelus.referralApp.injection.modules.NetworkModule;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the RapidoManagerApi from NetworkModule for the injected Application.
 */
public final class NetworkModuleRapidoManagerApiFactory implements Factory<RapidoManagerApi> {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;

    private NetworkModuleRapidoManagerApiFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RapidoManagerApi get() {
        // If provideApi returns null, this throws NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(module.provideApi(applicationProvider.get()));
    }

    public static NetworkModuleRapidoManagerApiFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new NetworkModuleRapidoManagerApiFactory(module, applicationProvider);
    }
}

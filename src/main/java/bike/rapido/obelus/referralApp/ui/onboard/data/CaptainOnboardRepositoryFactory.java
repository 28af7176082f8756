/*
 * Unscoped Dagger factory. Each get builds a new CaptainOnboardRepository and asks apiProvider for
 * the RapidoManagerApi only at that moment, so the API is not resolved when create runs. Two gets
 * give two repositories, which share an API only if the provider returns the same instance.
 */
package bike.rapido.obelus.referralApp.ui.onboard.data;

import bike.rapido.obelus.referralApp.captainonboard.api.CaptainOnboardRepository;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a new CaptainOnboardRepository over the graph's API on each get.
 */
public final class CaptainOnboardRepositoryFactory implements Factory<CaptainOnboardRepository> {
    private final Provider<RapidoManagerApi> apiProvider;

    private CaptainOnboardRepositoryFactory(Provider<RapidoManagerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptainOnboardRepository get() {
        return new CaptainOnboardRepository(apiProvider.get());
    }

    public static CaptainOnboardRepositoryFactory create(Provider<RapidoManagerApi> apiProvider) {
        return new CaptainOnboardRepositoryFactory(apiProvider);
    }
}

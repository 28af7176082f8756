/*
 * Unscoped Dagger factory for CaptainOnboardingRepository. Each get builds a new one and takes the
 * RapidoManagerApi from apiProvider at that call rather than at create, so nothing is resolved
 * until a repository is needed.
 */
package bike.rapido.obelus.referralApp.ui.search.data;

import bike.rapido.obelus.referralApp.captainsearch.repository.CaptainOnboardingRepository;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a new captain search repository over the graph's API on each get.
 */
public final class CaptainSearchRepositoryFactory implements Factory<CaptainOnboardingRepository> {
    private final Provider<RapidoManagerApi> apiProvider;

    private CaptainSearchRepositoryFactory(Provider<RapidoManagerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptainOnboardingRepository get() {
        return new CaptainOnboardingRepository(apiProvider.get());
    }

    public static CaptainSearchRepositoryFactory create(Provider<RapidoManagerApi> apiProvider) {
        return new CaptainSearchRepositoryFactory(apiProvider);
    }
}

/*
 * Unscoped Dagger factory. Each get builds a new CaptainSearchViewModel around a
 * CaptainOnboardingRepository taken from repositoryProvider at that call, so how long one view
 * model lives is decided by whoever calls get, not by this class.
 */
package bike.rapido.obelus.referralApp.viewmodel;

import bike.rapido.obelus.referralApp.captaindetails.CaptainSearchViewModel;
import bike.rapido.obelus.referralApp.captainsearch.repository.CaptainOnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a new CaptainSearchViewModel on each get.
 */
public final class CaptainSearchViewModelFactory implements Factory<CaptainSearchViewModel> {
    private final Provider<CaptainOnboardingRepository> repositoryProvider;

    private CaptainSearchViewModelFactory(Provider<CaptainOnboardingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CaptainSearchViewModel get() {
        return new CaptainSearchViewModel(repositoryProvider.get());
    }

    public static CaptainSearchViewModelFactory create(Provider<CaptainOnboardingRepository> repositoryProvider) {
        return new CaptainSearchViewModelFactory(repositoryProvider);
    }
}

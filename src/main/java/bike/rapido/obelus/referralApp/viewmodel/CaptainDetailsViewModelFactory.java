/*
 * Unscoped Dagger factory. Each get builds a new CaptainDetailsViewModel and pulls a
 * CaptainOnboardRepository and an AnalyticsManager from their providers at that moment, not at
 * create. Whether the repository is new each time depends on its provider; through
 * CaptainOnboardRepositoryFactory it is. This class keeps nothing but the two providers.
 */
package bike.rapido.obelus.referralApp.viewmodel;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.captainonboard.api.CaptainOnboardRepository;
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a new CaptainDetailsViewModel on each get.
 */
public final class CaptainDetailsViewModelFactory implements Factory<CaptainDetailsViewModel> {
    private final Provider<CaptainOnboardRepository> repositoryProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private CaptainDetailsViewModelFactory(Provider<CaptainOnboardRepository> repositoryProvider,
                                           Provider<AnalyticsManager> analyticsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public CaptainDetailsViewModel get() {
        // The arguments go in constructor order: the repository first, then the analytics manager.
        return new CaptainDetailsViewModel(repositoryProvider.get(), analyticsManagerProvider.get());
    }

    public static CaptainDetailsViewModelFactory create(Provider<CaptainOnboardRepository> repositoryProvider,
                                                        Provider<AnalyticsManager> analyticsManagerProvider) {
        return new CaptainDetailsViewModelFactory(repositoryProvider, analyticsManagerProvider);
    }
}

/*
 * Stores the graph's AnalyticsManager in CaptainInfoFragment's field cleverTapSdkController; that
 * field must be reachable from this package.
 */
package bike.rapido.obelus.referralApp.ui.onboard.view.fragment;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.captain.vehicle.details.CaptainInfoFragment;

/**
 * Writes the members that the graph injects into CaptainInfoFragment.
 */
public final class CaptainInfoFragmentInjector {
    public static void injectAnalyticsManager(CaptainInfoFragment instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

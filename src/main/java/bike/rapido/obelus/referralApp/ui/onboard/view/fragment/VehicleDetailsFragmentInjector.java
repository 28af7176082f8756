/*
 * Writes the graph's OkHttpClient into VehicleDetailsFragment's client field and its
 * AnalyticsManager into cleverTapSdkController. Both methods only assign, so either can run first.
 */
package bike.rapido.obelus.referralApp.ui.onboard.view.fragment;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.captain.vehicle.details.VehicleDetailsFragment;

import okhttp3.OkHttpClient;

/**
 * Writes the members that the graph injects into VehicleDetailsFragment.
 */
public final class VehicleDetailsFragmentInjector {
    public static void injectHttpClient(VehicleDetailsFragment instance, OkHttpClient client) {
        instance.client = client;
    }

    public static void injectAnalyticsManager(VehicleDetailsFragment instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

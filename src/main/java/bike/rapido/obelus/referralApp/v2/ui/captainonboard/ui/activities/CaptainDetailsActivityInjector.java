/*
 * Writes the graph's OkHttpClient into CaptainDetailsActivity's client field and its
 * AnalyticsManager into cleverTapSdkController. Each method only assigns, so they may run in
 * either order.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;

import okhttp3.OkHttpClient;

/**
 * Writes the members that the graph injects into CaptainDetailsActivity.
 */
public final class CaptainDetailsActivityInjector {
    public static void injectHttpClient(CaptainDetailsActivity instance, OkHttpClient client) {
        instance.client = client;
    }

    public static void injectAnalyticsManager(CaptainDetailsActivity instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

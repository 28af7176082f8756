/*
 * Assigns the graph's AnalyticsManager to CaptanAadharUpdateActivity's cleverTapSdkController
 * field; it checks nothing, so a null argument is stored as is.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;

/**
 * Writes the members that the graph injects into CaptanAadharUpdateActivity.
 */
public final class CaptanAadharUpdateActivityInjector {
    public static void injectAnalyticsManager(CaptanAadharUpdateActivity instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

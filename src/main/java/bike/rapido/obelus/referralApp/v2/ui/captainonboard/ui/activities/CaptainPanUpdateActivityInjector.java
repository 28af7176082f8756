/*
 * Assigns the graph's AnalyticsManager to CaptainPanUpdateActivity's cleverTapSdkController field;
 * it checks nothing, so a null argument is stored as is.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;

/**
 * Writes the members that the graph injects into CaptainPanUpdateActivity.
 */
public final class CaptainPanUpdateActivityInjector {
    public static void injectAnalyticsManager(CaptainPanUpdateActivity instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

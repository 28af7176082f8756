/*
 * Assigns the graph's AnalyticsManager to an OtpVerificationSheet's cleverTapSdkController field,
 * with no check and no return value.
 */
package bike.rapido.obelus.referralApp.ui.onboard.view.sheet;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet;

/**
 * Writes the members that the graph injects into OtpVerificationSheet.
 */
public final class PanUpdateSheetInjector {
    public static void injectAnalyticsManager(OtpVerificationSheet instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

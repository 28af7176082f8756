package bike.rapido.obelus.referralApp.ui.onboard.view.sheet;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet2;

/**
 * Writes the members that the graph injects into OtpVerificationSheet2.
 */
public final class RegisterSheetInjector {
    public static void injectAnalyticsManager(OtpVerificationSheet2 instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

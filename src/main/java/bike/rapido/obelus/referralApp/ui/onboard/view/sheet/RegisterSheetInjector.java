/*
 * Assigns the graph's AnalyticsManager to a MobileNumberSheet's cleverTapSdkController field, with
 * no check and no return value.
 */
package bike.rapido.obelus.referralApp.ui.onboard.view.sheet;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.bottomsheet.MobileNumberSheet;

/**
 * Writes the members that the graph injects into MobileNumberSheet.
 */
public final class RegisterSheetInjector {
    public static void injectAnalyticsManager(MobileNumberSheet instance, AnalyticsManager analyticsManager) {
        instance.cleverTapSdkController = analyticsManager;
    }
}

/*
 * Starts the AppsFlyer SDK and logs named events through it, using one lazily created shared
 * instance. initAppsFlyer should run before trackEvent, because it starts the SDK and sets the
 * customer user id that later events carry.
 */
package bike.rapido.obelus.referralApp.util

import android.app.Application
import android.content.Context
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.RapidoManager
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import com.appsflyer.AppsFlyerLib
import java.util.HashMap

class AppsFlyerTracker {
    fun initAppsFlyer(application: Application) {
        // Registers the sender id from resources as the uninstall token before start() is called,
        // then uses the id returned by AnalyticsManager as the customer user id.
        AppsFlyerLib.getInstance().updateServerUninstallToken(
            application,
            application.applicationContext.getString(
                R.string.gcm_defaultSenderId
            )
        );
        AppsFlyerLib.getInstance().setDebugLog(true)
        AppsFlyerLib.getInstance().start(application, "YOUR_APPSFLYER_DEV_KEY");
        var cleverTapId =
            AnalyticsManager.getInstance(RapidoManager.getInstance()).getCleverTapId();

        AppsFlyerLib.getInstance().setCustomerUserId(cleverTapId);
    }


    fun trackEvent(eventName: String) {
        val eventValue: MutableMap<String, Any> = HashMap()
        // Each event carries only the time of the call, in epoch milliseconds.
        eventValue["timestamp"] = System.currentTimeMillis()
        AppsFlyerLib.getInstance().logEvent(RapidoManager.getInstance(), eventName, eventValue)
    }

    companion object {
        private var instance: AppsFlyerTracker? = null

        @JvmStatic
        fun getInstance(): AppsFlyerTracker? {
            if (instance == null) instance = AppsFlyerTracker()
            return instance
        }

        @JvmStatic
        fun updateUninstallToken(applicationContext: Context, refreshedToken: String) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, refreshedToken)
        }
    }
}

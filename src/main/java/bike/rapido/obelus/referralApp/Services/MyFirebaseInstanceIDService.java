/*
 * Handles each new messaging token: it logs the token, re-initialises the PrefsManager singleton,
 * saves the token there and passes it to AppsFlyer uninstall tracking and then to the analytics
 * manager. Any exception thrown by the analytics call is swallowed, so the earlier steps still
 * take effect.
 */
package bike.rapido.obelus.referralApp.Services;

import android.util.Log;

import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Receives refreshed Firebase tokens, stores them and forwards them.
 */

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.d("MyFirebaseInstance", "Refreshed token: " + refreshedToken);
        // init replaces the singleton before saveToken reads it through getInstance, so the write
        // works even when nothing else has initialised preferences in this process.
        PrefsManager.init(this);
        saveToken(refreshedToken);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), refreshedToken);

        try {
            AnalyticsManager.getInstance(this).setPushToken(refreshedToken);
        } catch (Exception e){

        }
    }

    /**
     * The debug line is dropped by AppUtils.logTagged; the token is written with commit, so it is
     * on disk when this returns.
     */
    private void saveToken(String tokenId) {
        AppUtils.logDebug("jdoe Firebase token generated is : "+tokenId);
        PrefsManager.getInstance().setFirebaseRegToken(tokenId);
    }
}

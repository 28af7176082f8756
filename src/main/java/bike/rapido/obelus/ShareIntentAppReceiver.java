/*
 * For each extra in a received broadcast, pushes one analytics event whose Source is cut from that
 * extra's text.
 */
package bike.rapido.obelus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class ShareIntentAppReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // A null extras bundle, a null value or a value shorter than 14 characters throws; the
            // empty catch swallows it, which ends the loop.
            for (final String s : intent.getExtras().keySet()) {
                Log.d("referral manager", " " + intent.getExtras().get(s));
                final Map<String, String> sourceProperties = new HashMap<String, String>();
                // Source is the text after the first 14 characters, up to the next slash. For a
                // 14-character prefix followed by "abc/def", Source is "abc".
                sourceProperties.put("Source", intent.getExtras().get(s).toString().substring(14).split("/")[0]);
                AnalyticsManager.getInstance(RapidoManager.getInstance()).pushEvent("inviteFriendsSelectedSource", sourceProperties);
            }
        }
        catch (Exception ex) {}
    }
}

/*
 * Handles incoming messages by copying their string data map into a Bundle and routing on its
 * keys. A message carrying wzrk_pn goes to CleverTap to build the notification, and it may also
 * cancel an existing notification when actionId is present. Any other data message has its known
 * keys read into instance fields by readPayload. These fields hold only the latest message's
 * values and are shared between onMessageReceived and readPayload. New tokens are passed to
 * AppsFlyer uninstall tracking.
 */
package bike.rapido.obelus.referralApp.Services;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.AppsFlyerTracker;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String type;

    private String channel;

    /**
     * Rebuilt for each data message in onMessageReceived; readPayload reads from it, so it must be
     * filled first.
     */
    private Bundle data;
    private String image;
    private String buttonTitle;
    private String buttonContent;
    private String bigText;
    private String ttl;
    private String orderStatus;
    private String orderId;
    private String deepLink;
    private boolean isPersistent;
    private String condition = null;
    PrefsManager prefs;

    String title;
    String message;

    /**
     * A missing key leaves its field null, replacing whatever the previous message set.
     */
    private void readPayload() {
        title = data.getString("title");
        message = data.getString("message");
        image = data.getString("image");
        buttonTitle = data.getString("button_title");
        buttonContent = data.getString("button_content");
        bigText = data.getString("bigtext");
        ttl = data.getString("ttl");
        orderStatus = data.getString("orderstatus");
        orderId = data.getString("orderId");
        deepLink = data.getString("deepLink");

        this.type = data.getString("type");
        channel = data.getString("notification_channel");
        // parseBoolean gives true only for "true" in any case; a missing key (null) or any other
        // text gives false.
        isPersistent = Boolean.parseBoolean(data.getString("is_persistent"));
        try{
            condition = data.getString("condition");
        } catch (NullPointerException ignored){

        }
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();

        if (type != null) {
            if(type.equals("chat")) {
            }
        }

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Handle data payload of FCM messages.
        String from = remoteMessage.getFrom();
        // Holds null if PrefsManager.init has not run in this process.
        prefs = PrefsManager.getInstance();

        try {
            // A message with an empty data map, such as a notification-only message, skips all
            // handling here.
            if (remoteMessage.getData().size() > 0) {
                data = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    data.putString(entry.getKey(), entry.getValue());
                }

                if (data.containsKey("wzrk_pn")) {
                    CleverTapAPI.createNotification(this, data);
                    try {
                        String text = data.getString("nm");
                        String title = data.getString("nt");
                        String url = null;
                        // url stays null unless wzrk_bp is present and non-empty.
                        if ((data.getString("wzrk_bp") != null && !data.getString("wzrk_bp").isEmpty())) {
                            url = data.getString("wzrk_bp");
                        }
                        if (text != null && !"".equals(text)) {
                            AppUtils.getCurrentDateTime();
                        }
                        String intendedAction = data.getString("actionId");
                        if (intendedAction != null) {
                            // The data map's values arrive as strings.
                            boolean autoCancel = Boolean.parseBoolean(data.getString("autoCancel", "true"));
                            // The "-1" default skips cancelling when no id is sent; a non-numeric
                            // id throws NumberFormatException, caught below. Example: actionId set
                            // and notificationId "7" with no autoCancel calls cancel(7);
                            // autoCancel "false" cancels nothing.
                            int notificationId = Integer.parseInt(data.getString("notificationId", "-1"));
                            if (autoCancel) {
                                if (notificationId > -1) {
                                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                    manager.cancel(notificationId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        //no-op
                    }
                } else {
                    String action = data.getString("action");
                    readPayload();
                }
            }

        } catch (Throwable t) {
            // Catching Throwable keeps a malformed payload from escaping the service; it is only
            // logged.
            Log.d("manager", "Error parsing FCM message", t);
        }
    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Unlike MyFirebaseInstanceIDService, this handler forwards the token but does not store
        // it in PrefsManager.
        AppsFlyerTracker.updateUninstallToken(getApplicationContext(),token);
    }
}

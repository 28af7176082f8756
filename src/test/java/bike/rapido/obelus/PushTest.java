/*
 * Delivers intents to the app's messaging and token services the way the platform would: each
 * service is built with Robolectric and started with a bundle of string extras. The test then
 * checks the notification manager or the stored preferences. The notification test creates its
 * channel first, and the token test uses PrefsManager as the state shared between the services and
 * the assertions.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import bike.rapido.obelus.referralApp.Services.MyFirebaseInstanceIDService;
import bike.rapido.obelus.referralApp.Services.MyFirebaseMessagingService;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 12: push messages and token refresh, delivered to the manifest's services as Android does.
 */
public class PushTest extends AppTestCase {

    /**
     * extras are read as key and value pairs, so the array must have an even length; for example
     * ("token", "fcm-token-7") puts one extra, token=fcm-token-7.
     */
    private static void deliver(Class<? extends Service> type, String action, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        // create and then startCommand(0, 1) run the service lifecycle once with flags 0 and start
        // id 1, as a real start would.
        Robolectric.buildService(type, new Intent(action).putExtras(bundle)).create().startCommand(0, 1);
    }

    @Test
    public void cleverTapMessageIsShownAndCancelledAndPlainDataPostsNothing() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // CleverTap renders only into a channel that exists, and the app registers none itself.
        notifications.createNotificationChannel(new NotificationChannel("captains", "Captains", NotificationManager.IMPORTANCE_DEFAULT));
        // A message without the wzrk_pn marker is treated as plain data and must post no
        // notification.
        deliver(MyFirebaseMessagingService.class, FirebaseMessagingService.ACTION_MESSAGING_EVENT,
                "title", "Plain", "message", "Only data", "is_persistent", "true");
        assertEquals(0, shadowOf(notifications).size());

        // The marked message names the channel created above in wzrk_cid and supplies nt as the
        // title and nm as the body.
        deliver(MyFirebaseMessagingService.class, FirebaseMessagingService.ACTION_MESSAGING_EVENT,
                "wzrk_pn", "true", "wzrk_id", "push_1", "wzrk_cid", "captains", "nt", "New captain", "nm", "Ravi finished onboarding");
        await("the notification", () -> shadowOf(notifications).size() == 1);
        StatusBarNotification posted = notifications.getActiveNotifications()[0];
        assertEquals("New captain", posted.getNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ravi finished onboarding", posted.getNotification().extras.getString(Notification.EXTRA_TEXT));

        // A dismiss action that carries autoCancel false leaves the notification in place; the
        // same action without that extra cancels the notification whose id it names.
        deliver(MyFirebaseMessagingService.class, FirebaseMessagingService.ACTION_MESSAGING_EVENT,
                "wzrk_pn", "true", "actionId", "dismiss", "autoCancel", "false", "notificationId", String.valueOf(posted.getId()));
        assertEquals(1, shadowOf(notifications).size());
        deliver(MyFirebaseMessagingService.class, FirebaseMessagingService.ACTION_MESSAGING_EVENT,
                "wzrk_pn", "true", "actionId", "dismiss", "notificationId", String.valueOf(posted.getId()));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void newTokenIsStored() {
        // The token delivered to the instance-id service is stored, and a later token delivered to
        // the messaging service leaves the stored value unchanged.
        deliver(MyFirebaseInstanceIDService.class, FirebaseMessagingService.ACTION_NEW_TOKEN, "token", "fcm-token-7");
        assertEquals("fcm-token-7", PrefsManager.getInstance().getFirebaseRegToken());
        deliver(MyFirebaseMessagingService.class, FirebaseMessagingService.ACTION_NEW_TOKEN, "token", "fcm-token-8");
        assertEquals("fcm-token-7", PrefsManager.getInstance().getFirebaseRegToken());
    }
}

/*
 * Covers the home screen: the greeting and drawer header built from the signed-in manager, and the
 * dashboard counts for the stored referral range and how they change when a date is picked. It
 * also covers the captain list a card opens and the drawer's earnings, support and logout entries.
 * The invite screen is checked for its share message, for the receiver that records which app was
 * chosen, and for the SMS it sends. Analytics are checked by reading the event rows CleverTap
 * stores in the app's databases.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.widget.EditText;
import android.widget.TextView;

import bike.rapido.obelus.referralApp.Activities.CaptainDetails;
import bike.rapido.obelus.referralApp.Activities.EarningsActivity;
import bike.rapido.obelus.referralApp.Activities.MainScreen;
import bike.rapido.obelus.referralApp.Activities.ManagerDashboardActivity;
import bike.rapido.obelus.referralApp.Activities.SplashScreen;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import partnermanager.PartnerManagerServer;

/**
 * Jobs 4, 10 and 11: the home screen and its dashboard, the invite screen, earnings and logout.
 */
public class HomeTest extends AppTestCase {

    /**
     * Gives the epoch millis for a date at 10:00 local time. The month is 1-based here and is
     * shifted to Calendar's 0-based index, so month 3 becomes index 2.
     */
    private static long date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 10, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads the number shown inside one dashboard card; every card repeats the same info_value
     * view.
     */
    private static String count(MainScreen home, int card) {
        return ((TextView) home.findViewById(card).findViewById(R.id.info_value)).getText().toString();
    }

    /**
     * Opens the date picker from the field, sets the date with the same month shift as date(), and
     * confirms with the positive button, which is what hands the date to the screen.
     */
    private static void pickDate(MainScreen home, int field, int year, int month, int day) {
        click(home.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The events that CleverTap has queued on the device, as their stored JSON text. */
    private String cleverTapEvents() {
        StringBuilder events = new StringBuilder();
        for (String name : app.databaseList()) {
            // Only files whose names start with "clevertap" are read. Names with a hyphen are
            // skipped, which leaves out SQLite's journal and WAL side files.
            if (!name.startsWith("clevertap") || name.contains("-")) {
                continue;
            }
            // Each database is opened read-only. The rows are joined into one string so a test can
            // search for a fragment of any event.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
                while (rows.moveToNext()) {
                    events.append(rows.getString(0));
                }
            } catch (SQLiteException notYetCreated) {
                // CleverTap creates its tables with its first event.
            }
        }
        return events.toString();
    }

    @Test
    public void dashboardCountsOpenTheListAndTheDrawerLeadsOnAndOut() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        // Two captains fall inside the stored range, one activated and one with a first ride. The
        // third is activated two months later and stays outside the range until the end date
        // moves.
        server.referCaptain(manager.referralCode, newMobile(), "Ravi", date(2026, 3, 2)).status = "activated";
        server.referCaptain(manager.referralCode, newMobile(), "Kiran", date(2026, 3, 20)).firstRideDone = true;
        server.referCaptain(manager.referralCode, newMobile(), "Meena", date(2026, 5, 5)).status = "activated";
        PrefsManager.getInstance().setReferralsStartTime(date(2026, 3, 1));
        PrefsManager.getInstance().setReferralsEndTime(date(2026, 3, 31));

        MainScreen home = launch(MainScreen.class, new Intent(app, MainScreen.class));
        assertEquals("Hello Asha", text(home, R.id.hello_user));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertEquals("Asha", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nav_header_name_tv)).getText().toString());
        assertEquals("+91 " + manager.mobile, ((TextView) drawer.getHeaderView(0).findViewById(R.id.nav_header_mobile_no_tv)).getText().toString());
        assertEquals(manager.referralCode, text(home, R.id.managerReferralCode));

        // The counts load asynchronously. Registrations come to 2 because the third captain is
        // still outside the range.
        await("March counts", () -> count(home, R.id.registrations_info).equals("2"));
        assertEquals("1", count(home, R.id.activations_info));
        assertEquals("1", count(home, R.id.rides_taken_info));
        assertEquals("2026-03-01", text(home, R.id.home_start_date));

        // Moving the end date to the end of the fifth month brings the third captain in:
        // registrations become 3 and activations 2.
        pickDate(home, R.id.ll_end_date, 2026, 5, 31);
        await("March to May counts", () -> count(home, R.id.registrations_info).equals("3"));
        assertEquals("2", count(home, R.id.activations_info));

        // The activations card opens the captain list with index 2, the range start and a
        // response, the extras the list screen needs so it does not fail and finish.
        click(home.findViewById(R.id.activations_info));
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptainDetails.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("index", 0));
        assertEquals(date(2026, 3, 1), list.getLongExtra("startDate", 0));
        assertTrue(list.hasExtra("response"));

        drawer.getMenu().performIdentifierAction(R.id.nav_earnings, 0);
        EarningsActivity earnings = follow(home, EarningsActivity.class);
        assertTrue(earnings.findViewById(R.id.week_wise_rv).isShown());

        callsSupportOnceGranted(home, () -> drawer.getMenu().performIdentifierAction(R.id.nav_support, 0));

        // Logout starts the splash screen on a cleared task, finishes home and clears the stored
        // login flag.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), signIn.getComponent().getClassName());
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        assertFalse(PrefsManager.getInstance().isManagerLogin());
    }

    @Test
    public void inviteSharesTheReferralLinkAndSendsItBySms() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        MainScreen home = launch(MainScreen.class, new Intent(app, MainScreen.class));
        click(home.findViewById(R.id.ll_invite));
        ManagerDashboardActivity invite = follow(home, ManagerDashboardActivity.class);
        assertEquals(manager.referralCode, text(invite, R.id.managerReferralCode));

        click(invite.findViewById(R.id.ll_invite));
        // The share sheet may start after the click returns, so it is awaited before it is read.
        await("the share sheet", () -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text to share travels inside the chooser intent as its EXTRA_INTENT.
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The message must quote the referral code and carry the link with the code inside its
        // encoded query.
        assertTrue(message, message.contains("'" + manager.referralCode + "'"));
        assertTrue(message, message.contains("https://links.referral-hub.example?link=https%3A%2F%2Fwww.referral-hub.example%2Fpmreferal%3Fcode%3D"
                + manager.referralCode + "&apn=bike.rapido.obelus"));

        // The system tells the chooser's receiver which app was picked.
        new ShareIntentAppReceiver().onReceive(app, new Intent(app, ShareIntentAppReceiver.class)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")));
        // The receiver is called directly with a chosen component, as the system does after a
        // pick. That package must then appear as the Source of a stored analytics event.
        await("the chosen app recorded", () -> cleverTapEvents().contains("\"Source\":\"com.whatsapp\""));

        EditText phone = invite.findViewById(R.id.et_invite_phone);
        // Five digits are refused with a toast. Ten digits are sent with the +91 prefix, and the
        // body is the same message as the share.
        phone.setText("98450");
        click(invite.findViewById(R.id.iv_send_sms));
        assertEquals("Enter 10 digits", latestToast());
        phone.setText("9845012345");
        click(invite.findViewById(R.id.iv_send_sms));
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals("+919845012345", sms.getStringExtra("address"));
        assertEquals(message, sms.getStringExtra("sms_body"));
    }
}

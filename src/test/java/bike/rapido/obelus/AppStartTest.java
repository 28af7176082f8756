/*
 * Starts the app through its launcher intent and checks what the splash screen decides. A new user
 * sees the get-started button leading to PhoneNumberScreen, with captain cities and the support
 * number in PrefsManager. A deep link's code becomes the parent referral code, a signed-in manager
 * goes straight to MainScreen, and a mandatory update shows a blocking dialog. launchFromLauncher
 * waits for any of these outcomes. printAndDraw lists the visible texts and renders the screen to
 * a PNG.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bike.rapido.obelus.referralApp.Activities.MainScreen;
import bike.rapido.obelus.referralApp.Activities.PhoneNumberScreen;
import bike.rapido.obelus.referralApp.Activities.SplashScreen;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1: the launcher intent starts RapidoManager and SplashScreen. Run alone, this is the app's
 * start command: it prints what the splash shows and draws it to target/splash.png.
 */
public class AppStartTest extends AppTestCase {

    private SplashScreen launchFromLauncher(Uri deepLink) {
        // The manifest's launcher intent is reused, so the splash sees the action and categories
        // of a real start; a null deep link leaves it with no data.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.setData(deepLink);
        SplashScreen splash = launch(SplashScreen.class, launch);
        // Whichever comes first ends the wait: the splash finishing to move on, its button
        // showing, or a dialog appearing.
        await("the splash to decide", () -> splash.isFinishing() || splash.findViewById(R.id.get_started_button).isShown()
                || ShadowDialog.getLatestDialog() != null);
        return splash;
    }

    @Test
    public void newUserSeesGetStartedAndGoesToPhoneNumber() throws IOException {
        SplashScreen splash = launchFromLauncher(null);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.get_started_button).getVisibility());
        // These values must already be stored by the time the splash shows its button.
        assertEquals("Bengaluru,Hyderabad,Mysuru,Gurugram", PrefsManager.getInstance().getCaptainCities());
        assertEquals("8000000000", PrefsManager.getInstance().getSupportContactNumber());
        printAndDraw(splash);

        click(splash.findViewById(R.id.get_started_button));
        // follow asserts that the next screen started is PhoneNumberScreen and launches it.
        follow(splash, PhoneNumberScreen.class);
    }

    @Test
    public void deepLinkCodeIsStoredAsParentReferralCode() {
        // The code query parameter, ABC, is the value expected in prefs.
        launchFromLauncher(Uri.parse("https://www.referral-hub.example/pmreferal?code=ABC"));
        assertEquals("ABC", PrefsManager.getInstance().getParentRefCode());
    }

    @Test
    public void loggedInManagerGoesStraightToMainScreen() throws IOException {
        signedInManager("Asha", "asha@fleet.example");
        SplashScreen splash = launchFromLauncher(null);
        // A signed-in manager never gets the button: the splash finishes and starts MainScreen
        // instead.
        assertTrue(splash.isFinishing());
        assertEquals(MainScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mandatoryUpdateAboveTheAppVersionBlocks() {
        PrefsManager.getInstance().setMandatoryUpdate(true);
        PrefsManager.getInstance().setMandatoryUpdateVersion("1040");
        PrefsManager.getInstance().setManagerLogin(true);
        // Remote config would reset the flag from its defaults; it loads after the splash decides.
        SplashScreen splash = launchFromLauncher(null);

        // With the dialog up, the splash neither finishes nor starts another screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void printAndDraw(SplashScreen splash) throws IOException {
        View root = splash.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Splash screen shows:" + texts);
        // An exact measure and layout at the bitmap's own size, so the drawing fills it without
        // clipping.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if target does not exist.
        File png = new File("target/splash.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Splash screen drawn to " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not visible hides its whole subtree, so its children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text goes on its own indented line under the heading.
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

/*
 * Exercises updating a captain's Aadhaar and PAN from the details screen. Each document screen is
 * opened for a result from the details field, then filled in, given pictures and saved. Its result
 * is then handed back to the details screen by hand. The server's captain record is checked for
 * the stored numbers and picture links, and the details field text for the documents it reports as
 * updated. The second test shows that an Aadhaar number alone, without pictures, is refused.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainPanUpdateActivity;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptanAadharUpdateActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import partnermanager.PartnerManagerServer;

/**
 * Job 8: a captain's Aadhaar and PAN are updated from the basic-info tab.
 */
public class DocumentUpdateTest extends AppTestCase {

    /**
     * Opens the document chooser from the details field and picks item 0 for Aadhaar or item 1 for
     * PAN. The for-result request is written into request[0] because the method already returns
     * the launched screen, and returnTo needs that request later.
     */
    private static <T extends Activity> T openDocument(CaptainDetailsActivity screen, int item, Class<T> type, ShadowActivity.IntentForResult[] request) {
        click(screen.findViewById(R.id.ev_pan_or_aadhaar));
        CaptainDetailsTest.chooseListItem(item);
        request[0] = shadowOf(screen).getNextStartedActivityForResult();
        // The same start is also recorded as a plain started activity. Taking it here keeps a
        // later check of started activities from seeing it.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), request[0].intent.getComponent().getClassName());
        // Robolectric does not run the started screen by itself, so it is launched from the
        // captured intent.
        return launch(type, request[0].intent);
    }

    /**
     * Delivers the child screen's result code and data to the details screen as its activity
     * result, the step the framework takes when a child finishes.
     */
    private static void returnTo(CaptainDetailsActivity screen, ShadowActivity.IntentForResult request, Activity from) {
        shadowOf(screen).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aadhaarThenPanAreUploadedAndShownOnTheDetails() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Ravi", System.currentTimeMillis());
        CaptainDetailsActivity screen = CaptainDetailsTest.open(app, captain);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];

        CaptanAadharUpdateActivity aadhaar = openDocument(screen, 0, CaptanAadharUpdateActivity.class, request);
        EditText number = aadhaar.findViewById(R.id.ev_aadhar_number);
        // Eleven digits are refused before anything is uploaded, so the captain gets no front-side
        // link.
        number.setText("98765432101");
        click(aadhaar.findViewById(R.id.b_save));
        assertEquals("Please enter a valid Aadhaar number", latestToast());

        assertFalse(captain.links.containsKey("aadharPicFront"));

        // Twelve digits with spaces are accepted and later stored with the spaces removed. Both
        // sides get a picture, the back before the front.
        number.setText("9876 5432 1012");
        click(aadhaar.getViewDataBinding().includeSecondImage.btnCapture);
        pickImage(aadhaar);
        click(aadhaar.getViewDataBinding().includeFirstImage.btnCapture);
        pickImage(aadhaar);
        click(aadhaar.findViewById(R.id.b_save));
        // Finishing is the sign that both uploads and the save have completed.
        await("both sides", () -> aadhaar.isFinishing());
        assertTrue(captain.links.containsKey("aadharPicFront"));
        assertTrue(captain.links.containsKey("aadharPicBack"));
        assertEquals("987654321012", captain.aadhaarNumber);
        assertEquals(Activity.RESULT_OK, shadowOf(aadhaar).getResultCode());
        returnTo(screen, request[0], aadhaar);
        await("the Aadhaar on the details", () -> "Aadhaar details updated".equals(text(screen, R.id.ev_pan_or_aadhaar)));

        CaptainPanUpdateActivity pan = openDocument(screen, 1, CaptainPanUpdateActivity.class, request);
        EditText panNumber = pan.findViewById(R.id.ev_pan_number);
        // An eight-character PAN is refused and nothing is stored. The ten-character one below is
        // saved exactly as typed.
        panNumber.setText("ABCD1234");
        click(pan.findViewById(R.id.b_save));
        assertEquals("Please enter a valid PAN number", latestToast());
        assertNull(captain.panNumber);

        panNumber.setText("ABCPD1234E");
        click(pan.getViewDataBinding().includeAddImage.btnCapture);
        pickImage(pan);
        click(pan.findViewById(R.id.b_save));
        await("the PAN", () -> pan.isFinishing());
        assertEquals("ABCPD1234E", captain.panNumber);
        // The picture goes up as the compressed copy.
        try (InputStream stored = new URL(captain.links.get("panCard")).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(pan.getCacheDir(), "images/" + new File(pan.getImagePath()).getName()).toPath()),
                    stored.readAllBytes());
        }
        returnTo(screen, request[0], pan);
        // After both updates the details field reports the two documents together.
        await("both documents on the details", () -> "PAN and Aadhaar details updated".equals(text(screen, R.id.ev_pan_or_aadhaar)));
    }

    @Test
    public void aadhaarWithoutAPictureIsRefused() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Ravi", System.currentTimeMillis());
        CaptainDetailsActivity screen = CaptainDetailsTest.open(app, captain);
        CaptanAadharUpdateActivity aadhaar = openDocument(screen, 0, CaptanAadharUpdateActivity.class, new ShadowActivity.IntentForResult[1]);
        ((EditText) aadhaar.findViewById(R.id.ev_aadhar_number)).setText("9876 5432 1012");
        click(aadhaar.findViewById(R.id.b_save));
        // Without pictures the save fails with the generic toast, the screen stays open, and the
        // captain still has no links at all.
        await("the refusal", () -> "Something went wrong".equals(latestToast()));
        assertFalse(aadhaar.isFinishing());
        assertTrue(captain.links.isEmpty());
    }
}

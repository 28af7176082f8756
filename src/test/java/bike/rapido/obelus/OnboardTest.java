/*
 * Drives the captain onboarding flows through Robolectric against the fake partner-manager server
 * held by the base class, with a manager signed in before any screen opens. The first test starts
 * at the home screen's mobile-number sheet. It continues to the OTP sheet and ends when the
 * captain details screen starts, and at each step it checks both the UI and what the server
 * recorded. The second test searches captains by mobile on the search screen and checks which
 * results show the onboard button and which hide it.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bike.rapido.obelus.referralApp.Activities.MainScreen;
import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet;
import bike.rapido.obelus.referralApp.bottomsheet.MobileNumberSheet;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;
import bike.rapido.obelus.referralApp.v2.ui.searchcaptain.ui.activities.SearchCaptainActivity;

import org.junit.Test;

import partnermanager.PartnerManagerServer;

/**
 * Jobs 6 and 9: a captain is onboarded from the home screen's sheets, or found by mobile and
 * onboarded from the search screen.
 */
public class OnboardTest extends AppTestCase {

    @Test
    public void onboardingFromHomeVerifiesTheCaptainsMobile() throws Exception {
        signedInManager("Asha", "asha@fleet.example");
        MainScreen home = launch(MainScreen.class, new Intent(app, MainScreen.class));
        // The pauses before repeated clicks let the effects of the previous click settle, so that
        // closing and reopening a sheet is observed as two separate actions.
        pause();
        // A sheet closed and opened again answers once.
        click(home.findViewById(R.id.b_onboard_captain));
        click(shown(home, MobileNumberSheet.class).requireView().findViewById(R.id.iv_close));
        pause();
        click(home.findViewById(R.id.b_onboard_captain));
        MobileNumberSheet mobileSheet = shown(home, MobileNumberSheet.class);
        assertNotNull(mobileSheet);

        ((EditText) mobileSheet.requireView().findViewById(R.id.ev_mobile_number)).setText("12345");
        click(mobileSheet.requireView().findViewById(R.id.b_get_otp));
        assertEquals("Please enter a valid mobile number", latestToast());
        assertNull(server.captainByMobile("12345"));

        String mobile = newMobile();
        ((EditText) mobileSheet.requireView().findViewById(R.id.ev_mobile_number)).setText(mobile);
        pause();
        click(mobileSheet.requireView().findViewById(R.id.b_get_otp));
        // Retrying get-OTP after the OTP sheet was closed must still leave exactly one OTP sheet
        // attached; count catches a duplicate that shown alone would hide.
        await("the OTP sheet", () -> shown(home, OtpVerificationSheet.class) != null);
        assertEquals(1, count(home, OtpVerificationSheet.class));
        click(shown(home, OtpVerificationSheet.class).requireView().findViewById(R.id.iv_close));
        pause();
        click(mobileSheet.requireView().findViewById(R.id.b_get_otp));
        await("the OTP sheet again", () -> shown(home, OtpVerificationSheet.class) != null);
        assertEquals(1, count(home, OtpVerificationSheet.class));
        OtpVerificationSheet otpSheet = shown(home, OtpVerificationSheet.class);
        // Requesting the OTP is what records the captain on the fake server, so the lookup by
        // mobile now succeeds.
        PartnerManagerServer.Captain captain = server.captainByMobile(mobile);
        assertNotNull(captain);

        EditText otp = otpSheet.requireView().findViewById(R.id.ev_otp);
        // Enters an OTP certain to differ from the issued one: if the server issued 111111 the
        // test types 222222, otherwise 111111.
        otp.setText(server.captainOtp(mobile).equals("111111") ? "222222" : "111111");
        click(otpSheet.requireView().findViewById(R.id.b_submit));
        await("the wrong-OTP message", () -> "The OTP you entered is incorrect".equals(latestToast()));
        // After a wrong OTP the sheet stays attached so the user can retry.
        assertNotNull(shown(home, OtpVerificationSheet.class));

        otp.setText(server.captainOtp(mobile));
        click(otpSheet.requireView().findViewById(R.id.b_submit));
        // peekNextStartedActivity is used inside the wait so that the started intent is not
        // consumed before its extra is read.
        await("the captain's details", () -> shadowOf(home).peekNextStartedActivity() != null
                && CaptainDetailsActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        // getNextStartedActivity consumes the intent, so the null from the second call proves that
        // the correct OTP started exactly one activity.
        assertEquals(captain.id, shadowOf(home).getNextStartedActivity().getStringExtra("captainId"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Counts the fragments of the given type in the home screen's support fragment manager, for
     * example 2 if a sheet were added twice.
     */
    private static int count(MainScreen home, Class<?> type) {
        return (int) home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void searchShowsUnknownAndKnownCaptainsAndOnboardsAnAllowedOne() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        // The captain is referred directly on the server under the manager's referral code, so the
        // search can find it without going through the UI.
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Ravi", System.currentTimeMillis());
        SearchCaptainActivity search = launch(SearchCaptainActivity.class, new Intent(app, SearchCaptainActivity.class));

        String unknown = newMobile();
        ((EditText) search.findViewById(R.id.ev_mobile_number)).setText(unknown);
        click(search.findViewById(R.id.b_search));
        await("the error group", () -> search.findViewById(R.id.tv_error).isShown());
        // An unknown mobile shows an error that names the number and keeps the onboard button
        // hidden.
        assertEquals("No captain is registered with " + unknown, text(search, R.id.tv_error));
        assertEquals(View.GONE, search.findViewById(R.id.b_onboard_captain).getVisibility());

        ((EditText) search.findViewById(R.id.ev_mobile_number)).setText(captain.mobile);
        click(search.findViewById(R.id.b_search));
        await("the captain", () -> search.findViewById(R.id.tv_name).isShown());
        assertEquals("Ravi", text(search, R.id.tv_name));
        assertEquals(View.GONE, search.findViewById(R.id.tv_error).getVisibility());
        RecyclerView rows = search.findViewById(R.id.rv_captain_details);
        // A found captain fills the details list with five rows, and the first row is labelled
        // Status.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Status", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_doc_type)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.b_onboard_captain).getVisibility());

        pause();
        click(search.findViewById(R.id.b_onboard_captain));
        await("the OTP sheet", () -> shown(search, OtpVerificationSheet.class) != null);
        // The OTP sheet opened from search receives the searched mobile as its mobile argument,
        // and the server has issued an OTP for that number.
        assertEquals(captain.mobile, shown(search, OtpVerificationSheet.class).requireArguments().getString("mobile"));
        assertNotNull(server.captainOtp(captain.mobile));

        // A captain who may not be onboarded hides the button that the previous result showed.
        PartnerManagerServer.Captain active = server.referCaptain(manager.referralCode, newMobile(), "Meena", System.currentTimeMillis());
        // Setting status to activated on the server-side object makes this captain not
        // onboardable; the wait keys on the name text because tv_name is already shown from the
        // previous result.
        active.status = "activated";
        ((EditText) search.findViewById(R.id.ev_mobile_number)).setText(active.mobile);
        click(search.findViewById(R.id.b_search));
        await("the activated captain", () -> "Meena".equals(text(search, R.id.tv_name)));
        assertEquals(View.GONE, search.findViewById(R.id.b_onboard_captain).getVisibility());
    }
}

/*
 * Walks a new manager from the package launch intent through the phone number screen, the OTP
 * screen and the profile form to the home screen, then signs the same mobile in again. The private
 * helpers chain the screens: each one waits for the next started activity and follows it, so the
 * test always holds the current screen. The second sign-in goes straight to home without the form,
 * which shows that the registration was kept by the fake server.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Spinner;

import bike.rapido.obelus.referralApp.Activities.MainScreen;
import bike.rapido.obelus.referralApp.Activities.OtpVerification;
import bike.rapido.obelus.referralApp.Activities.PhoneNumberScreen;
import bike.rapido.obelus.referralApp.Activities.ProfileDetailsScreen;
import bike.rapido.obelus.referralApp.Activities.SplashScreen;
import bike.rapido.obelus.referralApp.CustomViews.PinView;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import partnermanager.PartnerManagerServer;

/**
 * Jobs 2 and 3: a manager signs in with the OTP and registers a profile.
 */
public class SignInTest extends AppTestCase {

    private PhoneNumberScreen openPhoneNumberScreen() {
        // Starts from the package's launch intent, as the launcher would, so the splash screen is
        // the one the manifest resolves.
        SplashScreen splash = launch(SplashScreen.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        await("get started", () -> splash.findViewById(R.id.get_started_button).isShown());
        click(splash.findViewById(R.id.get_started_button));
        return follow(splash, PhoneNumberScreen.class);
    }

    private OtpVerification submitNumber(PhoneNumberScreen screen, String mobile) {
        ((EditText) screen.findViewById(R.id.phone_number_et)).setText(mobile);
        click(screen.findViewById(R.id.fab));
        // peekNextStartedActivity waits without consuming the intent and leaves it for follow.
        await("the OTP screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return follow(screen, OtpVerification.class);
    }

    private void enterOtp(OtpVerification screen, String otp) {
        ((PinView) screen.findViewById(R.id.pinView)).setText(otp);
    }

    @Test
    public void newManagerSignsInAndRegistersThenSignsInAgain() {
        // The location is set before the OTP screen opens, and the latitude is later asserted to
        // be stored as the string 12.97.
        setLocation(12.97, 77.59);
        PhoneNumberScreen phone = openPhoneNumberScreen();

        ((EditText) phone.findViewById(R.id.phone_number_et)).setText("12345");
        click(phone.findViewById(R.id.fab));
        // A five-digit number shows the error in the input layout and starts no activity.
        assertEquals("Enter a valid 10-digit mobile number", ((TextInputLayout) phone.findViewById(R.id.phone_number_til)).getError());
        assertNull(shadowOf(phone).getNextStartedActivity());

        // callsSupportOnceGranted is run on each screen in turn with a click on that screen's
        // support menu item.
        callsSupportOnceGranted(phone, () -> shadowOf(phone).clickMenuItem(R.id.nav_support));

        String mobile = newMobile();
        OtpVerification otp = submitNumber(phone, mobile);
        callsSupportOnceGranted(otp, () -> shadowOf(otp).clickMenuItem(R.id.nav_support));
        assertEquals("12.97", PrefsManager.getInstance().getCurrentLatitude());
        String issued = server.managerOtp(mobile);
        // The wrong OTP is chosen so that it always differs from the one the server issued.
        enterOtp(otp, issued.equals("111111") ? "222222" : "111111");
        await("the wrong-OTP message", () -> "The OTP you entered is incorrect".equals(latestToast()));

        enterOtp(otp, issued);
        await("the profile form", () -> shadowOf(otp).peekNextStartedActivity() != null);
        ProfileDetailsScreen form = follow(otp, ProfileDetailsScreen.class);

        callsSupportOnceGranted(form, () -> shadowOf(form).clickMenuItem(R.id.nav_support));
        // The form reports one field at a time: an empty name gives Required, and with the name
        // filled the next press shows no name or email error until a city is chosen.
        click(form.findViewById(R.id.profile_continue_btn));
        assertEquals("Required", layout(form, R.id.profile_full_name_til).getError());
        field(form, R.id.profile_full_name_et).setText("Asha Rao");
        click(form.findViewById(R.id.profile_continue_btn));
        assertNull(layout(form, R.id.profile_full_name_til).getError());
        assertNull(layout(form, R.id.profile_email_til).getError());

        Spinner cities = form.findViewById(R.id.citySpinner);
        // Position 1 of the city spinner must hold Bengaluru before it is selected.
        assertEquals("Bengaluru", cities.getItemAtPosition(1));
        cities.setSelection(1);
        field(form, R.id.profile_email_et).setText("asha@");
        click(form.findViewById(R.id.profile_continue_btn));
        assertEquals("Required valid e-mail", layout(form, R.id.profile_email_til).getError());

        field(form, R.id.profile_email_et).setText("asha@fleet.example");
        // An eleven-digit Aadhaar number gets the Aadhaar error; a twelve-digit one passes that
        // check, and the form then asks for the picture.
        field(form, R.id.profile_aadhar_et).setText("12345678901");
        click(form.findViewById(R.id.profile_continue_btn));
        assertEquals("Required vaild Aadhar number", layout(form, R.id.profile_aadhar_til).getError());

        field(form, R.id.profile_aadhar_et).setText("234123412346");
        click(form.findViewById(R.id.profile_continue_btn));
        assertEquals("Aadhar card need to be uploaded.", latestToast());

        // With the camera feature present, clicking the upload card and answering with pickImage
        // attaches the Aadhaar picture, after which continue registers the manager.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        click(form.findViewById(R.id.profile_aadhar_upload_cv));
        pickImage(form);
        click(form.findViewById(R.id.profile_continue_btn));
        await("registration", () -> shadowOf(form).peekNextStartedActivity() != null);
        follow(form, MainScreen.class);

        // The server record and the local preferences must agree: name, Aadhaar number and picture
        // link are stored on the server, and the referral code and the login flag are saved
        // locally.
        PartnerManagerServer.Manager manager = server.manager(mobile);
        assertEquals("Asha Rao", manager.firstName);
        assertEquals("234123412346", manager.aadhaarNumber);
        assertNotNull(manager.aadhaarPicLink);
        assertEquals(manager.referralCode, PrefsManager.getInstance().getManagerReferralCode());
        assertEquals(true, PrefsManager.getInstance().isManagerLogin());

        // Clearing the login flag lets the launch flow reach the phone screen again, and the fresh
        // OTP for the same mobile leads straight to home.
        PrefsManager.getInstance().setManagerLogin(false);
        OtpVerification again = submitNumber(openPhoneNumberScreen(), mobile);
        enterOtp(again, server.managerOtp(mobile));
        await("the home screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        follow(again, MainScreen.class);
    }

    /**
     * Both helpers rely on the generic return type of findViewById to give the view the type the
     * caller needs.
     */
    private static TextInputLayout layout(ProfileDetailsScreen form, int id) {
        return form.findViewById(id);
    }

    private static EditText field(ProfileDetailsScreen form, int id) {
        return form.findViewById(id);
    }
}

/*
 * Base class for the app's Robolectric tests. Before each test it starts the in-process server
 * once for the whole run and points ServerConfig at it. It then clears static singletons that
 * would carry one test's context into the next, creates the manifest's eager content providers,
 * and grants the runtime permissions. Subclasses drive screens with launch, follow, click and
 * await, which advance the main looper while the server answers on its own threads. They build
 * server state with signedInManager, which also fills PrefsManager as a real sign-in would.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient;
import bike.rapido.obelus.referralApp.retrofit.ServerConfig;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import partnermanager.PartnerManagerServer;

/**
 * Runs the app as Android would, from its manifest, against the partner-manager stand-in started
 * in this process. Each test gets a new application, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static, so one server serves every test in the JVM; only the first setup starts it.
     */
    protected static PartnerManagerServer server;
    /**
     * Counter behind newMobile, only touched inside that synchronized method.
     */
    private static int nextMobile = 0;

    protected Application app;

    static {
        // Retrofit hands callbacks to the main thread when it runs on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServerAndProcess() throws Exception {
        if (server == null) {
            // Started once and never stopped, so records from earlier tests stay on it; this is
            // why each test needs fresh mobile numbers.
            server = new PartnerManagerServer().start(0);
            // Published under ServerConfig's key before any Retrofit instance is rebuilt below or
            // by the app.
            System.setProperty(ServerConfig.URL_PROPERTY, server.url());
        }
        // A new process starts without the previous one's Retrofit instance.
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // getDeclaredField throws NoSuchFieldException if the field is renamed, so a rename fails
        // every test here rather than leaking state.
        retrofit.set(RetrofitClient.getInstance(), null);
        // Nor the analytics and CleverTap instances that hold the previous one's context.
        Field analytics = AnalyticsManager.class.getDeclaredField("instance");
        analytics.setAccessible(true);
        // A static field, so the target object is null.
        analytics.set(null, null);
        Field cleverTaps = CleverTapAPI.class.getDeclaredField("instances");
        cleverTaps.setAccessible(true);
        // The whole instances map is set to null rather than emptied.
        cleverTaps.set(null, null);
        // Robolectric makes a fresh Application from the manifest for each test, which is why the
        // singletons above had to be cleared first.
        app = ApplicationProvider.getApplicationContext();
        // Android creates the manifest's providers as the process starts; Robolectric waits for a
        // first use.
        for (String authority : new String[]{"bike.rapido.obelus.com.squareup.picasso", "bike.rapido.obelus.firebaseinitprovider"}) {
            // acquireContentProviderClient returns null for an unknown authority, so a renamed
            // provider fails here with a NullPointerException.
            app.getContentResolver().acquireContentProviderClient(authority).close();
        }
        // Granted up front so that screens never stop on a prompt; callsSupportOnceGranted denies
        // CALL_PHONE again for its own check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A mobile number no other test uses. */
    protected static synchronized String newMobile() {
        // The first call gives 9000000000 + 7919 plus a clock offset of at most 6999. Since the
        // step 7919 exceeds the widest spread of non-negative offsets, two calls in one run never
        // give the same number.
        return String.valueOf(9000000000L + (++nextMobile) * 7919L + (System.nanoTime() % 7000));
    }

    /** The address of a local port that nothing listens on. */
    protected static String unreachableUrl() throws IOException {
        // Port 0 lets the system choose a free port, which is closed again on return, so nothing
        // listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/";
        }
    }

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    protected static void await(String what, BooleanSupplier condition) {
        // Capped at 15 seconds; each round idles the main looper, checks, then sleeps 15 ms to let
        // server threads answer.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Checked after idling, so pending main-thread work runs at least once even when the
            // condition already holds.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // what names the awaited event in the failure message.
        fail("Timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate and resume and makes the window visible, so the
        // activity is fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Each call pops the next started intent, so intents already consumed are not seen again.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Permission prompts are the system's screens, not the app's.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("No activity was started from " + from, next);
        // An intent with no component, such as an implicit one, also fails here.
        if (next.getComponent() == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("Started " + next + ", expected " + expected.getName());
        }
        // The found intent is passed on, so the new activity sees its extras.
        return launch(expected, next);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the activity lacks the view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown fragment of the given type, or null. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips fragments the manager still lists but that are no longer attached; the
            // first match wins.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Lets debounced buttons take the next tap. */
    protected static void pause() {
        // Advances the looper clock by 1.5 seconds, running everything scheduled within that time.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the image picker that the host started for a result and hands its result back, as
     * Android would.
     */
    protected static void pickImage(Activity host) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("No picker was started", request);
        // The same start also sits in the plain started-activity queue; popping it here keeps a
        // later follow from finding the picker.
        shadowOf(host).getNextStartedActivity();
        // The picker runs on the request's own intent, so it sees the host's options and sets its
        // result code and intent.
        Activity picker = launch(ImagePickerActivity.class, request.intent);
        // receiveResult matches the request by its intent and hands the picker's result to the
        // host's onActivityResult.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets work that the host posted while handling the result run.
        ShadowLooper.idleMainLooper();
    }

    /** Gives the device a GPS fix. */
    protected void setLocation(double latitude, double longitude) {
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // The GPS provider is enabled before the fix is sent, and the fix is delivered through
        // that provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, as a fresh fix would be.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    /** Signs a manager in through the server and stores the session as OtpVerification does. */
    protected PartnerManagerServer.Manager signedInManager(String name, String email) throws IOException {
        String mobile = newMobile();
        ApiClient client = new ApiClient(server.url(), null);
        // Asks the server to send an OTP to this number; with no token yet, no auth header is
        // sent.
        client.post("auth/local/manager", "{\"mobile\":\"" + mobile + "\"}");
        // The OTP is read from the server itself and exchanged for a session token.
        String token = client.put("auth/verifyOtp", "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.managerOtp(mobile) + "\"}")
                .get("token").getAsString();
        // The profile update needs the token, so it goes through a second client.
        new ApiClient(server.url(), token).put("api/users/update",
                "{\"firstName\":\"" + name + "\",\"city\":\"Bengaluru\",\"email\":\"" + email + "\"}");
        // The server's record supplies the id, referral code and creation date stored below.
        PartnerManagerServer.Manager manager = server.manager(mobile);
        PrefsManager prefs = PrefsManager.getInstance();
        // Written after the server calls, so the next screen launched finds a signed-in manager
        // whose data matches the server.
        prefs.setManagerLogin(true);
        prefs.setUserId(manager.id);
        prefs.setManagerName(name);
        prefs.setManagerMobileNumber(mobile);
        prefs.setManagerReferralCode(manager.referralCode);
        prefs.setSessionToken(token);
        prefs.setManagerSessionToken(token);
        prefs.setRegisteredDate(manager.createdOn);
        return manager;
    }

    /**
     * Taps support while the call permission is not yet granted, answers the prompt with a grant
     * as the user would, and checks that the support number is then dialled.
     */
    protected void callsSupportOnceGranted(Activity screen, Runnable tapSupport) {
        // A known number, so that the dialled tel: Uri can be checked exactly.
        PrefsManager.getInstance().setSupportContactNumber("08046801234");
        // Denied first, so the tap must ask for the permission before it can call.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        tapSupport.run();
        ShadowLooper.idleMainLooper();
        Intent next;
        // Every intent started by the tap must be a permission request; anything else means the
        // screen acted without asking.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        }
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivers the grant as the system would, using the request code that the screen is
        // expected to handle.
        screen.onRequestPermissionsResult(110, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant alone must make the screen dial, with no further tap.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertNotNull("Support was not dialled", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:08046801234", call.getDataString());
    }

    protected RapidoManager rapidoManager() {
        // Throws ClassCastException if the manifest's application class is not RapidoManager.
        return (RapidoManager) app;
    }
}

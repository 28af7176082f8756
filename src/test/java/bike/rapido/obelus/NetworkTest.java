/*
 * Checks the networking layer the screens share. It covers ApiRequest answering with either a
 * parsed body or an InfoWrapper, and the URLs built for calls that take a raw body. It also covers
 * the headers every request carries, the logout a 401 triggers for a stored session, and a file
 * upload that reports progress. Calls go to the test server, or to an unreachable URL when a
 * failure is needed. A private count of in-flight requests is read by reflection to confirm that a
 * failure does not leave it raised.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import bike.rapido.obelus.referralApp.Activities.SplashScreen;
import bike.rapido.obelus.referralApp.retrofit.ApiRequest;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploadListener;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploader;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.ProgressRequestBody;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.UploadResponse;
import bike.rapido.obelus.referralApp.retrofit.InfoWrapper;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;
import bike.rapido.obelus.referralApp.retrofit.ReferralStatus.ReferralStatusApi;
import bike.rapido.obelus.referralApp.retrofit.RequestCounter;
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient;
import bike.rapido.obelus.referralApp.retrofit.RiderSignUpAndSignIn.DriverLoginApi;
import bike.rapido.obelus.referralApp.retrofit.RiderSignUpAndSignIn.SignInRequest;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpApi;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpCallback;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpRequest;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpResponse;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpApi;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpCallback;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpRequest;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpResponse;
import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;

import partnermanager.PartnerManagerServer;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The network layer as every job uses it: ApiRequest's answers, the headers, the logout on an
 * expired session and uploads with progress.
 */
public class NetworkTest extends AppTestCase {

    /**
     * Runs one ApiRequest whose call the caller supplies, then waits for its callback. Slot 0 gets
     * the body, slot 1 the info wrapper, and slot 2 a completion flag, needed because either of
     * the first two may be null when the answer arrives.
     */
    private static Object[] request(Function<RapidoManagerApi, Call<ApiResponse>> call) {
        Object[] answer = new Object[3];
        new ApiRequest<ApiResponse>(null, (body, info) -> {
            answer[0] = body;
            answer[1] = info;
            answer[2] = true;
        }) {
            // createCall is the hook this anonymous subclass fills: it turns the API interface
            // into the call to run, so each test picks its endpoint.
            @Override
            protected Call<ApiResponse> createCall(RapidoManagerApi api) {
                return call.apply(api);
            }
        }.execute(null);
        await("the answer", () -> answer[2] != null);
        return answer;
    }

    /** The code as the wrapper holds it; BaseResponse has no reader for it. */
    private static int code(Object info) {
        // Serialises the wrapper with Gson and reads info.code from the JSON tree, since the field
        // has no getter.
        return new Gson().toJsonTree(info).getAsJsonObject().getAsJsonObject("info").get("code").getAsInt();
    }

    @Test
    public void apiRequestGivesTheBodyOrAnInfoWrapper() throws Exception {
        // Without a session the server refuses the call: there is no body, and the wrapper carries
        // 401 and the session-expired message.
        Object[] refused = request(api -> api.referralApi("api/users/referral/me"));
        assertNull(refused[0]);
        assertEquals(401, code(refused[1]));
        assertEquals("Session expired, please log in again", ((InfoWrapper) refused[1]).getInfo().getMessage());

        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        // Once the manager is signed in, the body carries the manager's referral code and no
        // wrapper is given.
        Object[] answered = request(api -> api.referralApi("api/users/referral/me"));
        assertEquals(manager.referralCode, ((ApiResponse) answered[0]).getResult().getReferralCode());
        assertNull(answered[1]);

        String closed = unreachableUrl();
        int pendingBefore = pendingRequests();
        // A full URL to an unreachable address replaces the base URL. The connection failure maps
        // to code 5000 with its own message, and the in-flight count comes back to its earlier
        // value, so a failed request is still counted down.
        Object[] unreachable = request(api -> api.referralApi(closed + "api/users/referral/me"));
        assertNull(unreachable[0]);
        assertEquals(5000, code(unreachable[1]));
        assertEquals("Unable to reach our servers.", ((InfoWrapper) unreachable[1]).getInfo().getMessage());
        assertEquals(pendingBefore, pendingRequests());
    }

    /** The interceptor's count of requests in flight. */
    private static int pendingRequests() throws Exception {
        // Reads the private count field of the RequestCounter singleton through reflection.
        Field count = RequestCounter.class.getDeclaredField("count");
        count.setAccessible(true);
        return count.getInt(RequestCounter.getInstance());
    }

    @Test
    public void callsWithARawBodyAreBuiltAndAFailedCallStillAnswers() throws Exception {
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(app);
        // Each relative path resolves against the base URL to a path starting with "/". This is
        // checked on the built request without sending it.
        assertEquals("/auth/captain/verifyOtp", retrofit.create(VerifyOtpApi.class)
                .verifyCaptainOtpApi("auth/captain/verifyOtp", new VerifyOtpRequest("123456")).request().url().encodedPath());
        assertEquals("/api/users/referral/me", retrofit.create(ReferralStatusApi.class)
                .referralStatusApi("api/users/referral/me").request().url().encodedPath());
        assertEquals("/auth/local/login", retrofit.create(DriverLoginApi.class)
                .driverLogin("auth/local/login", new SignInRequest()).request().url().encodedPath());

        // Both calls go to an unreachable address. Their callbacks still run, but with a null
        // response, which String.valueOf turns into "null".
        String unreachable = unreachableUrl();
        Object[] answers = new Object[2];
        retrofit.create(SignUpApi.class).signUpApi(unreachable + "auth/local/manager", new SignUpRequest("9845012345", null))
                .enqueue(new SignUpCallback() {
                    @Override
                    public void handleResponse(Response<SignUpResponse> response) {
                        answers[0] = String.valueOf(response);
                    }
                });
        retrofit.create(VerifyOtpApi.class).verifyOtpApi(unreachable + "auth/verifyOtp", new VerifyOtpRequest("123456"))
                .enqueue(new VerifyOtpCallback() {
                    @Override
                    public void handleResponse(Response<VerifyOtpResponse> response) {
                        answers[1] = String.valueOf(response);
                    }
                });
        await("both failures", () -> answers[0] != null && answers[1] != null);
        assertEquals("null", answers[0]);
        assertEquals("null", answers[1]);
    }

    @Test
    public void headersGoOutAndAnExpiredSessionLogsOut() throws Exception {
        RapidoManagerApi api = RetrofitClient.getInstance().getRetrofit(app).create(RapidoManagerApi.class);
        // Before sign-in the request carries the user type, the app version and the stored device
        // id, but no Authorization header.
        Request anonymous = api.referralApi("api/users/referral/me").execute().raw().request();
        assertEquals("rpm", anonymous.header("usertype"));
        assertEquals("1039", anonymous.header("appversion"));
        assertEquals(PrefsManager.getInstance().getDeviceId(), anonymous.header("deviceid"));
        assertNull(anonymous.header("Authorization"));
        // With the network type set to LTE, getDeviceInfo reports "13", the value of
        // TelephonyManager.NETWORK_TYPE_LTE.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("13", new Gson().toJsonTree(AppUtils.getDeviceInfo(app)).getAsJsonObject().get("internet").getAsString());

        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        // Once signed in, the token goes out as a Bearer value, and the manager id goes out as its
        // own header and as the part of x-consumer-username before a colon.
        Request signedIn = api.referralApi("api/users/referral/me").execute().raw().request();
        assertEquals("Bearer " + manager.token, signedIn.header("Authorization"));
        assertEquals(manager.id, signedIn.header("id"));
        assertTrue(signedIn.header("x-consumer-username").startsWith(manager.id + ":"));

        // A token the server rejects gets a 401, which logs the manager out and starts the splash
        // screen from the application context.
        PrefsManager.getInstance().setSessionToken("expired-session");
        assertEquals(401, api.referralApi("api/users/referral/me").execute().code());
        assertFalse(PrefsManager.getInstance().isManagerLogin());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void documentUploaderSendsAFileWithProgress() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Ravi", System.currentTimeMillis());
        // Seeded random bytes give the same 10,000-byte file on every run, and the random content
        // makes the byte comparison at the end meaningful.
        byte[] picture = new byte[10000];
        new Random(7).nextBytes(picture);
        File file = new File(app.getCacheDir(), "captain.jpg");
        Files.write(file.toPath(), picture);

        List<Integer> progress = new ArrayList<>();
        Object[] outcome = new Object[2];
        // The uploader is given a real, fully set-up activity as its host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DocumentUploader(host, new DocumentUploadListener() {
            @Override
            public void onUploadSuccess(UploadResponse response, String errorMessage) {
                outcome[0] = response;
            }

            @Override
            public void onUploadFailed() {
                outcome[0] = "failed";
            }
        }).uploadPicture("api/rider/images/" + captain.id + "/profilePic", null, file.getPath(), new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(int percentageProgress) {
                progress.add(percentageProgress);
            }

            @Override
            public void onComplete(Integer successCode, String errorMessage) {
                outcome[1] = successCode + " " + errorMessage;
            }

            @Override
            public void onError(String errorMessage) {
                outcome[1] = "error " + errorMessage;
            }
        }, 7, "profilePic");
        await("the upload", () -> outcome[1] != null);

        assertEquals("7 profilePic", outcome[1]);
        // Five reports that end at 100. These are the values that 2048-byte steps through 10,000
        // bytes give when the percentage is truncated; for example, 6144 bytes is 61.44 percent,
        // reported as 61.
        assertEquals(List.of(20, 40, 61, 81, 100), progress);
        // The link in the success response must be the one the server stored on the captain, and
        // reading it back must give exactly the uploaded bytes.
        String link = ((UploadResponse) outcome[0]).getData().getLink();
        assertEquals(link, captain.links.get("profilePic"));
        try (InputStream stored = new URL(link).openStream()) {
            assertArrayEquals(picture, stored.readAllBytes());
        }
    }
}

/*
 * Verifies a six-digit one-time code for the mobile number passed in the launching Intent, then
 * builds the manager session from the server's reply. Typing the last digit or tapping the button
 * sends the code through verifyOtp, whose callback hands the reply to handleVerifyResponse; that
 * method stores profile fields and the token in the shared PrefsManager and picks the next screen.
 * Users with a non-empty picture link go through fetchReferralCode and onReferralFetched to the
 * main screen in a fresh task, and the rest go to profile details. The progressDialog field is
 * shared by these steps; on the referral route it stays open until onSuccess or the no-network
 * branch closes it. A menu item dials the support number, asking for call permission first when it
 * is missing.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bike.rapido.obelus.R;
import bike.rapido.obelus.referralApp.CustomViews.PinView;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.retrofit.ApiRequest;
import bike.rapido.obelus.referralApp.retrofit.InfoWrapper;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpApi;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpCallback;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpRequest;
import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyOtpResponse;
import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.AppsFlyerTracker;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.util.FieldValidator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OtpVerification extends AppCompatActivity implements ApiRequest.Listener {

    /**
     * Intent extra key under which the number is supplied; verifyOtp reads it when building the
     * request.
     */
    public static String MOBILE_NUMBER_EXTRA = "mobileNumber";
    /**
     * Role name whose presence in the profile's role list turns on the search-captain flag in the
     * session.
     */
    public static String CAPTAIN_SEARCH_ROLE = "pm_search_captain";
    /**
     * Assigned in verifyOtp before the call is enqueued and read later by handleVerifyResponse to
     * build the error-body converter, so it is set by the time any reply arrives.
     */
    Retrofit retrofit;
    /**
     * Replaced by every verifyOtp call; the callbacks and onSuccess close whichever dialog is
     * current.
     */
    private ProgressDialog progressDialog;
    FloatingActionButton fab;
    PrefsManager session;
    PinView pinView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up the button and PIN field.
        setContentView(R.layout.activity_otp_verification);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.call_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handled items return true; unknown ones return false so other handlers can take them.
        // The support case breaks out to the final return true.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.nav_support:
                // A number of two or fewer characters counts as not configured, so an empty value
                // (length 0) dials nothing.
                if (PrefsManager.getInstance().getSupportContactNumber().length() > 2) {
                    callSupport(PrefsManager.getInstance().getSupportContactNumber(), 0);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    private void initViews() {

        session = PrefsManager.getInstance();
        fab = findViewById(R.id.fab);
        pinView = findViewById(R.id.pinView);

        // Each click on the button goes to onFabClicked.
        RxView.clicks(fab).subscribe(this::onFabClicked);

        // RxTextView.textChanges also emits the current text when subscribed, so onPinEntered runs
        // once at start-up with whatever the field holds.
        RxTextView.textChanges(pinView).subscribe(this::onPinEntered);

    }

    /**
     * Manual submit: a full-length entry is sent, and anything shorter shows a prompt and sends
     * nothing.
     */
    private void onFabClicked(Object click) throws Exception {
        if (pinView.getText().length() == PinView.PIN_LENGTH)
            verifyOtp(pinView.getText().toString());
        else
            Snackbar.make(fab, "6 digit OTP required for verification!", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Auto-submit: the emitted text is ignored and the field is read directly, so verification
     * starts as soon as its length reaches PinView.PIN_LENGTH.
     */
    private void onPinEntered(CharSequence charSequence) throws Exception {
        if (pinView.getText().length() == PinView.PIN_LENGTH)
            verifyOtp(pinView.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Logs the entered code as an analytics event, shows the progress dialog, builds the request
     * from the code, device details and the number extra, and enqueues it on auth/verifyOtp.
     */
    private void verifyOtp(final String otp) {

        AnalyticsManager.getInstance(OtpVerification.this).pushEvent("enter_otp", new HashMap<String, Object>() {{
            put("otp_number", otp);
        }});

        progressDialog = AppUtils.createProgressDialog(this, "Verifying OTP ...");
        AppUtils.showDialogIfActive(this, progressDialog);

        VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest(otp);
        verifyOtpRequest.setDeviceDetails(AppUtils.getDeviceInfo(this));
        // If the extra is absent, getStringExtra gives null and the request carries no mobile.
        verifyOtpRequest.setMobile(getIntent().getStringExtra(MOBILE_NUMBER_EXTRA));

        // Kept in the field so handleVerifyResponse can decode error bodies with the same
        // converters.
        retrofit = RetrofitClient.getInstance().getRetrofit(getApplication());
        final Call<VerifyOtpResponse> call = retrofit.create(VerifyOtpApi.class).verifyOtpApi("auth/verifyOtp", verifyOtpRequest);

        if (call != null) {

            call.enqueue(new VerifyOtpCallback() {
                @Override
                public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {

                    // Only an UnknownHostException shows a message; any other failure just closes
                    // the dialog.
                    super.onFailure(call, t);
                    AppUtils.dismissDialog(progressDialog);
                    if (t instanceof UnknownHostException) {
                        Toast.makeText(OtpVerification.this, FieldValidator.internetErrorMessage, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void handleResponse(Response<VerifyOtpResponse> response) {

                    // A null response closes the dialog without any message.
                    if (response != null) {
                        handleVerifyResponse(response);
                    } else {
                        AppUtils.dismissDialog(progressDialog);
                    }

                }

            });

        }
    }

    /**
     * Takes the body on a 2xx code and decodes the error body otherwise; if either step gives
     * null, the user sees the generic error at the end.
     */
    private void handleVerifyResponse(Response<VerifyOtpResponse> response) {

        VerifyOtpResponse otpResponse = null;
        if (response.isSuccessful()) {
            otpResponse = response.body();
        } else {

            // Unsuccessful responses carry the same model in the error body
            Converter<ResponseBody, VerifyOtpResponse> converter =
                    retrofit.responseBodyConverter(VerifyOtpResponse.class, new Annotation[0]);

            try {
                // An IOException while decoding leaves otpResponse null, which leads to the
                // generic message.
                otpResponse = converter.convert(response.errorBody());
            } catch (IOException e) {
                e.printStackTrace();
            }


        }


        if (otpResponse != null) {

            // Any exception while reading the response, such as a missing info or data object, is
            // printed, closes the dialog and shows a generic message.
            try {
                // A non-empty error field takes priority over the info status, and its text is
                // shown as is.
                if (!TextUtils.isEmpty(otpResponse.getError())) {
                    AppUtils.showShortToast(this, otpResponse.getError());
                    progressDialog.cancel();
                } else {
                    // Both statuses are accepted, ignoring case, so "WARNING" also logs in; any
                    // other status shows the server's info message.
                    if ("success".equalsIgnoreCase(otpResponse.getInfo().getStatus()) || "warning".equalsIgnoreCase(otpResponse.getInfo().getStatus())) {
                        // A null profile here throws, and the catch below turns that into the
                        // generic message.
                        session.setManagerMobileNumber(otpResponse.getProfile().getMobile());
                        session.setManagerName(otpResponse.getProfile().getFirstName());
                        // The same token is stored as both the session token and the manager session
                        // token.
                        session.setSessionToken(otpResponse.getToken());
                        session.setManagerSessionToken(otpResponse.getToken());
                        session.setRegisteredDate(otpResponse.getProfile().getCreatedOn());
                        // True only when the role list contains CAPTAIN_SEARCH_ROLE. A null profile
                        // or role list gives false.
                        session.setSearchAutoCaptainRole(otpResponse.getProfile() != null && otpResponse.getProfile().getRoles() != null && otpResponse.getProfile().getRoles().contains(CAPTAIN_SEARCH_ROLE));
                        // A non-empty Aadhaar picture link marks an existing agent, who goes on to
                        // fetch the referral code with the dialog still showing. Without one the user
                        // is sent to fill in profile details.
                        if (otpResponse.getProfile().getAadhaarPic() != null && otpResponse.getProfile().getAadhaarPic().getLink() != null && !otpResponse.getProfile().getAadhaarPic().getLink().equals("")) {
                            AnalyticsManager.getInstance(OtpVerification.this).trackEvent("loginAgent");
                            fetchReferralCode();
                        } else {
                            AnalyticsManager.getInstance(OtpVerification.this).trackEvent("otpVerification");
                            AppUtils.dismissDialog(progressDialog);
                            AnalyticsManager.getInstance(getApplicationContext()).pushUserProfile();
                            // Started without clearing the task, so this screen stays below the
                            // profile screen in the back stack.
                            final Intent intent = new Intent(OtpVerification.this, ProfileDetailsScreen.class);
                            startActivity(intent);
                        }

                    } else {
                        AppUtils.dismissDialog(progressDialog);
                        Toast.makeText(this, otpResponse.getInfo().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.dismissDialog(progressDialog);
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        } else {
            AppUtils.dismissDialog(progressDialog);
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Checks the network first; without it the dialog closes and the user stays here with a
     * snackbar. Otherwise an ApiRequest reports to this activity as listener and hands the parsed
     * result to onReferralFetched.
     */
    private void fetchReferralCode() {

        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.dismissDialog(progressDialog);
            Snackbar.make(pinView, R.string.networkUnavailable, Snackbar.LENGTH_SHORT).show();
            return;
        }

        new ApiRequest<ApiResponse>(this, this::onReferralFetched) {
            @Override
            protected Call<ApiResponse> createCall(RapidoManagerApi apiService) {
                return apiService.referralApi("api/users/referral/me");
            }
        }.execute(this);

    }

    /**
     * The login flag is set before the response is checked, so a null response still logs the user
     * in and opens the main screen, just without a referral code.
     */
    private void onReferralFetched(ApiResponse response, InfoWrapper wrapper) {

        session.setManagerLogin(true);
        if (response != null) {
            String referralCode = response.getResult().getReferralCode();
            AppUtils.logDebug("referralCode code is : " + referralCode);
            session.setManagerReferralCode(referralCode);
        }
        AnalyticsManager.getInstance(getApplicationContext()).pushUserProfile();
        final Intent intent = new Intent(this, MainScreen.class);
        // setFlags replaces any existing flags; NEW_TASK with CLEAR_TASK empties the task, so Back
        // from the main screen cannot return to the login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        AppsFlyerTracker.getInstance().trackEvent("loginAgent");
    }

    @Override
    public void onSuccess() {

        AppUtils.dismissDialog(progressDialog);

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    /**
     * Uses the button's window token to hide the keyboard; any exception is printed and ignored.
     */
    private void hideKeyboard() {

        try {
            if (fab != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(fab.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Dials only once CALL_PHONE is granted; request code 110 is matched again in
     * onRequestPermissionsResult.
     */
    private void callSupport(String supportNumber, int retryCount) {

        // A retryCount above 4 drops the request without dialing.
        if (retryCount > 4) {
            return;
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once; onRequestPermissionsResult dials once the user
            // grants it.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 110);
            return;
        }

        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // permission check comes first.
        final Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + supportNumber));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested; a denial does
        // nothing.
        if (requestCode == 110 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callSupport(PrefsManager.getInstance().getSupportContactNumber(), 0);
        }
    }

}

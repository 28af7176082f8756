/*
 * Collects the manager's mobile number, requires a current location, and registers the number with
 * the server before moving on to OTP verification. The button first checks location through
 * LocationService and saves it, then validates the number and posts it to auth/local/manager; the
 * reply handler stores the user id and registration date in PrefsManager and starts
 * OtpVerification with the number as an extra. onResume restarts location updates and saves a fix
 * when one exists, and onPause stops them. The support icon and the menu item both log an event
 * and dial the support number, and the terms text opens the stored terms link.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bike.rapido.obelus.R;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpApi;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpCallback;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpRequest;
import bike.rapido.obelus.referralApp.retrofit.SignUp.SignUpResponse;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.LocationService;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.util.FieldValidator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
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

public class PhoneNumberScreen extends AppCompatActivity {

    EditText phoneNumberEt;
    TextInputLayout phoneNumberLayout;
    /**
     * Created in onCreate, which the lifecycle runs before onResume, so the calls in onResume and
     * onPause always find it set.
     */
    LocationService locationTracker;
    /**
     * Assigned in checkUserExists before the call is enqueued and read by handleSignUpResponse to
     * decode error bodies.
     */
    Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_screen);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppUtils.saveDeviceId(this, getApplication());
        locationTracker = new LocationService(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.call_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Known items return true and unknown ones false; the support case falls through to the
        // final return true.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.nav_support:
                onSupportClicked();
                break;

            default:
                return false;
        }
        return true;
    }

    private void initViews() {

        final FloatingActionButton fab = findViewById(R.id.fab);
        phoneNumberEt = findViewById(R.id.phone_number_et);
        phoneNumberLayout = findViewById(R.id.phone_number_til);

        // The button goes through the location check rather than straight to submission.
        RxView.clicks(fab).subscribe(this::onLocationCheck);

        // Any edit clears a shown validation error; textChanges also fires once at subscription
        // with the initial text.
        RxTextView.textChanges(phoneNumberEt).subscribe(this::onPhoneTextChanged);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked(v));

        findViewById(R.id.iv_phone).setOnClickListener(v -> onSupportIconClicked(v));

        setupTermsText();
    }

    /**
     * Three outcomes: no location shows the GPS dialog, a location that saveLocation rejects shows
     * a wait message so the user taps again, and a saved location submits the number.
     */
    private void onLocationCheck(Object click) throws Exception {
        if (locationTracker.isLocationAvailable()) {

            Double latitude = locationTracker.getLatitude();
            Double longitude = locationTracker.getLongitude();

            AppUtils.logDebug("alex Longitude:" + latitude + "\n" + "Latitude:" + longitude);

            if (AppUtils.saveLocation(latitude, longitude)) {
                submitPhoneNumber();
            } else {
                Snackbar.make(phoneNumberLayout, "Fetching your location, give us a moment!", Snackbar.LENGTH_LONG).show();

                Toast.makeText(this, "Fetching your location, give us a moment!", Toast.LENGTH_LONG).show();
            }
        } else {
            locationTracker.showGpsDialog();
        }
    }

    private void onPhoneTextChanged(CharSequence charSequence) throws Exception {
        phoneNumberLayout.setError(null);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSupportIconClicked(View v) {
        onSupportClicked();
    }

    private void onTncClicked(View v) {
        openTermsLink();
    }

    /**
     * Logs the typed number, even when empty or invalid, before trying to dial support.
     */
    private void onSupportClicked() {

        String mobileNumber = phoneNumberEt.getText().toString();
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("mobile_number", mobileNumber);

        AnalyticsManager.getInstance(this).pushEvent("clicked_on_call", eventMap);

        // Two or fewer characters count as no support number, so nothing is dialed.
        if (PrefsManager.getInstance().getSupportContactNumber().length() > 2) {
            dialWithRetry(PrefsManager.getInstance().getSupportContactNumber(), 0);
        }

    }

    /**
     * Dials only once CALL_PHONE is granted; request code 110 links this to
     * onRequestPermissionsResult.
     */
    private void dialWithRetry(final String supportNumber, final int retryCount) {

        // A retryCount above 4 gives up without dialing.
        if (retryCount > 4) {
            return;
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once; onRequestPermissionsResult dials once the user
            // grants it.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 110);
            return;
        }

        // ACTION_CALL places the call without the dialer screen, which is why the permission check
        // comes first.
        final Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + supportNumber));
        startActivity(intent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked since a single permission is requested; a denial leaves
        // the screen as it is.
        if (requestCode == 110 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialWithRetry(PrefsManager.getInstance().getSupportContactNumber(), 0);
        }
    }

    private void openTermsLink() {
        String termsLink = PrefsManager.getInstance().getTncLink();
        // TextUtils.isEmpty is true for null as well as "", so a missing link does nothing.
        if (!TextUtils.isEmpty(termsLink)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(termsLink));
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(phoneNumberEt.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stops location updates while paused; onResume starts them again.
        locationTracker.stopUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes location on every resume, so with no fix yet the GPS dialog appears each time
        // the screen returns.
        locationTracker.updateLocation();

        if (locationTracker.isLocationAvailable()) {

            Double latitude = locationTracker.getLatitude();
            Double longitude = locationTracker.getLongitude();

            AppUtils.logDebug("alex Longitude:" + latitude + "\n" + "Latitude:" + longitude);

            // The result is ignored here, unlike in onLocationCheck, where a false result holds
            // back submission.
            AppUtils.saveLocation(latitude, longitude);
        } else {
            locationTracker.showGpsDialog();
        }
    }

    /**
     * Invalid input sets an error on the layout, which the next edit clears through
     * onPhoneTextChanged.
     */
    private void submitPhoneNumber() {

        String mobileNumber = phoneNumberEt.getText().toString();

        if (AppUtils.isValidPhone(mobileNumber)) {

            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("mobile_number", mobileNumber);

            AnalyticsManager.getInstance(this).pushEvent("enter_mobile_number", eventMap);

            checkUserExists();

        } else {
            phoneNumberLayout.setError(getString(R.string.invalid_mobile_number));
        }

    }

    /**
     * Takes the body on a 2xx code and decodes the error body otherwise; when neither yields a
     * model, the HTTP code picks the message shown.
     */
    private void handleSignUpResponse(Response<SignUpResponse> response) {

        SignUpResponse signUpResponse = null;

        if (response.isSuccessful()) {
            signUpResponse = response.body();
        } else {

            // Unsuccessful responses carry the same model in the error body
            Converter<ResponseBody, SignUpResponse> converter =
                    retrofit.responseBodyConverter(SignUpResponse.class, new Annotation[0]);

            try {
                signUpResponse = converter.convert(response.errorBody());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (signUpResponse != null) {
            try {
                // The error field takes priority over the info status; the dialog was already
                // closed by the callback.
                if (!TextUtils.isEmpty(signUpResponse.getError())) {
                    AppUtils.showShortToast(this, signUpResponse.getError());
                } else {
                    // Both statuses count as success, ignoring case; any other status shows the
                    // server's message.
                    if ("success".equalsIgnoreCase(signUpResponse.getInfo().getStatus()) || "warning".equalsIgnoreCase(signUpResponse.getInfo().getStatus())) {

                        PrefsManager.getInstance().setUserId(signUpResponse.getProfile().getObjectId());
                        PrefsManager.getInstance().setRegisteredDate(signUpResponse.getProfile().getCreatedOn());
                        final Intent intent = new Intent(this, OtpVerification.class);
                        // The number is read from the field again when the reply arrives, not
                        // taken from the request.
                        intent.putExtra(OtpVerification.MOBILE_NUMBER_EXTRA, phoneNumberEt.getText().toString());
                        startActivity(intent);

                    } else {
                        Snackbar.make(phoneNumberEt, signUpResponse.getInfo().getMessage(), Snackbar.LENGTH_LONG).show();
                        // The same message is shown both as a snackbar and as a toast.
                        Toast.makeText(this, signUpResponse.getInfo().getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
            } catch (Exception e) {
                // Exceptions such as a missing info or profile object are only printed; the user
                // sees no message.
                e.printStackTrace();
            }

        } else {
            // Reached only when no model could be read; a 503 gets its own text and every other
            // code the generic one.
            if (response.code() == 503) {
                Toast.makeText(this, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Something went wrong. please try again", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The dialog is local and captured by the callbacks, which close it before any reply handling.
     */
    private void checkUserExists() {

        final ProgressDialog dialog = AppUtils.createProgressDialog(this, "Checking User ...");
        AppUtils.showDialogIfActive(this, dialog);

        // The number is read from the field at send time and paired with the device details.
        SignUpRequest signUpRequest = new SignUpRequest(phoneNumberEt.getText().toString(),
                AppUtils.getDeviceInfo(this));

        retrofit = RetrofitClient.getInstance().getRetrofit(getApplication());

        final Call<SignUpResponse> call = retrofit.create(SignUpApi.class).signUpApi("auth/local/manager", signUpRequest);

        if (call != null) {

            call.enqueue(new SignUpCallback() {
                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    AppUtils.dismissDialog(dialog);
                    String message = getString(R.string.failure);
                    if (throwable instanceof UnknownHostException) {
                        message = FieldValidator.internetErrorMessage;
                    } else if (throwable.getMessage() != null) {
                        message = message + ": " + throwable.getMessage();
                    }
                    Toast.makeText(PhoneNumberScreen.this, message, Toast.LENGTH_LONG).show();
                }

                @Override
                public void handleResponse(Response<SignUpResponse> response) {

                    if (response != null) {
                        AppUtils.dismissDialog(dialog);
                        handleSignUpResponse(response);
                    } else {
                        AppUtils.dismissDialog(dialog);
                    }

                }
            });

        }

    }

    /**
     * Joins three strings and colors only the middle one; with lengths 10, 5 and 8 the span covers
     * characters 10 to 15. The whole TextView is clickable, not only the colored part.
     */
    private void setupTermsText() {
        String firstWord = getString(R.string.tnc_one);
        String secondWord = getString(R.string.tnc);
        String thirdWord = getString(R.string.tnc_two);


        final SpannableString spannableText = new SpannableString(firstWord + secondWord + thirdWord);
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later inserted at either edge
        // of the span.
        spannableText.setSpan(new ForegroundColorSpan(Color.BLUE), firstWord.length(), (firstWord + secondWord).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        final TextView tncView = findViewById(R.id.tv_tnc);
        tncView.setText(spannableText, TextView.BufferType.SPANNABLE);
        tncView.setOnClickListener(v -> onTncClicked(v));

    }

}

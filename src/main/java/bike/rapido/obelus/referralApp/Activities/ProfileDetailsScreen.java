/*
 * Runs a profile sign-up screen that collects a name, city, email, Aadhaar number and a camera
 * photo of the Aadhaar card, then registers the user. onCreate sets up the views and click
 * streams. A camera click opens ImagePicker, and onActivityResult passes the photo through
 * onImageSelected to showAadharImage, which sets imagePath. Continue validates the form and
 * uploads that image. onComplete then calls updateProfile, whose response stores the details,
 * optionally checks the parent referral code and fetches this user's own code.
 * onReferralCodeResponse pushes analytics and opens MainScreen on a cleared task. The fields
 * imagePath, progressDialog and cameraLaunched carry state between these steps.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.net.UriKt;
import androidx.exifinterface.media.ExifInterface;

import bike.rapido.obelus.R;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.util.AppsFlyerTracker;
import bike.rapido.obelus.referralApp.util.RemoteConfigManager;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.retrofit.ApiRequest;
import bike.rapido.obelus.referralApp.retrofit.BaseResponse;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;
import bike.rapido.obelus.referralApp.retrofit.InfoWrapper;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploader;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.DocumentUploadListener;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.ProgressRequestBody;
import bike.rapido.obelus.referralApp.retrofit.DocumentUpload.UploadResponse;
import bike.rapido.obelus.referralApp.retrofit.registration.RegistrationRequest;
import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse;
import bike.rapido.obelus.util.FileUtils;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;

public class ProfileDetailsScreen extends AppCompatActivity implements DocumentUploadListener, ProgressRequestBody.ProgressListener, ApiRequest.Listener {

    /**
     * Request code for CALL_PHONE; onRequestPermissionsResult matches it to dial support once the
     * permission is granted.
     */
    private static final int REQUEST_CALL_PERMISSIONS = 110;
    Spinner citySpinner;
    CardView aadharUploadCard;
    Button continueButton;
    CircleImageView profilePic;
    EditText fullNameField;
    EditText emailField;
    EditText aadharField;
    EditText referralCodeField;
    ImageView aadharPicView, aadharUploadIcon;
    TextView aadharUploadText;
    /**
     * Set by openCamera and cleared in onActivityResult, so repeated taps cannot open a second
     * camera while one is pending.
     */
    Boolean cameraLaunched = false;
    TextInputLayout fullNameLayout;
    TextInputLayout emailLayout;
    TextInputLayout aadharLayout;
    TextInputLayout refCodeLayout;
    PrefsManager session;
    /**
     * Set in initViews from whether the stored parent code is non-empty; it decides whether the
     * referral field is shown and whether validateReferralCode runs.
     */
    Boolean hasRefcode;
    /**
     * One dialog reference is reused: onComplete dismisses the upload dialog and replaces it with
     * the update dialog, and every result callback dismisses whichever one is current.
     */
    ProgressDialog progressDialog;
    String refcode;
    /**
     * First set by openCamera to a file Uri under Pictures, then overwritten with the picker's
     * result Uri in onActivityResult.
     */
    private Uri cameraUri;
    private File imageFile;
    /**
     * Filled by computeImageSize, with width and height swapped for images stored sideways.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * Stays null until an image has been shown; validateInputs blocks Continue while it is null,
     * and the upload sends this file.
     */
    private String imagePath = null;
    /**
     * Holds the Rx click subscriptions so onDestroy can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static boolean isValidEmail(String target) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * The placeholder at index 0 comes from R.string.choose_your_city in setupCitySpinner, so this
     * literal and that resource must stay equal (ignoring case) for the placeholder to count as
     * "no city".
     */
    private boolean isCitySelected() {
        return !citySpinner.getSelectedItem().toString().equalsIgnoreCase("Choose your city");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. The name needs at least two characters ("A" fails), then the city, a valid email, a
     * 12-digit Aadhaar number and finally a shown photo.
     */
    private boolean validateInputs() {
        if (fullNameField.getText() == null || fullNameField.getText().toString().length() <= 1) {
            fullNameLayout.setErrorEnabled(true);
            fullNameLayout.setError("Required");
            fullNameField.requestFocus();
            return false;
        }
        if (!isCitySelected()) {
            // The spinner has no TextInputLayout to carry an error, so a snackbar anchored on it
            // is used instead.
            Snackbar.make(citySpinner, "Please choose your city!", Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (!isValidEmail(emailField.getText().toString())) {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError("Required valid e-mail");
            emailField.requestFocus();
            return false;
        }
        if (!isValidAadhar(aadharField.getText().toString())) {
            aadharLayout.setErrorEnabled(true);
            aadharLayout.setError("Required vaild Aadhar number");
            aadharField.requestFocus();
            return false;
        }

        if (imagePath == null) {
            Toast.makeText(this, "Aadhar card need to be uploaded.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Takes degrees from exifToDegrees. 0 and 180 give even quotients (180/90 = 2), so they count
     * as upright; 90 and 270 give 1 and 3, so they count as sideways.
     */
    private boolean isRotationNormal(final int exifOrientation) {
        return exifOrientation == 0 || exifOrientation / 90 % 2 == 0;
    }

    /**
     * Measures the image first, then opens the crop screen with a fixed 1:1 ratio, one-finger
     * control and auto zoom. Its result comes back through this activity's onActivityResult.
     */
    private void startCrop(Uri uri) {
        computeImageSize(uri);
        Rect screenRect = new Rect();

        screenRect.left = 0;
        screenRect.top = 0;
        screenRect.bottom = imageHeight;
        screenRect.right = imageWidth;
        CropImage.activity(uri)
                .setAspectRatio(1, 1)
                .setMultiTouchEnabled(false)
                .setAutoZoomEnabled(true)
                .start(this);
    }

    /**
     * Opens the camera only, never the gallery, with compression set to 2048 and output saved
     * under the app cache's "documents" folder. The result arrives in onActivityResult.
     */
    private void launchImagePicker() {
        ImagePicker.with(this)
                .compress(2048)
                .saveDir(new File(this.getCacheDir(), "documents"))
                .cameraOnly()
                .start();
    }

    /**
     * Stored cities are one comma-separated string. Values of two characters or fewer, such as ""
     * or "[]", leave only the placeholder. "Delhi,Pune" gives [placeholder, Delhi, Pune]; parts
     * are not trimmed, so "Delhi, Pune" yields " Pune".
     */
    private void setupCitySpinner() {
        String cities = session.getCaptainCities();
        List<String> cityList = new ArrayList<>();

        cityList.add(getString(R.string.choose_your_city));
        if (cities != null && cities.length() > 2) {
            cityList.addAll(Arrays.asList(cities.split(",")));
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, cityList);
        // Specify the layout to use when the list of choices appears
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        citySpinner.setAdapter(cityAdapter);
    }

    /**
     * Parses the coordinate strings as doubles, asks the platform geocoder for at most one match
     * and returns that match's first address line. The only caller wraps this in a try block, so
     * any exception here just leaves City out of the analytics map.
     */
    private String getAddressFromCoordinates(String lat, String lng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(Double.valueOf(lat), Double.valueOf(lng), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addresses.get(0).getAddressLine(0);
    }

    private void computeImageSize(Uri imageUri) {
        String path = FileUtils.getPath(this, imageUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header is read and no pixels are allocated, but
        // outWidth and outHeight are still filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(path).getAbsolutePath(), options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        try {
            final ExifInterface exif = new ExifInterface(path);
            // A missing orientation tag falls back to NORMAL, which exifToDegrees maps to 0, so
            // the size is kept as decoded.
            final int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            boolean isRotationNormal = isRotationNormal(exifToDegrees(exifRotation));
            // A sideways image has its width and height swapped
            if (!isRotationNormal) {
                // For example, a 4000x3000 file tagged ROTATE_90 is recorded as 3000 wide and 4000
                // high.
                imageWidth = options.outHeight;
                imageHeight = options.outWidth;
            }
        } catch (IOException e) {
            // If EXIF cannot be read, the raw decoded size stays in place.
            e.printStackTrace();
        }
    }

    /**
     * Builds a path in a folder named after the app inside the shared Pictures directory; no file
     * is written here. It returns null if the folder cannot be made or mediaType is not 1.
     */
    private File createImageFile(int mediaType) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        AppUtils.logTagged("pictureTag", "media path = " + mediaStorageDir.getAbsolutePath());

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (mediaType == 1) {
            return new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        }

        return null;
    }

    /**
     * Returns a file-scheme Uri for the path from createImageFile, or null when that returns null.
     */
    private Uri createImageUri(int mediaType) {
        if (createImageFile(mediaType) != null) {
            return Uri.fromFile(createImageFile(mediaType));
        }
        return null;
    }

    /**
     * Only the three pure rotation constants are mapped. NORMAL, mirrored and transposed
     * orientations all fall through to 0.
     */
    private int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * A non-null path becomes a file Uri; a null path falls back to cameraUri. If building the Uri
     * throws, the stored photo path is parsed instead.
     */
    private Uri resolveImageUri(String imagePath) {
        Uri imageUri = null;
        try {
            if (imagePath != null) {
                imageUri = Uri.fromFile(new File(imagePath));
            } else {
                imageUri = cameraUri;
            }

        } catch (Exception e) {
            // Fall back to the stored photo path
            imageUri = Uri.parse(session.getPhotofilePath());
        }
        return imageUri;
    }

    /**
     * Both the upload card and the preview image open the camera. The handlers declare throws
     * Exception so their method references fit RxJava's Consumer.
     */
    private void bindClickListeners() {
        disposables.add(RxView.clicks(continueButton)
                .subscribe(click -> onContinueClicked(click)));
        disposables.add(RxView.clicks(aadharUploadCard)
                .subscribe(click -> onCameraClicked(click)));
        disposables.add(RxView.clicks(aadharPicView)
                .subscribe(click -> onAadharClicked(click)));
    }

    /**
     * Only logs. The result of the referral check does not change the registration flow.
     */
    private void onValidateResponse(BaseResponse response, InfoWrapper info) {
        if (response != null) {
            Log.d("Validation Response", "response receieved");
        } else {
            Log.d("Validation Response", "response receieved");
        }
    }

    /**
     * Clears errors from the previous attempt first, so fields the user has corrected no longer
     * show stale messages.
     */
    private void onContinueClicked(Object o) throws Exception {
        fullNameLayout.setErrorEnabled(false);
        fullNameLayout.setError(null);
        emailLayout.setErrorEnabled(false);
        emailLayout.setError(null);
        aadharLayout.setErrorEnabled(false);
        aadharLayout.setError(null);
        if (validateInputs()) {
            if (imagePath != null)
                uploadAadharImage(imagePath);
        }
    }

    private void onCameraClicked(Object o) throws Exception {
        openCamera();
    }

    private void onAadharClicked(Object o) throws Exception {
        openCamera();
    }

    /**
     * Shows a progress dialog and puts the user id into the path template; id "42" gives
     * "api/images/manager/42/aadhaar". This activity is passed as the listener, so the upload
     * reports back through the callback methods below, and onComplete goes on to the profile
     * update.
     */
    private void uploadAadharImage(String imagePath) {
        progressDialog = AppUtils.createProgressDialog(this,
                getString(R.string.uploading_aadhar_picture));
        AppUtils.showDialogIfActive(this, progressDialog);

        final String uploadUrl = "api/images/manager/{id}/aadhaar";
        String uploadPath = uploadUrl.replace("{id}", session.getUserId());

        DocumentUploader documentUploader = new DocumentUploader(ProfileDetailsScreen.this, this);
        documentUploader.uploadPicture(uploadPath, null, imagePath, this, 0, imagePath);

    }

    /**
     * Both callers pass 0 for attempt. Without CALL_PHONE it asks for the permission and returns,
     * and the grant callback calls this again. ACTION_CALL dials straight away instead of only
     * opening the dialer, which is why the permission is needed.
     */
    private void callPhone(String supportPhoneNumber, int attempt) {
        // attempt starts at 0, and an attempt above 4 returns without dialing.
        if (attempt > 4) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            // invoke permission request; onRequestPermissionsResult dials once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE},
                    REQUEST_CALL_PERMISSIONS);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + supportPhoneNumber));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested under this code, so checking the first grant result is
        // enough.
        if (requestCode == REQUEST_CALL_PERMISSIONS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone(PrefsManager.getInstance().getSupportContactNumber(), 0);
        }
    }

    /**
     * Must run after setContentView, because every lookup below reads the inflated layout.
     * getParentRefCode must not return null, since isEmpty is called on its result.
     */
    private void initViews() {
        session = PrefsManager.getInstance();
        RemoteConfigManager.getInstance(this).fetchConfig();
        // Spinner element
        citySpinner = findViewById(R.id.citySpinner);
        aadharUploadCard = findViewById(R.id.profile_aadhar_upload_cv);
        continueButton = findViewById(R.id.profile_continue_btn);
        profilePic = findViewById(R.id.profile_pic_CIV);
        fullNameField = findViewById(R.id.profile_full_name_et);
        emailField = findViewById(R.id.profile_email_et);
        aadharField = findViewById(R.id.profile_aadhar_et);
        aadharPicView = findViewById(R.id.aadhar_pic_view);
        aadharUploadIcon = findViewById(R.id.profile_aadhar_upload_iv);
        aadharUploadText = findViewById(R.id.profile_aadhar_upload_tv);
        aadharLayout = findViewById(R.id.profile_aadhar_til);
        emailLayout = findViewById(R.id.profile_email_til);
        fullNameLayout = findViewById(R.id.profile_full_name_til);
        refCodeLayout = findViewById(R.id.profile_refcode_til);
        referralCodeField = findViewById(R.id.profile_refcode_et);

        // Clears any stored Aadhaar link so analytics reads a link only after onUploadSuccess
        // stores a new one.
        session.setAadharPicUrl("");
        refcode = session.getParentRefCode();
        hasRefcode = !refcode.isEmpty();
        if (hasRefcode) {
            referralCodeField.setText(refcode);
        } else {
            refCodeLayout.setVisibility(View.GONE);
        }
        bindClickListeners();
        setupCitySpinner();
    }

    /**
     * A non-null path is parsed as the image Uri and kept as imagePath. A null path uses cameraUri
     * and takes imagePath from that Uri's path. Once an image is set, the placeholder icon and
     * text are hidden; a null Uri shows a failure toast instead.
     */
    private void showAadharImage(String path) {
        Uri imageUri = null;
        boolean isCameraUri = false;
        try {
            if (path != null) {
                imageUri = Uri.parse(path);
            } else {
                imageUri = cameraUri;
                isCameraUri = true;
            }
        } catch (Exception e) {
            imageUri = Uri.parse(imageFile.toString());
            e.printStackTrace();
        }
        if (imageUri != null) {
            aadharPicView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (isCameraUri == false) {
                imagePath = path;
            } else {
                imagePath = imageUri.getPath();
            }
            aadharUploadText.setVisibility(View.GONE);
            aadharUploadIcon.setVisibility(View.GONE);
            aadharPicView.setImageURI(imageUri);
        } else {
            Toast.makeText(this, R.string.aadhar_upload_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the path even when it is null. imageFile is kept for the fallback branch in
     * showAadharImage.
     */
    private void onImageSelected(String imagePath) {
        this.imagePath = imagePath;
        if (imagePath != null) {
            imageFile = new File(imagePath);
            showAadharImage(imagePath);
        }
    }

    /**
     * Only logs; the percentage is ignored and the dialog text is not updated.
     */
    @Override
    public void onProgress(int percentage) {
        AppUtils.logDebug("jdoe onProgressUpdate() called!*****************************************************************************");
    }

    /**
     * Links the upload to registration: it swaps the dialog to the "updating" message, then sends
     * the profile.
     */
    @Override
    public void onComplete(Integer imageType, String imageUrl) {
        AppUtils.dismissDialog(progressDialog);
        progressDialog = AppUtils.createProgressDialog(this,
                getString(R.string.updating_profile_details));
        AppUtils.showDialogIfActive(this, progressDialog);
        updateProfile();
    }

    /**
     * Ends this attempt; pressing Continue again revalidates the form and uploads the image again.
     */
    @Override
    public void onError(String e) {
        AppUtils.logDebug("jdoe onError() called!*****************************************************************************");
        AppUtils.dismissDialog(progressDialog);
        Snackbar.make(fullNameLayout, R.string.something_went_wrong_while_uploading, Snackbar.LENGTH_LONG).show();
    }

    /**
     * ApiRequest.Listener callback; it only removes the current dialog.
     */
    @Override
    public void onSuccess() {
        AppUtils.dismissDialog(progressDialog);
    }

    @Override
    public void onFailure(Throwable errorResponse) {
        AppUtils.dismissDialog(progressDialog);
    }

    /**
     * Stores the returned link only when the response reports success and includes a link. That
     * stored value is later read for the analytics event.
     */
    @Override
    public void onUploadSuccess(UploadResponse response, String requestId) {
        AppUtils.logDebug("jdoe sendSuccessResponse() called!*****************************************************************************");
        if (response != null && response.getInfo() != null && response.getInfo().isSuccess()) {
            if (response.getData() != null && response.getData().getLink() != null) {
                session.setAadharPicUrl(response.getData().getLink());
                AppUtils.dismissDialog(progressDialog);
                Snackbar.make(fullNameLayout, R.string.aadhar_pic_uploaded_successfully, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onUploadFailed() {
        AppUtils.logDebug("jdoe sendErrorResonse() called!*****************************************************************************");
        AppUtils.dismissDialog(progressDialog);
        Snackbar.make(fullNameLayout, R.string.something_went_wrong_while_uploading, Snackbar.LENGTH_LONG).show();
    }

    /**
     * ImagePicker and CropImage results both arrive here with no requestCode check. OK takes the
     * returned Uri as the new image; RESULT_ERROR shows the picker's message. Any other result,
     * such as a cancel after the camera was opened, starts a crop of the photo path stored by
     * openCamera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            cameraLaunched = false;
            cameraUri = data.getData();
            // toFile accepts only file-scheme Uris and throws for others.
            File imageFile = UriKt.toFile(cameraUri);
            String imagePath = imageFile.getAbsolutePath();

            onImageSelected(imagePath);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // The image picker reported an error
            Toast.makeText(ProfileDetailsScreen.this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            try {
                if (cameraLaunched) {
                    cameraLaunched = false;
                    startCrop(resolveImageUri(session.getPhotofilePath()));
                }
            } catch (Exception e) {
                cameraLaunched = false;
            }
        }
    }


    private void openCamera() {
        if (!cameraLaunched) {
            if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                List<Intent> takePictureIntents = new ArrayList<Intent>();
                cameraUri = createImageUri(1);
                if (cameraUri != null) {
                    session.setPhotofilePath("file://" + cameraUri.getPath());
                }

                launchImagePicker();
                cameraLaunched = true;

            } else {
                Toast.makeText(this, R.string.camera_not_supported, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * setContentView must come before the toolbar lookup and initViews, since both look up views
     * in the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initViews();
    }

    /**
     * When offline, the "updating" dialog is dismissed here, because no response callback will
     * arrive to dismiss it. The request takes the current field values and the selected spinner
     * text, so any saved or shown text must match what the user sees.
     */
    private void updateProfile() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.dismissDialog(progressDialog);
            Snackbar.make(fullNameField, R.string.networkUnavailable, Snackbar.LENGTH_SHORT).show();
            return;
        }
        RegistrationRequest request = new RegistrationRequest(AppUtils.getDeviceInfo(this),
                fullNameField.getText().toString(), "", citySpinner.getSelectedItem().toString(),
                emailField.getText().toString(), aadharField.getText().toString(), refcode);
        new ApiRequest<BaseResponse>(this, (r, i) -> onProfileUpdateResponse(r, i)) {
            @Override
            protected Call<BaseResponse> createCall(RapidoManagerApi api) {
                return api.profileUpdate("api/users/update", request);
            }
        }.execute(ProfileDetailsScreen.this);
    }

    /**
     * Asks the server for this user's own referral code; the answer is handled in
     * onReferralCodeResponse.
     */
    private void fetchReferralCode() {
        if (!AppUtils.isNetworkAvailable(this)) {
            Snackbar.make(fullNameField, R.string.networkUnavailable, Snackbar.LENGTH_SHORT).show();
            return;
        }
        new ApiRequest<ApiResponse>(this, (r, i) -> onReferralCodeResponse(r, i)) {
            @Override
            protected Call<ApiResponse> createCall(RapidoManagerApi api) {
                return api.referralApi("api/users/referral/me");
            }
        }.execute(ProfileDetailsScreen.this);
    }

    /**
     * Marks the manager as logged in whatever the response is, and stores the code only when a
     * response arrived. It then sends the profile event and opens MainScreen with NEW_TASK and
     * CLEAR_TASK, so back navigation cannot return to this form.
     */
    private void onReferralCodeResponse(ApiResponse apiResponse, InfoWrapper info) {
        session.setManagerLogin(true);
        if (apiResponse != null) {
            String referralCode = apiResponse.getResult().getReferralCode();
            AppUtils.logDebug("referral code is : " + referralCode);
            session.setManagerReferralCode(referralCode);
        }
        AppUtils.dismissDialog(progressDialog);
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        // City goes in last, so if geocoding throws, every earlier entry is already in the map and
        // the event is still sent.
        try {
            eventValue.put("Name", session.getManagerName());
            eventValue.put("Email", emailField.getText().toString());
            eventValue.put("timeStamp", System.currentTimeMillis());
            eventValue.put("aadharCardNumber", session.getManagerAadharNumber());
            eventValue.put("aadharCardLink", session.getAadharPicUrl());
            eventValue.put("City", getAddressFromCoordinates(session.getCurrentLatitude(), session.getCurrentLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnalyticsManager.getInstance(getApplicationContext()).pushUserProfile();
        AnalyticsManager.getInstance(this).pushEvent("profileDetails", eventValue);
        Intent intent = new Intent(this, MainScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * A non-null response means success. Name and Aadhaar number are saved before
     * fetchReferralCode, because onReferralCodeResponse reads them from preferences. The referral
     * check runs alongside and its outcome is only logged. On failure, the server message is
     * shown, or a generic string if reading it throws.
     */
    private void onProfileUpdateResponse(BaseResponse baseResponse, InfoWrapper info) {
        try {
            AppUtils.dismissDialog(progressDialog);
            if (baseResponse != null) {
                AppsFlyerTracker.getInstance().trackEvent("registerAgent");
                AnalyticsManager.getInstance(this).trackEvent("registerAgent");
                if (fullNameField != null) {
                    session.setManagerName(fullNameField.getText().toString());
                }
                if (aadharField != null) {
                    session.setManagerAadharNumber(aadharField.getText().toString());
                }

                if (hasRefcode)
                    validateReferralCode();
                fetchReferralCode();
                return;

            } else {
                try {
                    Snackbar.make(fullNameField, info.getInfo().getMessage(), Snackbar.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(fullNameField, getString(R.string.unable_to_update_your_details), Snackbar.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds refcode to the query string as it stands, without URL encoding.
     */
    private void validateReferralCode() {
        if (!AppUtils.isNetworkAvailable(this)) {
            Log.d("Validation Call", "No network connectivity");
            return;
        }
        new ApiRequest<BaseResponse>(this, (r, i) -> onValidateResponse(r, i)) {
            @Override
            protected Call<BaseResponse> createCall(RapidoManagerApi api) {
                Log.d("Validation Call", "Call has been made");
                return api.getParentRefVerified("api/users/check?referralCode=" + ProfileDetailsScreen.this.refcode);
            }
        }.execute(ProfileDetailsScreen.this);
    }

    @Override
    protected void onDestroy() {
        // Disposing ends the click streams, so no handler runs after the views are gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.call_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_support:
                // Support is offered only when the stored number is longer than two characters; a
                // shorter value makes the item do nothing but still report it as handled.
                if (PrefsManager.getInstance().getSupportContactNumber().length() > 2) {
                    callPhone(PrefsManager.getInstance().getSupportContactNumber(), 0);
                }
                return true;

            case android.R.id.home:
                onBackPressed();

                return true;
            default:
                return false;

        }
    }

    /**
     * \d matches only 0-9 here, and matches() needs exactly 12 of them, so "123456789012" passes
     * while "1234 5678 9012" fails. The pattern is compiled again on every call.
     */
    public boolean isValidAadhar(String aadharNumber) {
        Pattern pattern = Pattern.compile("\\d{12}");
        return pattern.matcher(aadharNumber).matches();
    }

}

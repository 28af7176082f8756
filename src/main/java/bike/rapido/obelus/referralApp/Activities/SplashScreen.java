/*
 * Runs the launch screen: it asks for runtime permissions, saves the advertising ID and push token
 * when none is stored yet, builds a one-page image pager with dot indicators, and starts an in-app
 * update check. onCreate sets these up in a fixed order, and checkForUpdates also reads any
 * Firebase dynamic link, saving its "code" query value as the parent referral code. Whether or not
 * a link arrives, navigateNext then shows a blocking mandatory-update dialog, opens MainScreen for
 * a logged-in manager, or reveals the get-started button. The install-state listener is registered
 * in onStart and onResume and removed in onPause.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import bike.rapido.obelus.R;
import bike.rapido.obelus.referralApp.Adapters.ImagePagerAdapter;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.util.RemoteConfigManager;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.referralApp.util.AppUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class SplashScreen extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    ViewPager pager;
    ImagePagerAdapter pagerAdapter;
    LinearLayout indicatorLayout;
    Button getStartedButton;
    PrefsManager preferences;
    /**
     * One dot per pager page, filled by setupIndicators and restyled by onPageSelected, so it must
     * have as many entries as the adapter has pages.
     */
    ImageView[] indicators;

    int permissionRequestCode = 1;
    /**
     * Requested together in one prompt under permissionRequestCode; onRequestPermissionsResult
     * matches that code as the literal 1, so the two must change together.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * A single drawable, so the pager has one page and setupIndicators makes one dot.
     */
    int[] pageImages = {R.drawable.launcher_image};
    /**
     * Counts only the repeat prompts from requestPermissionsIfNeeded, not the first one from
     * onCreate. It resets to 0 whenever the activity is recreated.
     */
    int permissionAttempts = 0;

    private void setupIndicators() {
        // The array is sized from the adapter but the loop counts pageImages. These agree only
        // while the adapter has exactly one page per image.
        indicators = new ImageView[pagerAdapter.getCount()];

        for (int i = 0; i < pageImages.length; i++) {
            // Create and add indicator Image View to indicatorLayout.
            ImageView indicatorView = new ImageView(this);
            indicatorView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                    R.drawable.non_selected_indicator));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp, so the dot spacing changes with screen
            // density.
            params.setMargins(5, 5, 5, 5);
            indicatorView.setLayoutParams(params);
            indicators[i] = indicatorView;
            indicatorLayout.addView(indicatorView);
        }

        // Set first indicator as selected.
        indicators[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.selected_indicator));
    }

    /**
     * Returning true tells navigateNext to stop, so the screen stays on the non-cancelable dialog.
     * For example, a mandatory flag with required version 1040 shows the dialog and returns true;
     * version 1039 or an unset flag returns false and navigation goes on.
     */
    private boolean handleForceUpdate() {

        // Mandatory update when the required version is above 1039.
        if (preferences.isMandatoryUpdate() && 1039 < preferences.getMandatoryUpdateVersion()) {
            showUpdateDialog();
            return true;
        }

        return false;
    }

    int updateRequestCode = 101;
    AppUpdateManager updateManager;
    Task<AppUpdateInfo> appUpdateInfoTask;

    /**
     * Routes every install-state change to onInstallStatus; the same instance must be passed to
     * register and unregister so the pairing matches.
     */
    InstallStateUpdatedListener installStateListener = installState -> onInstallStatus(installState);

    /**
     * Must run in onCreate before onStart and onResume, which call updateManager without a null
     * check. The task started here is only consumed later, by checkForUpdates.
     */
    private void initUpdateManager() {

        updateManager = AppUpdateManagerFactory.create(this);

        // Requests the current update info.
        appUpdateInfoTask = updateManager.getAppUpdateInfo();
    }

    private void initViews() {
        pager = findViewById(R.id.pager);
        indicatorLayout = findViewById(R.id.indiactorlayout);

        // The pager is built before preferences is assigned below. setupIndicators only needs
        // pagerAdapter and indicatorLayout, so this order is safe as long as it stays that way.
        pagerAdapter = new ImagePagerAdapter(SplashScreen.this, pageImages);

        setupIndicators();
        AppUtils.saveDeviceId(this, getApplication());

        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        indicatorLayout.setVisibility(View.VISIBLE);

        preferences = PrefsManager.getInstance();
        // Empties the stored parent referral code before the deep link is read, so only a code
        // from this launch's link ends up stored.
        preferences.setParentRefCode("");

        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(this);
        remoteConfigManager.init();

        // Stays hidden until navigateNext decides that the user is not a logged-in manager.
        getStartedButton = findViewById(R.id.get_started_button);
    }

    /**
     * The immediate flow starts only when an update is available and allowed. The splash stays
     * open, so a failed or cancelled update comes back to it through onActivityResult.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // Request the update.
            try {
                // The result comes back to onActivityResult under updateRequestCode (101).
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // A launch failure is only logged; the deep-link path still calls navigateNext, so
                // startup carries on.
                e.printStackTrace();
            }
        }
    }

    private void onInstallStatus(InstallState state) {
        // Every other status, such as downloading or failed, is ignored here.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(this, "Update successful", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveFcmToken(String newToken) {
        try {
            System.out.println("newToken received");
            // An empty token is skipped, and a null token throws on length() and is swallowed by
            // the catch, so neither is stored.
            if (newToken.length() > 0) {
                PrefsManager.getInstance().setFirebaseRegToken(newToken);

                AnalyticsManager.getInstance(this).setPushToken(newToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode) {
            // A cancelled or failed immediate update is only logged. The flow is not restarted and
            // the screen goes on as before.
            if (resultCode != RESULT_OK) {
                Log.e("error", "Update flow failed! Result code: " + resultCode);
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Must come before content is set; asking for a window feature after setContentView throws
        // an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        // Runtime permission prompts exist only from API 23; older devices grant the listed
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!AppUtils.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
            }
        }
        // Runs only when no ID is stored yet. The lookup happens on a background thread, so the ID
        // may not be saved by the time the rest of onCreate runs.
        if (PrefsManager.getInstance().getAdvertisingId().length() == 0)
            fetchAdvertisingId();

        AnalyticsManager.getInstance(this).logEvent("splashscreen");
        // Must come before checkForUpdates, because the deep-link callbacks started there use
        // preferences and getStartedButton, which are set in initViews.
        initViews();

        initUpdateManager();

        checkForUpdates();

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show());

        findViewById(R.id.know_more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Fetches a token only when none is stored; the success listener is tied to this activity,
        // so it stops firing once the activity stops.
        if (PrefsManager.getInstance().getFirebaseRegToken().length() == 0) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, newToken -> saveFcmToken(newToken));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        updateManager.unregisterListener(installStateListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            // 1 is the value of permissionRequestCode. Each result triggers another check, so with
            // permissions still denied there are at most four prompts in all: the first from
            // onCreate plus three repeats while permissionAttempts goes from 0 to 3.
            case 1:
                requestPermissionsIfNeeded();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onResume() {

        super.onResume();

        try {

            // Registration also happens in onStart, so a normal launch passes through both before
            // onPause unregisters.
            updateManager.registerListener(installStateListener);

            // Queries fresh info on each resume, so a download that finished while the app was in
            // the background is still reported.
            updateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> onUpdateResumed(appUpdateInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {

            updateManager.registerListener(installStateListener);

            updateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> onUpdateStarted(appUpdateInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdateResumed(AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(this, "Update successful", Toast.LENGTH_SHORT).show();
        }
    }

    private void onUpdateStarted(AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(this, "Update successful", Toast.LENGTH_SHORT).show();
        }
    }

    private void openPlayStore(DialogInterface dialog, int whichButton) {

        // Without a network nothing opens. The dialog's positive button has already closed it, and
        // the user stays on the splash.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            // The market scheme opens the store app; when no app handles it, the catch falls back
            // to the web page for the same package.
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        }
    }

    private void navigateNext() {
        // A mandatory update takes priority and ends navigation here, so neither MainScreen nor
        // the get-started button is reached.
        if (handleForceUpdate())
            return;

        if (preferences.isManagerLogin()) {
            Intent intent = new Intent(SplashScreen.this, MainScreen.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from MainScreen does not
            // return here.
            finish();
        } else {
            getStartedButton.setVisibility(View.VISIBLE);
        }

    }

    private void showUpdateDialog() {
        try {

            // Checked before building and again before show, because showing a dialog on a closing
            // activity throws a window error, which the catches would swallow.
            if (!isFinishing()) {
                // Non-cancelable with only a positive button, so Back cannot dismiss it and the
                // user's only way forward is the store.
                Dialog dialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.update).toUpperCase())
                        .setMessage(R.string.update_to_continue)
                        .setCancelable(false)
                        .setPositiveButton(R.string.update, (dialog1, whichButton) -> openPlayStore(dialog1, whichButton))
                        .create();
                try {
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
        }
    }

    private void requestPermissionsIfNeeded() {

        // Stops once permissions are granted or after three repeats, so a user who keeps denying
        // is not asked forever.
        if (!AppUtils.hasPermissions(this, permissions) && permissionAttempts < 3) {
            permissionAttempts++;
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    /**
     * Has the single-View signature a layout click handler needs, and logs "get_started" before
     * opening the phone-number screen.
     */
    public void openPhoneNumberScreen(View v) {
        Intent intent = new Intent(SplashScreen.this, PhoneNumberScreen.class);
        AnalyticsManager.getInstance(this).logEvent("get_started");
        startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clears every dot before marking the selected one, so exactly one dot is highlighted;
        // with one page, position is always 0.
        for (ImageView indicator : indicators) {
            indicator.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                    R.drawable.non_selected_indicator));
        }

        indicators[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.selected_indicator));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void checkForUpdates() {

        // Checks that an update is available. If so, launch the update request flow.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> startUpdateFlow(appUpdateInfo));

        handleDeepLink();
    }

    private void handleDeepLink() {

        // Both listeners are bound to this activity, so neither runs after the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            Log.d("refcode***", "step1 " + deepLink);
                            if (deepLink != null && deepLink.getQueryParameterNames() != null) {
                                if (deepLink.getQueryParameterNames() != null) {
                                    Log.d("deep link", String.valueOf(deepLink.getQueryParameter("code")));
                                    if (deepLink.getQueryParameterNames().contains("code")) {
                                        // For a link with a query such as code=ABC, "ABC" is
                                        // stored; a link without a code parameter leaves the
                                        // cleared value from initViews in place.
                                        preferences.setParentRefCode(deepLink.getQueryParameter("code"));
                                        Log.d("refcode***", preferences.getParentRefCode());
                                    }
                                }
                            }
                        }
                        // Runs with or without a link, and on failure too, so navigation always
                        // follows once the dynamic-link lookup completes.
                        navigateNext();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        navigateNext();
                    }
                });
    }

    public void fetchAdvertisingId() {
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread, so the lookup runs
            // on a new plain thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());

                        String advertisingId = null;
                        if (adInfo != null) {
                            advertisingId = adInfo.getId();
                        }
                        // A null info result stores null. When an exception is thrown nothing is
                        // stored, so the next launch finds no ID and tries again.
                        PrefsManager.getInstance().setAdvertisingId(advertisingId);
                    } catch (IOException | GooglePlayServicesRepairableException
                            | GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

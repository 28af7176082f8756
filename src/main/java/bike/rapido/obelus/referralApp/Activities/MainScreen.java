/*
 * Home screen for a logged-in manager. onCreate injects dependencies and sends users without a
 * manager login to PhoneNumberScreen, then builds the toolbar, the navigation drawer and the
 * day-wise status fragment, and asks for notification permission. Drawer items open the dashboard
 * or earnings screens, dial support, send email or log out, and every selection closes the drawer.
 * Onboarding runs through two bottom sheets: showOnboardingDialog opens MobileNumberSheet, and the
 * OnboardingListener callbacks open OtpVerificationSheet and finally replace this screen with
 * CaptainDetailsActivity. onResume refreshes prefs and copies the manager session token into the
 * general session token.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import bike.rapido.obelus.R;
import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.callback.OnboardingListener;
import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet;
import bike.rapido.obelus.referralApp.bottomsheet.MobileNumberSheet;
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel;
import bike.rapido.obelus.referralApp.filters.MainScreenFragment;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.referralApp.util.RemoteConfigManager;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;
import bike.rapido.obelus.referralApp.v2.ui.searchcaptain.ui.activities.SearchCaptainActivity;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactory;
import bike.rapido.obelus.util.ViewUtils;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import kotlin.Unit;

public class MainScreen extends AppCompatActivity implements OnboardingListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Extra names under which onCaptainVerified hands the captain to CaptainDetailsActivity, so
     * the sending and receiving sides must use the same strings.
     */
    private static String captainIdKey = "captainId";
    private static String captainNameKey = "captainName";

    Button onboardButton;
    NavigationView navigationView;

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelFactory viewModelFactory;
    private CaptainDetailsViewModel viewModel;
    PrefsManager prefs;

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
     * request. Request code 103 has no branch in onRequestPermissionsResult, so its result only
     * reaches the superclass.
     */
    private void  requestNotificationPermission() {
        if(android.os.Build.VERSION.SDK_INT >= 33) {
            if(ContextCompat.checkSelfPermission ( this, Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS },
                        103 );
            }
        }
    }

    /**
     * Runs on every creation, so the drawer always starts without nav_pm_dashboard.
     * onNavigationItemSelected still handles that id if the item is shown again.
     */
    private void setupNavigationView() {
        navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        MenuItem menuItem = menu.findItem(R.id.nav_pm_dashboard);
        //Default Visibility will be set to false
        menuItem.setVisible(false);
    }

    /**
     * An empty token is ignored. Any exception, including a null token failing length(), is
     * printed here instead of escaping into the Firebase success listener.
     */
    private void saveToken(String newToken) {
        try {
            if (newToken.length()>0) {
                prefs.setFirebaseRegToken(newToken);
                AnalyticsManager.getInstance(this).setPushToken(newToken);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    private void openDrawer(DrawerLayout drawer, View v) {
        drawer.openDrawer(GravityCompat.START);
        AnalyticsManager.getInstance(this).trackEvent("clicked_on_hamburger");
    }

    private Unit startOnboarding() {
        showOnboardingDialog();
        return null;
    }

    /**
     * Observer for the view model's error LiveData. Null or empty messages are dropped, and a
     * failure while showing the toast is reported to Crashlytics instead of crashing the screen.
     */
    private void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                AppUtils.showShortToast(this, message);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * attempt starts at 0, and an attempt above 4 returns without dialing. Without CALL_PHONE the
     * permission is requested once, and onRequestPermissionsResult dials when it is granted.
     */
    private void dialPhone(String phone, int attempt) {
        // Gives up after a few permission checks
        if(attempt>4) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 110);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE is checked first. A null phone would become the uri "tel:null".
            callIntent.setData(Uri.parse("tel:" + phone));
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 110 with the first result granted leads to dialing, and it rereads the
        // support number from prefs with attempt 0. A denied request therefore ends the flow
        // silently.
        if (requestCode == 110 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialPhone(prefs.getSupportContactNumber(), 0);
        }
    }

    /**
     * Restricts the send intent to one mail app by package and shows it through a chooser. If no
     * activity can handle it, ActivityNotFoundException is caught and a short toast is shown. Only
     * the recipient is set; there is no subject or body.
     */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"helpdesk@fleet-app.example"});
        try {
            emailIntent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(emailIntent, ""));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Gmail not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * replace discards whatever fragment is already in frameLayout, so calling this again swaps in
     * a fresh MainScreenFragment instead of stacking a second one.
     */
    private void showDayWiseStatus() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, MainScreenFragment.newInstance("dayWiseStatus"));
        fragmentTransaction.commit();
    }

    /**
     * Using this activity as the LifecycleOwner means errors reach showErrorMessage only while the
     * activity is started, and the observer is removed when it is destroyed.
     */
    private void observeLiveData() {
        viewModel.getErrorMessage().observe(this, this::showErrorMessage);
    }

    /**
     * OnboardingListener callback. It passes the captain id and name under the two static keys and
     * finishes this screen, so going back from the details screen does not return here.
     */
    @Override
    public void onCaptainVerified(String captainId, String captainName) {
        Intent mainIntent = new Intent(this, CaptainDetailsActivity.class);
        mainIntent.putExtra(captainIdKey, captainId);
        mainIntent.putExtra(captainNameKey, captainName);
        startActivity(mainIntent);
        finish();
    }

    /**
     * A new MobileNumberSheet is created on every call, so isAdded is false and the sheet is
     * always shown. setCancelable(false) stops back presses and outside taps from dismissing it.
     */
    public void showOnboardingDialog() {
        AnalyticsManager.getInstance(this).trackEvent("clicked_onboard_cap");
        MobileNumberSheet phoneSheet = new MobileNumberSheet();
        phoneSheet.setCancelable(false);
        if (!phoneSheet.isAdded())
            phoneSheet.show(getSupportFragmentManager(), phoneSheet.getTag());
    }

    /**
     * Items whose branches are empty do nothing but still close the drawer. Returning true marks
     * the tapped item as selected in the NavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_wallet)
        {

        }
        else if (id == R.id.nav_leaderboard)
        {

        }
        else if (id == R.id.nav_pm_dashboard)
        {
            startActivity(new Intent (this, ManagerDashboardActivity.class));

        }
        else if (id == R.id.nav_earnings)
        {
            startActivity(new Intent (this, EarningsActivity.class));
        }
        else if (id == R.id.nav_captains) {

        } else if (id == R.id.nav_refer_earn) {

        } else if (id == R.id.nav_tracker) {

        } else if (id == R.id.nav_support) {
            AnalyticsManager.getInstance(this).trackEvent("clicked_support");
            // Dials only when the stored support number is longer than two characters, which skips
            // empty or very short values.
            if (prefs.getSupportContactNumber().length() > 2) {
                dialPhone(prefs.getSupportContactNumber(), 0);
            }
        } else if (id == R.id.nav_logout) {
            AnalyticsManager.getInstance(this).trackEvent("clicked_logout");
            AppUtils.logout(this, this);
        }
        else if(id == R.id.zendesk_faq)
        {

        }
        else if (id == R.id.nav_email) {
            AnalyticsManager.getInstance(this).trackEvent("clicked_Email");
            sendEmail();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back first closes an open drawer, and leaves the screen only when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure here is recorded and swallowed, so onCreate carries on. prefs is read below
        // before onResume assigns it, and viewModelFactory is read too, so both depend on this
        // injection having set them.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if(!prefs.isManagerLogin()) {
            Intent intent = new Intent(this, PhoneNumberScreen.class);
            startActivity(intent);
            finish();

        }

        setContentView(R.layout.activity_main_screen);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CaptainDetailsViewModel.class);
        AnalyticsManager.getInstance(RapidoManager.getInstance()).trackEvent("homeScreen");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        onboardButton = findViewById(R.id.b_onboard_captain);
        RemoteConfigManager
                .getInstance(this)
                .init();
        AnalyticsManager.getInstance(this).pushCaptainProfile();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerLayout = navigationView.getHeaderView(0);
        TextView navName = headerLayout.findViewById(R.id.nav_header_name_tv);
        TextView navMob = headerLayout.findViewById(R.id.nav_header_mobile_no_tv);
        // Clears any stored parent referral code every time this screen is created.
        prefs.setParentRefCode("");
        // Fetches a token only when none is stored. The success listener is bound to this
        // activity, so it is dropped if the activity stops first; otherwise saveToken persists the
        // result.
        if (prefs.getFirebaseRegToken().length() == 0) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, newToken -> saveToken(newToken));
        }
        TextView helloUserTextView  = findViewById(R.id.hello_user);
        // hello_user is used as a format string, with the manager name passed as its argument.
        helloUserTextView.setText(String.format(getString(R.string.hello_user),prefs.getManagerName()));
        navName.setText(prefs.getManagerName());
        navMob.setText("+91 "+ prefs.getManagerMobileNumber());
        toolbar.setNavigationOnClickListener(v -> openDrawer(drawer, v));
        observeLiveData();
        setupNavigationView();
        ViewUtils.setClickListener(onboardButton, new OnboardClickAction(this));
        showDayWiseStatus();
        requestNotificationPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_screen, menu);
        // Visibility of the first inflated item follows isSearchAutoCaptainRole, so this depends
        // on the order of items in main_screen.
        menu.getItem(0).setVisible(prefs.isSearchAutoCaptainRole());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchCaptainActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume ( )
    {
        super.onResume();
        // Reassigns prefs from the singleton on every resume. When the manager session token is
        // non-null and longer than two characters, it is copied into the general session token.
        prefs = PrefsManager.getInstance();
        if(prefs.getManagerSessionToken() != null ) {
            if (prefs.getManagerSessionToken().length() > 2)
                prefs.setSessionToken(prefs.getManagerSessionToken());
        }
    }

    /**
     * Builds a new OtpVerificationSheet on each call and passes otpArguments to it.
     */
    @Override
    public void onOtpSent(Bundle otpArguments) {
        OtpVerificationSheet phoneSheet = new OtpVerificationSheet();
        phoneSheet.setArguments(otpArguments);
        phoneSheet.setCancelable(false);
        if (!phoneSheet.isAdded())
            phoneSheet.show(getSupportFragmentManager(), phoneSheet.getTag());
    }

    /**
     * Public entry that opens the onboarding sheet through startOnboarding; its Unit result is
     * returned as null.
     */
    public Unit startOnboardingResult() {
        startOnboarding();
        return null;
    }
}

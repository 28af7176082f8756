/*
 * Lets a manager share their referral code as an invite link, either through a share chooser or as
 * a prefilled SMS to a typed phone number. onCreate inflates the layout, then setupViews reads
 * prefs and shows or hides the code, and bindListeners wires the clicks. Both click paths call
 * createInviteLink, which builds a short Firebase dynamic link once, caches it in dynamicLink and
 * hands it to dispatchShare. dispatchShare picks the SMS or chooser route by the linkType string.
 * Clicks arrive as RxBinding streams collected in a CompositeDisposable.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import bike.rapido.obelus.R;
import bike.rapido.obelus.ShareIntentAppReceiver;
import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

public class ManagerDashboardActivity extends AppCompatActivity {
    PrefsManager prefs;
    LinearLayout inviteLayout;
    TextView referralLabel;
    TextView referralCodeView;
    TextView totalCountView;
    Gson gson;
    ImageView smsButton;
    TextInputEditText phoneInput;
    /**
     * Cached short link. Once set, later share or SMS clicks reuse it for the life of this
     * activity instance instead of building a new one.
     */
    String dynamicLink;
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * With no cached link, the short link is built asynchronously. The completion listener, bound
     * to this activity, caches and dispatches it on success, and the failure listener shows a
     * toast. Two fast clicks before completion can each start a build.
     */
    private void createInviteLink(String linkType) {
        if (dynamicLink != null && !dynamicLink.isEmpty()) {
            dispatchShare(linkType, dynamicLink);
            return;
        }
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.referral-hub.example/pmreferal?code=" + prefs.getManagerReferralCode()))
                .setDomainUriPrefix("https://links.referral-hub.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("bike.rapido.obelus").build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, task -> onDynamicLinkCreated(linkType, task))
                .addOnFailureListener(e -> Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());

    }

    /**
     * Must run before bindListeners, which subscribes to the views looked up here. The label and
     * code are shown only when a referral code is stored; a null or empty code hides both.
     */
    private void setupViews() {
        gson = new Gson();
        inviteLayout = findViewById(R.id.ll_invite);
        referralCodeView = findViewById(R.id.managerReferralCode);
        referralLabel = findViewById(R.id.textView4);
        totalCountView = findViewById(R.id.totalCountTV);
        phoneInput = findViewById(R.id.et_invite_phone);
        smsButton = findViewById(R.id.iv_send_sms);
        prefs = PrefsManager.getInstance();
        if(!TextUtils.isEmpty(prefs.getManagerReferralCode())) {
            referralLabel.setVisibility(View.VISIBLE);
            referralCodeView.setVisibility(View.VISIBLE);

            referralCodeView.setText(prefs.getManagerReferralCode());
        } else {
            referralLabel.setVisibility(View.GONE);
            referralCodeView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on a successful task whose result and short link are non-null. Other outcomes fall
     * through here with nothing shown, since only the failure listener reports errors.
     */
    private void onDynamicLinkCreated(String linkType, Task<ShortDynamicLink> shortLinkTask) {
        if (shortLinkTask.isSuccessful() && shortLinkTask.getResult() != null && shortLinkTask
                .getResult()
                .getShortLink() != null) {
            dynamicLink = shortLinkTask.getResult().getShortLink().toString();
            dispatchShare(linkType, dynamicLink);
        }
    }

    private void onShareClicked(Object event) throws Exception {
        AnalyticsManager.getInstance(RapidoManager.getInstance()).trackEvent("invite_code");
        createInviteLink("SHARE");
    }

    /**
     * Both handlers log the same invite_code event. This one also requires phoneInput to hold at
     * least ten characters; for example, nine digits shows "Enter 10 digits" and no link is built.
     */
    private void onSmsClicked(Object event) throws Exception {
        AnalyticsManager.getInstance(RapidoManager.getInstance()).trackEvent("invite_code");
        if (phoneInput.length() < 10) {
            Toast.makeText(this, "Enter 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        createInviteLink("SMS");
    }

    private void bindListeners() {
        disposables.add(RxView.clicks(inviteLayout).subscribe(this::onShareClicked));

        disposables.add(RxView.clicks(smsButton).subscribe(this::onSmsClicked));

        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Dims the send icon below ten characters and makes it fully opaque at ten or
                // more, matching the check in onSmsClicked. Length counts characters, not only
                // digits.
                if (phoneInput.length() < 10) {
                    smsButton.setAlpha(0.38f);
                } else {
                    smsButton.setAlpha(1f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

    }

    private void shareInviteViaApps(String link) {
        String message = "Hey, You want to earn some extra money? Try the Velomax Crew Lead App, Get registered and start earning by using my referral code '"+prefs.getManagerReferralCode()+"' to signup. Download the app at " + link;
        Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
        myIntent.setType("text/plain");
        myIntent.putExtra(Intent.EXTRA_TEXT, message);
        Intent intent = new Intent(this, ShareIntentAppReceiver.class);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is added only from API 23, where it exists. From API 22 the broadcast's
        // IntentSender is passed to createChooser, so ShareIntentAppReceiver is told which app the
        // user chose.
        if (android.os.Build.VERSION.SDK_INT >= 23)
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (android.os.Build.VERSION.SDK_INT >= 22) {
            startActivity(Intent.createChooser(myIntent, "SHARE with:", pendingIntent.getIntentSender()));
        } else {
            startActivity(Intent.createChooser(myIntent, "SHARE with:"));
        }
    }

    /**
     * Any linkType other than "SMS", including "SHARE", goes to the share chooser.
     */
    private void dispatchShare(String linkType, String link) {
        if ("SMS".equals(linkType)) {
            sendInviteSms(link);
        } else
            shareInviteViaApps(link);
    }

    /**
     * Builds the same message text as shareInviteViaApps, so wording changes must be made in both
     * places. The typed number gets "+91" prepended, and the intent opens an SMS app prefilled
     * with number and text.
     */
    private void sendInviteSms(String link) {
        String message = "Hey, You want to earn some extra money? Try the Velomax Crew Lead App, Get registered and start earning by using my referral code '"+prefs.getManagerReferralCode()+"' to signup. Download the app at " + link;
        String phoneNumber = "+91" + phoneInput.getText();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("address", phoneNumber);
        sendIntent.putExtra("sms_body", message);
        startActivity(sendIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar( ).setDisplayHomeAsUpEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setupViews();
        bindListeners();
    }

    /**
     * The up arrow acts as back; every other item returns false for default handling.
     */
    @Override
    public boolean onOptionsItemSelected ( MenuItem item )
    {
        int id = item.getItemId();

        if ( id == android.R.id.home )
        {
            onBackPressed();
            return true;
        }

        return false;
    }
}

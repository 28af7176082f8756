/*
 * Static helpers for the app: device identity and DeviceInfo built from telephony data and
 * PrefsManager, progress dialogs, toasts, date text, gender mapping, input checks, location
 * saving, permission and connectivity checks, and logout. Several helpers call
 * PrefsManager.getInstance(), so PrefsManager.init must have run first. None of the helpers keep
 * state of their own.
 */
package bike.rapido.obelus.referralApp.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import bike.rapido.obelus.referralApp.Activities.SplashScreen;
import bike.rapido.obelus.referralApp.common.DeviceInfo;
import bike.rapido.obelus.referralApp.retrofit.captainInfo.Gender;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Contains miscellaneous util functions
 */


public class AppUtils {


    /**
     * Returns null without READ_PHONE_STATE, so callers must handle null. The network type is the
     * numeric TelephonyManager constant as text, for example 13 becomes "13". The token is
     * whatever was last saved, or "" if none was.
     */
    @SuppressLint("HardwareIds")
    public static DeviceInfo getDeviceInfo(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED)
            return null;

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return new DeviceInfo(PrefsManager.getInstance().getDeviceId(),
                getPlatformId()
                , String.valueOf(manager.getNetworkType()),
                manager.getNetworkOperatorName(), Build.MANUFACTURER, Build.MODEL,PrefsManager.getInstance().getFirebaseRegToken());
    }
    /**
     * A null or hidden dialog is a no-op; exceptions from dismiss are printed and swallowed.
     */
    public static void dismissDialog(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context){
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Passes to logTagged, which discards it, so nothing is logged.
     */
    public static void logDebug(String msg) {
        logTagged("com.example.rider",msg);
    }

    // Logging is switched off; messages are discarded.
    public static void logTagged(String tag, String msg) {
    }
    public static void showShortToast(Context context,String msg){
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context,String msg){
        Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the default locale, so digits and separators follow the device settings.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns without storing anything when the permission is missing. ANDROID_ID is used only
     * when getDeviceId throws; if it returns null, null is stored.
     */
    @SuppressLint("HardwareIds")
    public static void saveDeviceId(Context context, Application application) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        PrefsManager prefsManager = PrefsManager.getInstance();
        String deviceId = null;
        try {
            if (telephonyManager.getDeviceId() != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch(Exception e){
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        prefsManager.setDeviceId(deviceId);

    }
    /**
     * Uses the default locale and time zone, so the same millis can give a different day on
     * another device.
     */
    public static String formatDate(long millis) {
        Date date = new Date(millis);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Fixed value passed as appId in getDeviceInfo.
     */
    public static String getPlatformId() {
        return "6";
    }
    /**
     * Position 1 gives FEMALE and 2 gives OTHER; any other value, including 0 or a negative
     * number, gives MALE. For 0 to 2 this is the inverse of getGenderIndex.
     */
    public static String getGenderName(int position) {
        String gender;
        switch (position) {
            case 1:
                gender = Gender.FEMALE.name();
                break;
            case 2:
                gender = Gender.OTHER.name();
                break;
            default:
                gender = Gender.MALE.name();
                break;
        }
        return gender;
    }


    /**
     * The match ignores case, and any unmatched text returns 2; a null argument throws
     * NullPointerException.
     */
    public static int getGenderIndex(String gender) {
        if (gender.equalsIgnoreCase(Gender.MALE.name())) {
            return 0;
        } else if (gender.equalsIgnoreCase(Gender.FEMALE.name()))
            return 1;
        else
            return 2;
    }

    /**
     * Accepts only ASCII letters and digits, at least 6 of them: "abc123" passes, "abc12" fails.
     */
    public static boolean isAlphanumericMinLength(CharSequence target) {
        return target.toString().matches("[a-zA-Z0-9]*") && target.length() > 5;
    }

    /**
     * Non-empty ASCII letters and digits only; "ab-1" fails on the hyphen.
     */
    public static boolean isAlphanumeric(CharSequence target) {
        return target.toString().matches("[a-zA-Z0-9]*") && target.length()!=0;
    }

    /**
     * Needs exactly ten digits with the first from 2 to 9: "9000000000" passes, "1000000000"
     * fails.
     */
    public static boolean isValidPhone(String target) {
        return target.length() == 10 && target.matches("^[2-9][0-9]{9}$");
    }

    /**
     * A zero in either coordinate rejects the pair and stores nothing. A null argument throws when
     * it is unboxed. Values are stored as Double.toString text.
     */
    public static boolean saveLocation(Double lat, Double lon) {
        if (lat != 0 && lon != 0) {
            PrefsManager.getInstance().setCurrentLatitude(lat.toString());
            PrefsManager.getInstance().setCurrentLongitude(lon.toString());
            return true;
        }
        return false;
    }

    /**
     * Returns true when context or permissions is null, or when the array is empty; otherwise it
     * returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Not cancelable, so the back key does not dismiss it; callers must dismiss it themselves.
     */
    public static ProgressDialog createProgressDialog(Activity owner, String message) {
        ProgressDialog progressDialog = new ProgressDialog(owner);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * Skips showing while the activity is finishing, since showing a dialog on a closing window
     * can fail.
     */
    public static void showDialogIfActive(Activity activity, ProgressDialog progressDialog) {
        if (!activity.isFinishing()) {
            showDialog(progressDialog);
        }
    }

    public static void showDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Returns false when there is no manager, no active network or an exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkConnected = false;
        try {

            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm!=null){
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if(ni!=null){
                    if (ni.isConnected())
                        isNetworkConnected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetworkConnected;
    }

    /**
     * setManagerLogin commits first, then clear removes every key, that one included. The flags
     * start SplashScreen as a fresh task and drop the back stack; NEW_TASK lets a non-activity
     * context start it.
     */
    public static void logout(Context context,Activity activity){
        PrefsManager prefsManager = PrefsManager.getInstance();
        prefsManager.setManagerLogin(false);
        prefsManager.clear();
        Intent intent = new Intent(context, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if(activity!= null){
            activity.finish();
        }
    }

}

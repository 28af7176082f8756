package bike.rapido.obelus.referralApp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * All the persistent data is stored here in this class
 */
public class PrefsManager {

    /**
     * getInstance returns null until init has run, and every init replaces the instance.
     */
    private static PrefsManager instance;
    /**
     * A single editor is reused by all setters. Setters using commit write synchronously on the
     * calling thread; those using apply write in the background. Either call persists every
     * pending edit on this editor.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;
    private Gson gson;


    private PrefsManager(Context context) {
        // All values live in this private file, so renaming it loses everything stored.
        this.preferences = context.getSharedPreferences("com.rapido.manager", Context.MODE_PRIVATE);
        gson = new Gson();
        this.editor = this.preferences.edit();
        this.editor.apply();
    }

    public static void init(Context context) {
        instance = new PrefsManager(context);
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    public boolean isManagerLogin() {
        return this.preferences.getBoolean("managerLogin", false);
    }

    public boolean isSearchAutoCaptainRole() {
        return this.preferences.getBoolean("searchAutoCaptainRole", false);
    }

    public void setAadharPicUrl(String str) {
        this.editor.putString("aadharPicUrl", str);
        this.editor.commit();

    }
    /**
     * String getters return an empty string when the key is absent.
     */
    public String getAadharPicUrl() {
        return this.preferences.getString("aadharPicUrl", "");
    }

    public void setAdvertisingId(String str) {
        this.editor.putString("advertisingId", str);
        this.editor.commit();
    }

    public String getAdvertisingId() {
        return this.preferences.getString("advertisingId", "");
    }

    public String getCaptainCities() {
        // When nothing is stored, a comma-separated city list is returned, so callers get values
        // even before setCaptainCities runs.
        return this.preferences.getString("captainCities", "Banglore,Hyderabad,Mysore,Gurugram");
    }

    public String getCaptainUserId() {
        return this.preferences.getString("captainUserId", "");
    }
    public String getCurrentLatitude() {
        // Coordinates are kept as strings, and fixed defaults are returned until the setters run.
        return this.preferences.getString("currentLatitude", "12.907788123");
    }

    public void setDeviceId(String str) {
        this.editor.putString("device_id", str);
        this.editor.apply();
    }

    public String getCurrentLongitude() {
        return this.preferences.getString("currentLongitude", "77.632417123");
    }

    public String getDeviceId() {
        return this.preferences.getString("device_id", "");
    }

    public void setReferralsEndTime(long endTime) {
        this.editor.putLong("referrals_end_time", endTime);
        this.editor.apply();
    }

    public long getReferralsEndTime() {
        // 0 means no end time has been stored.
        return this.preferences.getLong("referrals_end_time", 0L);
    }

    public String getFirebaseRegToken() {
        return this.preferences.getString("FirebaseRegToken", "");
    }

    public String getManagerAadharNumber() {
        return this.preferences.getString("managerAadharNumber", "");
    }

    public String getManagerMobileNumber() {
        return this.preferences.getString("managerMobileNumber", "");
    }

    public String getManagerName() {
        return this.preferences.getString("managerName", "");
    }

    public String getManagerReferralCode() {
        return this.preferences.getString("managerReferralCode", "");
    }

    public String getManagerSessionToken() {
        return this.preferences.getString("managerSessionToken", "");
    }

    public void setFirebaseRegToken(String str) {
        this.editor.putString("FirebaseRegToken", str);
        this.editor.commit();
    }

    public boolean isMandatoryUpdate() {
        return preferences.getBoolean("mandatory_update",false);
    }

    public void setSearchAutoCaptainRole(boolean searchAutoCaptainRole) {
        this.editor.putBoolean("searchAutoCaptainRole", searchAutoCaptainRole);
        this.editor.commit();
    }

    public String getParentRefCode() {
        return this.preferences.getString("parentRefCode", "");
    }

    public String getPhotofilePath() {
        return this.preferences.getString("photofilePath", "");
    }

    public long getRegisteredDate() {
        return this.preferences.getLong("registeredDate", 0);
    }

    public String getSessionToken() {
        return this.preferences.getString("sessionToken", "");
    }

    public long getReferralsStartTime() {
        return this.preferences.getLong("referrals_start_time", 0);
    }

    public String getSupportContactNumber() {
        return this.preferences.getString("supportContactNumber", "");
    }

    public String getTncLink() {
        return this.preferences.getString("tncLink", "");
    }
    public void setManagerAadharNumber(String str) {
        this.editor.putString("managerAadharNumber", str);
        this.editor.commit();
    }

    public void setManagerLogin(Boolean bool) {
        this.editor.putBoolean("managerLogin", bool);
        this.editor.commit();
    }

    public void setManagerMobileNumber(String str) {
        this.editor.putString("managerMobileNumber", str);
        this.editor.commit();
    }

    public void setManagerName(String str) {
        this.editor.putString("managerName", str);
        this.editor.commit();
    }

    public void setManagerReferralCode(String str) {
        this.editor.putString("managerReferralCode", str);
        this.editor.commit();
    }

    public void setManagerSessionToken(String str) {
        this.editor.putString("managerSessionToken", str);
        this.editor.commit();
    }

    public void setMandatoryUpdate(boolean value) {
        this.editor.putBoolean("mandatory_update", value);
        this.editor.apply();
    }

    public int getMandatoryUpdateVersion() {
        // Stored as a string and parsed on read, with 1039 used when absent. A non-numeric stored
        // value makes parseInt throw NumberFormatException.
        return Integer.parseInt(preferences.getString("mandatory_update_version",String.valueOf(1039)));
    }

    public void setMandatoryUpdateVersion(String versionCode) {
        this.editor.putString("mandatory_update_version", versionCode);
        this.editor.apply();

    }

    public void setParentRefCode(String str) {
        this.editor.putString("parentRefCode", str);
        this.editor.commit();
    }

    public void setPhotofilePath(String str) {
        this.editor.putString("photofilePath", str);
        this.editor.apply();
    }


    public String getUserId() {
        return this.preferences.getString("userId", "");
    }

    public void setUserId(String str) {
        this.editor.putString("userId", str);
        this.editor.commit();
    }

    public void setCaptainCities(String str) {
        this.editor.putString("captainCities", str);
        this.editor.commit();

    }

    public void setCurrentLatitude(String str) {
        this.editor.putString("currentLatitude", str);
        this.editor.commit();

    }

    public void setCurrentLongitude(String str) {
        this.editor.putString("currentLongitude", str);
        this.editor.commit();

    }

    public void setReferralMessage(String str) {
        this.editor.putString("referralMessage", str);
        this.editor.commit();

    }

    public void setRegisteredDate(long j) {
        this.editor.putLong("registeredDate", j);
        this.editor.commit();

    }

    public void setSessionToken(String str) {
        this.editor.putString("sessionToken", str);
        this.editor.apply();

    }

    public void setReferralsStartTime(long startTime) {
        this.editor.putLong("referrals_start_time", startTime);
        this.editor.apply();

    }

    public void setSupportContactNumber(String str) {
        this.editor.putString("supportContactNumber", str);
        this.editor.commit();
    }

    /**
     * Removes every key, including the Firebase token and device_id, and the change is written
     * asynchronously.
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }

    public void setTncLink(String tncLink) {
        this.editor.putString("tncLink", tncLink);
        this.editor.commit();
    }
}

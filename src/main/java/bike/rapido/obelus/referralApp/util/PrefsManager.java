/*
 * Process-wide singleton over one private SharedPreferences file, with a getter and setter for
 * each key. init must run before getInstance, which otherwise returns null; each init replaces the
 * instance. Every setter reuses the single Editor made in the constructor: some save with commit
 * (synchronous) and others with apply (asynchronous). Getters return a default when a key is
 * absent, mostly "", 0 or false.
 */
package bike.rapido.obelus.referralApp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * All the persistent data is stored here in this class
 */
public class PrefsManager {

    private static PrefsManager instance;
    /**
     * Shared by every setter, so a commit or apply in one setter also saves anything still pending
     * on it from another.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;
    private Gson gson;


    private PrefsManager(Context context) {
        this.preferences = context.getSharedPreferences("com.rapido.manager", Context.MODE_PRIVATE);
        gson = new Gson();
        this.editor = this.preferences.edit();
        this.editor.apply();
    }

    /**
     * Each call builds a new instance over the same file; older references keep working on that
     * file.
     */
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

    public void setAadharPicUrl(String aadharPicUrl) {
        this.editor.putString("aadharPicUrl", aadharPicUrl);
        this.editor.commit();

    }
    public String getAadharPicUrl() {
        return this.preferences.getString("aadharPicUrl", "");
    }

    public void setAdvertisingId(String advertisingId) {
        this.editor.putString("advertisingId", advertisingId);
        this.editor.commit();
    }

    public String getAdvertisingId() {
        return this.preferences.getString("advertisingId", "");
    }

    /**
     * This comma-separated list is returned until a list is stored.
     */
    public String getCaptainCities() {
        return this.preferences.getString("captainCities", "Banglore,Hyderabad,Mysore,Gurugram");
    }

    public String getCaptainUserId() {
        return this.preferences.getString("captainUserId", "");
    }
    /**
     * Fixed coordinate text is returned until AppUtils.saveLocation stores a real value.
     */
    public String getCurrentLatitude() {
        return this.preferences.getString("currentLatitude", "12.907788123");
    }

    /**
     * apply updates the in-memory values at once, so getDeviceId sees the new id right away even
     * before the disk write.
     */
    public void setDeviceId(String deviceId) {
        this.editor.putString("device_id", deviceId);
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

    public void setFirebaseRegToken(String firebaseRegToken) {
        this.editor.putString("FirebaseRegToken", firebaseRegToken);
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
    public void setManagerAadharNumber(String managerAadharNumber) {
        this.editor.putString("managerAadharNumber", managerAadharNumber);
        this.editor.commit();
    }

    /**
     * A null Boolean throws NullPointerException on unboxing.
     */
    public void setManagerLogin(Boolean managerLogin) {
        this.editor.putBoolean("managerLogin", managerLogin);
        this.editor.commit();
    }

    public void setManagerMobileNumber(String managerMobileNumber) {
        this.editor.putString("managerMobileNumber", managerMobileNumber);
        this.editor.commit();
    }

    public void setManagerName(String managerName) {
        this.editor.putString("managerName", managerName);
        this.editor.commit();
    }

    public void setManagerReferralCode(String managerReferralCode) {
        this.editor.putString("managerReferralCode", managerReferralCode);
        this.editor.commit();
    }

    public void setManagerSessionToken(String managerSessionToken) {
        this.editor.putString("managerSessionToken", managerSessionToken);
        this.editor.commit();
    }

    public void setMandatoryUpdate(boolean value) {
        this.editor.putBoolean("mandatory_update", value);
        this.editor.apply();
    }

    /**
     * Stored as text and parsed on read, with 1039 as the default; stored text that is not a
     * number throws NumberFormatException.
     */
    public int getMandatoryUpdateVersion() {
        return Integer.parseInt(preferences.getString("mandatory_update_version",String.valueOf(1039)));
    }

    /**
     * Takes a String, so callers must pass digits for getMandatoryUpdateVersion to parse.
     */
    public void setMandatoryUpdateVersion(String versionCode) {
        this.editor.putString("mandatory_update_version", versionCode);
        this.editor.apply();

    }

    public void setParentRefCode(String parentRefCode) {
        this.editor.putString("parentRefCode", parentRefCode);
        this.editor.commit();
    }

    public void setPhotofilePath(String photofilePath) {
        this.editor.putString("photofilePath", photofilePath);
        this.editor.apply();
    }


    public String getUserId() {
        return this.preferences.getString("userId", "");
    }

    public void setUserId(String userId) {
        this.editor.putString("userId", userId);
        this.editor.commit();
    }

    public void setCaptainCities(String captainCities) {
        this.editor.putString("captainCities", captainCities);
        this.editor.commit();

    }

    public void setCurrentLatitude(String currentLatitude) {
        this.editor.putString("currentLatitude", currentLatitude);
        this.editor.commit();

    }

    public void setCurrentLongitude(String currentLongitude) {
        this.editor.putString("currentLongitude", currentLongitude);
        this.editor.commit();

    }

    public void setReferralMessage(String referralMessage) {
        this.editor.putString("referralMessage", referralMessage);
        this.editor.commit();

    }

    public void setRegisteredDate(long registeredDate) {
        this.editor.putLong("registeredDate", registeredDate);
        this.editor.commit();

    }

    public void setSessionToken(String sessionToken) {
        this.editor.putString("sessionToken", sessionToken);
        this.editor.apply();

    }

    public void setReferralsStartTime(long startTime) {
        this.editor.putLong("referrals_start_time", startTime);
        this.editor.apply();

    }

    public void setSupportContactNumber(String supportContactNumber) {
        this.editor.putString("supportContactNumber", supportContactNumber);
        this.editor.commit();
    }

    /**
     * Removes every key, so all getters return their defaults. The clear runs before any put left
     * pending on the shared editor, so such a put survives.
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

/*
 * Gson model of a captain's onboarding flags: profile picture, license, vehicle registration,
 * panAadhar, verified, activated and logged-in. Each is a boxed Boolean, so a flag absent from the
 * JSON comes back as null rather than false.
 */
package bike.rapido.obelus.referralApp.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaptainStatuses {

    @Expose
    @SerializedName("profilePic")
    private Boolean profilePic;
    @Expose
    @SerializedName("license")
    private Boolean license;
    @Expose
    @SerializedName("vehicleRegistration")
    private Boolean vehicleRegistration;
    @Expose
    @SerializedName("panAadhar")
    private Boolean panAadhar;
    @Expose
    @SerializedName("verified")
    private Boolean verified;
    @Expose
    @SerializedName("activated")
    private Boolean activated;
    @Expose
    @SerializedName("loggedIn")
    private Boolean loggedIn;

    /**
     * Unboxing a null returned from any getter here into a boolean throws NullPointerException.
     */
    public Boolean getActivated() {
        return activated;
    }

    public Boolean getLicense() {
        return license;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public Boolean getPanAadhar() {
        return panAadhar;
    }

    public Boolean getProfilePic() {
        return profilePic;
    }

    public Boolean getVehicleRegistration() {
        return vehicleRegistration;
    }

    public Boolean getVerified() {
        return verified;
    }
}

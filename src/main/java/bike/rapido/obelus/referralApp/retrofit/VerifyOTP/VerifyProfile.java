package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only some fields have getters, and the rest are parsed but cannot be read outside this class.
 */
public class VerifyProfile {


    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("mobileVerified")
    @Expose
    private Boolean mobileVerified;
    @SerializedName("detailsUpdated")
    @Expose
    private Boolean detailsUpdated;
    @SerializedName("_id")
    @Expose
    private String objectId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * This is a primitive long, so a missing or null value leaves 0.
     */
    @SerializedName("createdOn")
    @Expose
    private long createdOn;
    @SerializedName("roles")
    @Expose
    private List<String> roles;
    /**
     * This nested object is null when the key is absent.
     */
    @SerializedName("aadhaarPic")
    @Expose
    private VerificationLink aadhaarPic;

    /**
     * @return link and verification status of the aadhaar picture
     */
    public VerificationLink getAadhaarPic() {
        return aadhaarPic;
    }

    /**
     * @return time stamp for createdOn
     */
    public long getCreatedOn() {
        return createdOn;
    }

    /**
     * @return first name of user
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return mobile number of user
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @return list of roles for user
     */
    public List<String> getRoles() {
        return roles;
    }

}

package bike.rapido.obelus.referralApp.retrofit.SignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only createdOn and objectId have getters; the other fields are parsed but cannot be read outside
 * this class.
 */
public class SignUpProfile {

    /**
     * These Boolean wrappers stay null when a key is missing, which is distinct from false.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("roles")
    @Expose
    private List<String> roles;


    @SerializedName("mobileVerified")
    @Expose
    private Boolean mobileVerified;
    @SerializedName("emailVerified")
    @Expose
    private Boolean emailVerified;
    @SerializedName("detailsUpdated")
    @Expose
    private Boolean detailsUpdated;
    @SerializedName("passwordReset")
    @Expose
    private Boolean passwordReset;
    @SerializedName("hailingUser")
    @Expose
    private Boolean hailingUser;
    @SerializedName("cluster")
    @Expose
    private String cluster;

    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * The server key is "_id", and it is read here as objectId.
     */
    @SerializedName("_id")
    @Expose
    private String objectId;
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;
    /**
     * This is a primitive long, so a missing or null createdOn reads as 0, not null.
     */
    @SerializedName("createdOn")
    @Expose
    private long createdOn;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * @return user created on.
     */
    public long getCreatedOn() {
        return createdOn;
    }

    /**
     * @return object id for user.
     */

    public String getObjectId() {
        return objectId;
    }

}

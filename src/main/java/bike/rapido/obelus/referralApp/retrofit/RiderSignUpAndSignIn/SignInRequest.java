package bike.rapido.obelus.referralApp.retrofit.RiderSignUpAndSignIn;

import bike.rapido.obelus.referralApp.common.DeviceInfo;

import com.google.gson.annotations.SerializedName;

/**
 * There is no constructor or setter, so fields are filled only from this package or by reflection.
 */
public class SignInRequest {
    @SerializedName("mobile")
    String mobile;
    @SerializedName("password")
    String password;
    @SerializedName("firebaseToken")
    String firebaseToken;
    @SerializedName("smsHashCode")
    String smsHashCode;
    @SerializedName("deviceDetails")
    DeviceInfo deviceDetails;

    /**
     * This is a primitive, so Gson always writes it, as false when unset.
     */
    @SerializedName("signUp")
    private boolean signUp;
    @SerializedName("email")
    private String email;
    /**
     * This key is snake case, unlike every other key in this body.
     */
    @SerializedName("access_token")
    private String accessToken;
}

package bike.rapido.obelus.referralApp.retrofit.SignUp;

import bike.rapido.obelus.referralApp.common.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both fields are fixed in the constructor, since the class has no setters.
 */
public class SignUpRequest {
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("deviceDetails")
    @Expose
    private DeviceInfo deviceDetails;

    /**
     * <p>requestBody for user registration</p>
     *
     * @param mobile entered by user
     */
    public SignUpRequest(String mobile, DeviceInfo deviceDetails) {
        this.mobile = mobile;
        this.deviceDetails = deviceDetails;

    }

}

package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import bike.rapido.obelus.referralApp.common.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only otp is set at construction; mobile and deviceDetails stay null until their setters are
 * called.
 */
public class VerifyOtpRequest {


    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("deviceDetails")
    @Expose
    private DeviceInfo deviceDetails;

    /**
     * <p>Request to verify otp</p>
     *
     * @param otp otp entered
     */
    public VerifyOtpRequest(String otp) {
        this.otp = otp;
    }

    /**
     * Call this before sending, or deviceDetails is absent from the body.
     */
    public void setDeviceDetails(DeviceInfo deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

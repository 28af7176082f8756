/*
 * Request body pairing a mobile number with an OTP; both are set through setters and, under
 * default Gson settings, omitted while null.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("otp")
    private String otp;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}

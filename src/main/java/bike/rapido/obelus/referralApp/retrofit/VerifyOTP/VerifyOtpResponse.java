package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyOtpResponse {

    @SerializedName("info")
    @Expose
    private VerifyStatusInfo info;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("profile")
    @Expose
    private VerifyProfile profile;
    /**
     * With List<Object>, Gson builds untyped elements: objects become maps and numbers become
     * doubles.
     */
    @SerializedName("addresses")
    @Expose
    private List<Object> addresses;
    @SerializedName("roomId")
    @Expose
    private String roomId;
    @SerializedName("error")
    @Expose
    private String error;

    /**
     * @return error received for response
     */

    public String getError() {
        return error;
    }

    /**
     * @return info returns info objects for response
     */
    public VerifyStatusInfo getInfo() {
        return info;
    }

    /**
     * @return profile of user
     */
    public VerifyProfile getProfile() {
        return profile;
    }

    /**
     * @return token of user
     */
    public String getToken() {
        return token;
    }
}

package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status and message stay null when missing from the reply.
 */
public class VerifyStatusInfo {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * @return message of response
     */

    public String getMessage() {
        return message;
    }

    /**
     * @return status returns status for response
     */
    public String getStatus() {
        return status;
    }
}

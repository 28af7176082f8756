package bike.rapido.obelus.referralApp.retrofit.SignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both fields stay null when the server leaves the key out.
 */
public class SignUpInfo {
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

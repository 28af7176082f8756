/*
 * Gson envelope for API replies with status, message and a ReferralInfo result; only the result is
 * readable from outside the class.
 */
package bike.rapido.obelus.referralApp.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private ReferralInfo result;

    public ReferralInfo getResult() {
        return result;
    }
}

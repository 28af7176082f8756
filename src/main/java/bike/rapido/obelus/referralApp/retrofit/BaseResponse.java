/*
 * Gson model of the info block in server replies: message, status and numeric code, which
 * ApiRequest also fills by hand for failures.
 */
package bike.rapido.obelus.referralApp.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("code")
    private int code;


    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Case-insensitive match on status, so "SUCCESS" is true while a null status or ApiRequest's
     * "error" fallback is false.
     */
    public boolean isSuccess() {
        return getStatus() != null && "success".equalsIgnoreCase(getStatus());
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package bike.rapido.obelus.referralApp.retrofit.SignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * info, profile and error can each be null when the server omits them, so check before use.
 */
public class SignUpResponse {

    @SerializedName("info")
    @Expose
    private SignUpInfo info;

    @SerializedName("profile")
    @Expose
    private SignUpProfile profile;
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public SignUpInfo getInfo() {
        return info;
    }

    public SignUpProfile getProfile() { return profile; }
}

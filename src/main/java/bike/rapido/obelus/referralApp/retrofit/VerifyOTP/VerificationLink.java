package bike.rapido.obelus.referralApp.retrofit.VerifyOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationLink {

    @SerializedName("link")
    @Expose
    private String link;
    /**
     * verified has no getter, so only link can be read.
     */
    @SerializedName("verified")
    @Expose
    private Boolean verified;

    /**
     * @return link
     */
    public String getLink() {
        return link;
    }
}

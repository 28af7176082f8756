/*
 * Gson model for a referrer's code, share message and three counts: registered, activated and
 * first ride done. The counts are primitive ints, so missing keys read as 0 rather than null;
 * referralMessage has no getter.
 */
package bike.rapido.obelus.referralApp.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralInfo implements Serializable {

    @Expose
    @SerializedName("referralCode")
    private String referralCode;

    @Expose
    @SerializedName("referralMessage")
    private String referralMessage;

    @Expose
    @SerializedName("registered")
    private int registered;

    @Expose
    @SerializedName("activated")
    private int activated;

    @Expose
    @SerializedName("firstRideDone")
    private int firstRideDone;

    public int getActivated() {
        return activated;
    }

    public int getFirstRideDone() {
        return firstRideDone;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getRegistered() {
        return registered;
    }
}

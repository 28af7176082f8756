/*
 * Gson model with a source, a number and a link; only the number has accessors.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data;

import com.google.gson.annotations.SerializedName;

public class VehicleLinkInfo {
    @SerializedName("source")
    String source;
    @SerializedName("number")
    String number;
    @SerializedName("link")
    String link;

    /**
     * Returns "" when the number is unset, so callers never receive null.
     */
    public String getNumber() {
        if(number != null)
            return number;
        return "";
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

/*
 * Adds a number, an expiry stored as a long, and front and back links to the shared document
 * fields; setters exist only for the number and expiry.
 */
package bike.rapido.obelus.referralApp.retrofit.document;

import com.google.gson.annotations.SerializedName;

public class ExpiringDocument extends DocumentBase {
    @SerializedName("number")
    String number;

    @SerializedName("expiresOn")
    long expiresOn;

    @SerializedName("frontLink")
    String frontLink;

    @SerializedName("backLink")
    String backLink;


    public void setExpiresOn(long expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

/*
 * Adds vehicle number, colour and front and back links to the shared document fields; number and
 * colour start as empty strings, so Gson writes them as "" rather than omitting them until set.
 */
package bike.rapido.obelus.referralApp.retrofit.document;

import com.google.gson.annotations.SerializedName;

public class VehicleDocument extends DocumentBase {
    @SerializedName("vehicleNumber")
    String vehicleNumber = "";

    @SerializedName("color")
    String color = "";

    @SerializedName("frontLink")
    String frontLink;

    @SerializedName("backLink")
    String backLink;

    public void setColor(String color) {
        this.color = color;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}

/*
 * Gson model for a captain's vehicle and driving license details, filled through setters,
 * alongside constant strings that repeat the JSON key names. The key-name methods let callers
 * refer to a field's JSON key without writing it out; each returns the same text as the matching
 * @SerializedName. dlExpiry is a long and stays 0 when never set.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetails {
    @Expose
    @SerializedName("vehicleColor")
    private String vehicleColor;
    @Expose
    @SerializedName("dlNumber")
    private String dlNumber;
    @Expose
    @SerializedName("dlExpiry")
    private long dlExpiry;
    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;
    @Expose
    @SerializedName("fuelType")
    private String fuelType;
    @Expose
    @SerializedName("ownership")
    private String ownership;


    private final String vehicleColorKey = "vehicleColor";
    private final String dlNumberKey = "dlNumber";
    private final String dlExpiryKey = "dlExpiry";
    private final String vehicleNumberKey = "vehicleNumber";
    private final String ownershipKey = "ownership";
    private final String fuelTypeKey = "fuelType";



    public long getDlExpiry() {
        return dlExpiry;
    }

    public void setDlExpiry(long dlExpiry) {
        this.dlExpiry = dlExpiry;
    }

    public void setDlNumber(String dlNumber) {
        this.dlNumber = dlNumber;
    }


    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }


    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String dlExpiryKeyName() {
        return dlExpiryKey;
    }

    public String dlNumberKeyName() {
        return dlNumberKey;
    }

    public String fuelTypeKeyName() {
        return fuelTypeKey;
    }

    public String ownershipKeyName() {
        return ownershipKey;
    }

    public String vehicleNumberKeyName() {
        return vehicleNumberKey;
    }


}

/*
 * Carries a captain registration payload: device details plus first and last name, city, email,
 * aadhaarNumber and referral code, all fixed at construction. Every field is marked @Expose, so it
 * is serialized even when Gson includes only exposed fields.
 */
package bike.rapido.obelus.referralApp.retrofit.registration;

import bike.rapido.obelus.referralApp.common.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @Expose
    @SerializedName("deviceDetails")
    private DeviceInfo deviceDetails;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("aadhaarNumber")
    private String aadhaarNumber;
    @Expose
    @SerializedName("referralCode")
    private String referralCode;

    /**
     * Values are stored as passed, with no validation; a null argument leaves the matching key out
     * of the JSON under Gson's default settings.
     */
    public RegistrationRequest(DeviceInfo deviceDetails, String firstName, String lastName, String city, String email, String aadhaarNumber, String referralCode) {
        this.deviceDetails = deviceDetails;
        this.firstName = firstName;
        this.lastName = lastName;
        this.city = city;
        this.email = email;
        this.aadhaarNumber = aadhaarNumber;
        this.referralCode = referralCode;
    }
}

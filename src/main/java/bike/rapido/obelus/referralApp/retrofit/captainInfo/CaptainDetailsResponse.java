/*
 * Models the JSON reply for a captain's details, filled by Gson through the @SerializedName keys:
 * a top-level status block (info), an error string reachable only through getError(), and the
 * captain record (data). The record nests one class per JSON sub-object (vehicles with their
 * document checks, address proofs, ratings, device, shift, status history), plus types from other
 * packages for verification info, the aadhar document and the PAN card. Nothing here validates
 * input or fills defaults, so an absent key leaves its field null (0 for the one primitive) and
 * readers must null-check each level they walk. The only two methods are getters that return
 * fields as stored.
 */
package bike.rapido.obelus.referralApp.retrofit.captainInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import bike.rapido.obelus.referralApp.retrofit.VerifyOTP.VerifyStatusInfo;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.CaptainDocument;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleLinkInfo;

/**
 * Every field is public and mutable, so any holder of the object can overwrite what was decoded;
 * treat it as shared state once it is passed around.
 */
public class CaptainDetailsResponse {

    /**
     * Top-level status block; the nested data.info uses a different type (VerifyStatusInfo), so
     * the key "info" means two things depending on depth.
     */
    @Expose
    @SerializedName("info")
    public StatusInfo info;

    @Expose
    @SerializedName("data")
    public CaptainInfoResponse data;

    /**
     * The only way to read error, since that field is private; returns null when the reply has no
     * "error" key.
     */
    public String getError() {
        return error;
    }

    @Expose
    @SerializedName("error")
    private String error;

    /**
     * A non-static inner class, like most here: building one in code needs an enclosing instance
     * (outer.new StatusInfo()), unlike the static License and vehicle-document classes further
     * down.
     */
    public class StatusInfo {
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("message")
        public String message;
    }

    public class CaptainInfoResponse {

        @Expose
        @SerializedName("terms")
        public Terms terms;

        /**
         * Boxed Integer, so a reply without "__v" leaves null rather than 0.
         */
        @Expose
        @SerializedName("__v")
        public Integer version;

        /**
         * vehicle and currentVehicle share the VehicleInfo type but are decoded from separate
         * keys, so either can be null or hold different data; choose the one the caller needs
         * explicitly.
         */
        @Expose
        @SerializedName("vehicle")
        public VehicleInfo vehicle;

        @Expose
        @SerializedName("active")
        public Boolean active;

        @Expose
        @SerializedName("terminated")
        public Boolean terminated;

        @Expose
        @SerializedName("currentVehicle")
        public VehicleInfo currentVehicle;

        @Expose
        @SerializedName("_id")
        public String id;

        @Expose
        @SerializedName("userId")
        public UserId userId;

        @Expose
        @SerializedName("profile")
        public CaptainProfile profile;

        /**
         * Not the outer StatusInfo: this nested block reuses VerifyStatusInfo from the OTP
         * package.
         */
        @Expose
        @SerializedName("info")
        public VerifyStatusInfo info;

        @Expose
        @SerializedName("license")
        public License license;

        @Expose
        @SerializedName("aadhar")
        public CaptainDocument aadhar;

        @Expose
        @SerializedName("profileStatus")
        public String profileStatus;

        @Expose
        @SerializedName("status")
        public VerificationStatus status;

        /**
         * Elements are typed Object, so Gson builds them from the JSON shape (String for strings,
         * Double for numbers, maps for objects); the list stays null when the key is missing, so
         * check before iterating.
         */
        @Expose
        @SerializedName("languages")
        public List<Object> languages = null;

        @Expose
        @SerializedName("lastModifiedOn")
        public Long lastModifiedOn;

        @Expose
        @SerializedName("lastModifiedBy")
        public String lastModifiedBy;

        @Expose
        @SerializedName("passbook")
        public Passbook passbook;

        @Expose
        @SerializedName("ratings")
        public Ratings ratings;

        @Expose
        @SerializedName("device")
        public DeviceInfo device;

        @Expose
        @SerializedName("orders")
        public Orders orders;

        @Expose
        @SerializedName("location")
        public Location location;

        @Expose
        @SerializedName("city")
        public String city;

        @Expose
        @SerializedName("shift")
        public Shift shift;

        @Expose
        @SerializedName("work")
        public WorkInfo work;

        @Expose
        @SerializedName("applicationVersion")
        public String applicationVersion;

        /**
         * Kept as a raw String like createdOn, while other timestamps such as lastModifiedOn are
         * Long; any date parsing is up to the caller.
         */
        @Expose
        @SerializedName("registeredDate")
        public String registeredDate;
        @Expose
        @SerializedName("registeredCity")
        public String registeredCity;
        @Expose
        @SerializedName("riderStatus")
        public RiderStatus riderStatus;

        @Expose
        @SerializedName("validations")
        public Validations validations;

        /**
         * Separate from profile.firstName; the two are filled from different keys and need not
         * agree.
         */
        @Expose
        @SerializedName("firstName")
        public String firstName;

        @Expose
        @SerializedName("lastName")
        public String lastName;
        @Expose
        @SerializedName("tl")
        public String tl;
        @Expose
        @SerializedName("createdOn")
        public String createdOn;
        @Expose
        @SerializedName("email")
        public String email;
        /**
         * Holds who changed the captain's state and when; several of its "by" fields are typed
         * Object and so may arrive as strings or maps.
         */
        @Expose
        @SerializedName("statusUpdates")
        public StatusUpdates statusUpdates;

        @Expose
        @SerializedName("servicesInterested")
        public List<String> servicesInterested = null;

        @Expose
        @SerializedName("emergency")
        public Emergency emergency;

        @Expose
        @SerializedName("mobile")
        public String mobile;

        /**
         * Returns the raw string with no parsing; null when the key was absent.
         */
        public String getCreatedOn() {
            return createdOn;
        }

        @Expose
        @SerializedName("panCard")
        public VehicleLinkInfo panCard;

        @Expose
        @SerializedName("policeCertificate")
        public PoliceCertificate policeCertificate;

        @Expose
        @SerializedName("addressProof")
        public AddressProof addressProof;

        @Expose
        @SerializedName("birthDate")
        public String birthDate;


        /**
         * Hands back birthDate as decoded, so a missing key yields null, not the empty string
         * after the catch, since reading a field does not throw.
         */
        public String getBirthDate() {
            try {
                return birthDate;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }


        @Expose
        @SerializedName("profilePicture")
        public ProfilePicture profilePicture;
        @Expose
        @SerializedName("vehiclesAssignable")
        public List<?> vehiclesAssignable = null;

        /**
         * modeId is read from two places, this field and data.modeId; they are decoded
         * independently and can differ.
         */
        @Expose
        @SerializedName("modeId")
        public String modeId;
        @Expose
        @SerializedName("data")
        public Data data;

        /**
         * Goes with the captain's bank account, UPI and account-details OTP requests.
         */
        @Expose
        @SerializedName("sessionToken")
        public String sessionToken;

        @Expose
        @SerializedName("bankDetails")
        public BankDetails bankDetails;

        /**
         * Carries a list of services like servicesInterested above, but under a separate key, so
         * the two lists are not linked.
         */
        @Expose
        @SerializedName("serviceInterestedInfo")
        public ServiceInterestedInfo serviceInterestedInfo;
    }

    public class BankDetails {
        @Expose
        @SerializedName("branchName")
        public String branchName;

        @Expose
        @SerializedName("ifscCode")
        public String ifscCode;
    }

    public class ServiceInterestedInfo {
        @Expose
        @SerializedName("services")
        public List<String> services;
    }

    public class Terms {

        @Expose
        @SerializedName("twoHelmets")
        public Boolean twoHelmets;
        @Expose
        @SerializedName("insuranceEmission")
        public Boolean insuranceEmission;

    }

    public class Data {

        @SerializedName("modeId")
        public String modeId;
    }

    public class Location {

        @Expose
        @SerializedName("lat")
        public Double lat;
        @Expose
        @SerializedName("lng")
        public Double lng;

    }

    public class UserId {
        @Expose
        @SerializedName("gender")
        public int gender;
    }

    public class CaptainProfile {

        @Expose
        @SerializedName("_id")
        public String id;
        @Expose
        @SerializedName("firstName")
        public String firstName;

    }


    /**
     * JSON keys differ from Java names here ("number", "make", "mode", "color"); renaming a Java
     * field is harmless, but the annotation strings must match the server's keys.
     */
    public class VehicleInfo {

        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("rc")
        public RegistrationCertificate rc;

        @Expose
        @SerializedName("permit")
        public Permit permit;

        @Expose
        @SerializedName("fitness")
        public Fitness fitness;

        @Expose
        @SerializedName("insurance")
        public Insurance insurance;

        @Expose
        @SerializedName("number")
        public String vehicleNumber;

        @Expose
        @SerializedName("make")
        public String vehicleModelName;

        @Expose
        @SerializedName("mode")
        public String vehicleType;

        @Expose
        @SerializedName("ownership")
        public String ownership;

        @Expose
        @SerializedName("color")
        public String vehicleColor;

        /**
         * Plain String, not the FuelType enum; converting needs an exact, case-sensitive match to
         * a constant name.
         */
        @Expose
        @SerializedName("fuelType")
        public String fuelType;
    }

    public class WorkInfo {

        /**
         * Object-typed fields take whatever the JSON holds (null, a string, a Double or a map), so
         * inspect the runtime type before casting.
         */
        @Expose
        @SerializedName("workArea")
        public Object workArea;

        @Expose
        @SerializedName("prevRemark")
        public Object prevRemark;
        @Expose
        @SerializedName("currRemark")
        public Object currRemark;
        @Expose
        @SerializedName("remarkOn")
        public Object remarkOn;
        @Expose
        @SerializedName("redeemEnabled")
        public Boolean redeemEnabled;

        @Expose
        @SerializedName("updated")
        public Boolean updated;
    }

    public class Shift {

        /**
         * from and to are untyped, so a time may arrive as a string or a Double; name is the only
         * typed field.
         */
        @Expose
        @SerializedName("from")
        public Object from;
        @Expose
        @SerializedName("to")
        public Object to;

        @Expose
        @SerializedName("name")
        public String name;
    }

    public class RiderStatus {

        @Expose
        @SerializedName("code")
        public Integer code;
        @Expose
        @SerializedName("value")
        public String value;
    }

    /**
     * All counters are boxed Integers; unboxing a missing one into an int throws
     * NullPointerException, so check for null first.
     */
    public class Ratings {

        @Expose
        @SerializedName("thisMonth")
        public Integer thisMonth;
        @Expose
        @SerializedName("thisWeek")
        public Integer thisWeek;
        @Expose
        @SerializedName("thisWeekRating")
        public Integer thisWeekRating;

        @Expose
        @SerializedName("thisMonthRating")
        public Integer thisMonthRating;

        @Expose
        @SerializedName("tillNowRating")
        public Integer tillNowRating;

        @Expose
        @SerializedName("thisMonthBookings")
        public Integer thisMonthBookings;

        @Expose
        @SerializedName("thisWeekBookings")
        public Integer thisWeekBookings;

        @Expose
        @SerializedName("tillNowBookings")
        public Integer tillNowBookings;

        @Expose
        @SerializedName("thisWeekHailing")
        public Integer thisWeekHailing;

        @Expose
        @SerializedName("thisMonthHailing")
        public Integer thisMonthHailing;

        @Expose
        @SerializedName("thisMonthHailingBookings")
        public Integer thisMonthHailingBookings;

        @Expose
        @SerializedName("thisWeekHailingBookings")
        public Integer thisWeekHailingBookings;

        @Expose
        @SerializedName("tillNowHailingBookings")
        public Integer tillNowHailingBookings;
    }

    public class Emergency {

        @Expose
        @SerializedName("updated")
        public Boolean updated;
    }

    /**
     * permanent and current use separate classes with the same fields, except that only
     * CurrentAddress has sameAsPermanent, so code handling both cannot share one type.
     */
    public class AddressProof {

        @Expose
        @SerializedName("permanent")
        public PermanentAddress permanent;
        @Expose
        @SerializedName("current")
        public CurrentAddress current;

    }

    public class CurrentAddress {

        @Expose
        @SerializedName("link")
        public Object link;
        @Expose
        @SerializedName("address")
        public Object address;
        @Expose
        @SerializedName("verified")
        public Boolean verified;
        @Expose
        @SerializedName("remarks")
        public Object remarks;
        @Expose
        @SerializedName("sameAsPermanent")
        public Boolean sameAsPermanent;

    }

    public class PermanentAddress {

        @Expose
        @SerializedName("link")
        public Object link;
        @Expose
        @SerializedName("address")
        public Object address;
        @Expose
        @SerializedName("verified")
        public Boolean verified;
        @Expose
        @SerializedName("remarks")
        public Object remarks;
    }

    public class DeviceInfo {

        @Expose
        @SerializedName("internet")
        public String internet;
        @Expose
        @SerializedName("carrier")
        public String carrier;
        @Expose
        @SerializedName("model")
        public String model;
        @Expose
        @SerializedName("manufacturer")
        public String manufacturer;
        @Expose
        @SerializedName("deviceId")
        public String deviceId;
        @Expose
        @SerializedName("apps")
        public Object apps;
    }

    public class ProfilePicture {

        @Expose
        @SerializedName("link")
        public String link;
        @Expose
        @SerializedName("verified")
        public Boolean verified;
        @Expose
        @SerializedName("remarks")
        public String remarks;
        @Expose
        @SerializedName("lastModifiedOn")
        public Long lastModifiedOn;

    }

    /**
     * Static, so it can be created with new CaptainDetailsResponse.License() without an enclosing
     * response.
     */
    public static class License {


        @Expose
        @SerializedName("lastModifiedOn")
        public Long lastModifiedOn;

        @Expose
        @SerializedName("verified")
        public Boolean verified;

        @Expose
        @SerializedName("remarks")
        public String remarks;

        @Expose
        @SerializedName("number")
        public String number;

        /**
         * A Long timestamp, null when absent; the unit is whatever the server sends, and nothing
         * here converts it.
         */
        @Expose
        @SerializedName("expiresOn")
        public Long expiresOn;



        @Expose
        @SerializedName("frontLink")
        public String frontLink;

        @Expose
        @SerializedName("backLink")
        public String backLink;

    }

    public class Passbook {
        @Expose
        @SerializedName("createdOn")
        public Long createdOn;
        @Expose
        @SerializedName("verified")
        public Boolean verified;
    }

    public class PoliceCertificate {

        @Expose
        @SerializedName("link")
        public Object link;

    }

    public class StatusUpdates {

        @Expose
        @SerializedName("activatedOn")
        public Long activatedOn;
        @Expose
        @SerializedName("verifiedOn")
        public Long verifiedOn;
        @Expose
        @SerializedName("activationRemarks")
        public String activationRemarks;
        @Expose
        @SerializedName("activationReasons")
        public String activationReasons;
        @Expose
        @SerializedName("videoSeen")
        public Boolean videoSeen;
        @Expose
        @SerializedName("activatedBy")
        public String activatedBy;
        @Expose
        @SerializedName("deActivatedBy")
        public Object deActivatedBy;
        @Expose
        @SerializedName("reActivatedBy")
        public Object reActivatedBy;
        @Expose
        @SerializedName("terminatedBy")
        public Object terminatedBy;
        @Expose
        @SerializedName("rejectedBy")
        public Object rejectedBy;

    }

    /**
     * Fitness, Insurance and Permit have the same two fields but are separate types, so a helper
     * for all three must take each type on its own.
     */
    public static class Fitness {

        @Expose
        @SerializedName("link")
        public String link;
        @Expose
        @SerializedName("verified")
        public Boolean verified;

    }

    public static class Insurance {

        @Expose
        @SerializedName("link")
        public String link;
        @Expose
        @SerializedName("verified")
        public Boolean verified;

    }

    public static class Permit {

        @Expose
        @SerializedName("link")
        public String link;
        @Expose
        @SerializedName("verified")
        public Boolean verified;

    }

    public static class RegistrationCertificate {

        @Expose
        @SerializedName("frontLink")
        public String frontLink;

        @Expose
        @SerializedName("backLink")
        public String backLink;

        @Expose
        @SerializedName("lastModifiedOn")
        public Long lastModifiedOn;

        @Expose
        @SerializedName("verified")
        public Boolean verified;

        @Expose
        @SerializedName("remarks")
        public Object remarks;

        /**
         * remarks and rejectRemarks are untyped and may be a string, a map or null; read them
         * after a type check.
         */
        @Expose
        @SerializedName("rejectRemarks")
        public Object rejectRemarks;

        @Expose
        @SerializedName("createdOn")
        public Long createdOn;

    }

    /**
     * app and total are boxed and may be null; stage is a free-form String with no enum behind it
     * here.
     */
    public class Orders {

        @Expose
        @SerializedName("app")
        public Integer app;
        @Expose
        @SerializedName("total")
        public Integer total;
        @Expose
        @SerializedName("stage")
        public String stage;

    }


}

/*
 * Device description that Gson serialises, with each field written under its SerializedName key;
 * networkType goes out as "internet". The constructor never sets gcmToken, so it stays null, and
 * default Gson output leaves it out.
 */
package bike.rapido.obelus.referralApp.common;

import com.google.gson.annotations.SerializedName;

/**
 * This is the class which holds all the device related information
 */
@SuppressWarnings({"NullableProblems", "unused"})
public class DeviceInfo {

    @SerializedName("appId")
    private String appId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("gcmToken")
    private String gcmToken;

    @SerializedName("firebaseToken")
    private String firebaseToken;

    @SerializedName("internet")
    private String networkType;

    @SerializedName("carrier")
    private String carrier;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    // The parameter order differs from the field order (deviceId before appId), so callers must
    // pass arguments by position with care; AppUtils.getDeviceInfo is one such caller.
    public DeviceInfo(String deviceId, String appId, String networkType, String carrier, String manufacturer, String model,String firebaseToken) {
        this.deviceId = deviceId;
        this.appId = appId;
        this.networkType = networkType;
        this.carrier = carrier;
        this.manufacturer = manufacturer;
        this.model = model;
        this.firebaseToken = firebaseToken;
    }
}

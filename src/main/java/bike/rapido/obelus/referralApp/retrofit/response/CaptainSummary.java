/*
 * Gson model of one captain in a list: id, name, mobile, old and new status, ride and ping counts,
 * and the nested CaptainStatuses flags. Counts are boxed Integers and stay null when missing from
 * the JSON.
 */
package bike.rapido.obelus.referralApp.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CaptainSummary  implements Serializable {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("newStatus")
    private String newStatus;
    @Expose
    @SerializedName("totalRides")
    private Integer totalRides;
    /**
     * The JSON key "ltr" maps to lifetimeRides; the field can be renamed freely, but the
     * annotation value must match the server key.
     */
    @Expose
    @SerializedName("ltr")
    private Integer lifetimeRides;
    @Expose
    @SerializedName("totalPings")
    private Integer totalPings;
    @Expose
    @SerializedName("totalAcceptedPings")
    private Integer totalAcceptedPings;
    @Expose
    @SerializedName("statuses")
    private CaptainStatuses statuses;

    /**
     * status, newStatus, totalRides and totalAcceptedPings have no getters and are filled only by
     * Gson.
     */
    public String getFirstName() {
        return firstName;
    }

    public Integer getLifetimeRides() {
        return lifetimeRides;
    }

    public String getMobile() {
        return mobile;
    }

    public CaptainStatuses getStatuses() {
        return statuses;
    }

    public Integer getTotalPings() {
        return totalPings;
    }

    public String getId() {
        return id;
    }
}

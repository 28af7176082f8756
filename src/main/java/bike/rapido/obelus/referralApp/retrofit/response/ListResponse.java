/*
 * Gson wrapper for a captain list: the rows in data, the available filter group, and a total count
 * that has no getter. data starts null and stays null if the key is absent.
 */
package bike.rapido.obelus.referralApp.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<CaptainSummary> data = null;
    @Expose
    @SerializedName("availableFilters")
    private FilterGroup availableFilters;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    public FilterGroup getAvailableFilters() {
        return availableFilters;
    }

    public ArrayList<CaptainSummary> getData() {
        return data;
    }
}

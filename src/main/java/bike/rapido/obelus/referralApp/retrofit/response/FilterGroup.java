/*
 * Gson model for a named, keyed group of filters; only the filter list is exposed, and it is null
 * when the JSON omits "filters".
 */
package bike.rapido.obelus.referralApp.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterGroup {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("filters")
    private ArrayList<Filter> filters;

    public ArrayList<Filter> getFilters() {
        return filters;
    }
}

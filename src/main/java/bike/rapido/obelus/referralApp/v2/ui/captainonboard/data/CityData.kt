/*
 * Gson model of one city record. Each JSON key is mapped to a field by its SerializedName. Gson
 * fills even private fields through reflection, and a field stays null when its key is missing
 * from the JSON. Only name and serviceTypes can be read from outside the class. Their setters are
 * private, so callers cannot change a parsed city.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityData {
    @SerializedName("_id")
    @Expose
    private var mongoId: String? = null

    @SerializedName("active")
    @Expose
    private var active: Boolean? = null

    /**
     * Readable city name. It is null when the reply has no "name" key.
     */
    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("displayName")
    @Expose
    private var displayName: String? = null

    @SerializedName("shortName")
    @Expose
    private var shortName: String? = null

    @SerializedName("latitude")
    @Expose
    private var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    private var longitude: Double? = null

    @SerializedName("services")
    @Expose
    private var services: List<String>? = null

    @SerializedName("radius")
    @Expose
    private var radius: Int? = null

    @SerializedName("address")
    @Expose
    private var address: String? = null

    /**
     * List of service types for the city. It is null when the key is absent.
     */
    @SerializedName("serviceTypes")
    @Expose
    var serviceTypes: List<ServiceType>? = null
        private set

    @SerializedName("createdBy")
    @Expose
    private var createdBy: String? = null

    @SerializedName("lastModifiedBy")
    @Expose
    private var lastModifiedBy: String? = null

    @SerializedName("createdOn")
    @Expose
    private var createdOn: Long? = null

    @SerializedName("lastModifiedOn")
    @Expose
    private var lastModifiedOn: Long? = null

    @SerializedName("__v")
    @Expose
    private var version: Int? = null

    @SerializedName("country")
    @Expose
    private var country: String? = null
}

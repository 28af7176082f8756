/*
 * Models a JSON response that carries a status string, one captain's record and an info message,
 * as a tree of immutable data classes that Gson fills by matching each @SerializedName key. Data
 * flows one way: Gson builds the outer UpdateVehicleDetailsResponse, which holds a Data wrapper,
 * which holds the Captain record and an Info block, so callers reach captain fields through
 * response.data.data. No type here has methods beyond those Kotlin generates for data classes, and
 * none shares state with another. Gson sets fields by reflection, so the declared Kotlin
 * nullability is not checked while the JSON is read.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

import com.google.gson.annotations.SerializedName

/**
 * The status here is a plain string, separate from the string status in Info and the integer
 * status on Captain, so any check must name which of the three it means.
 */
data class UpdateVehicleDetailsResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("status")
    val status: String
) {
    /**
     * The key "data" is used twice in a row, once for this wrapper and once inside it, so a body
     * shaped {"data":{"data":{...},"info":{...}},"status":"..."} maps to response.data.data for
     * the captain and response.data.info for the message.
     */
    data class Data(
        @SerializedName("data")
        val data: Captain,
        @SerializedName("info")
        val info: Info
    ) {
        /**
         * Fields typed Any or List<Any> take whatever JSON arrives: Gson turns objects into
         * LinkedTreeMap, arrays into ArrayList and numbers into Double, so 5 in birthDate reads
         * back as 5.0 and callers must cast before use. currentVehicle and vehicle share the
         * CurrentVehicle shape but come from separate keys, so their values can differ. createdOn,
         * lastActivityOn and lastModifiedOn are Long, so values above 2147483647 parse, which an
         * Int field would reject.
         */
        data class Captain(
            @SerializedName("aadhar")
            val aadhar: Aadhar,
            @SerializedName("active")
            val active: Boolean,
            @SerializedName("addressProof")
            val addressProof: AddressProof,
            @SerializedName("applicationVersion")
            val applicationVersion: String,
            @SerializedName("batchedOrders")
            val batchedOrders: Boolean,
            @SerializedName("birthDate")
            val birthDate: Any,
            @SerializedName("city")
            val city: String,
            @SerializedName("createdOn")
            val createdOn: Long,
            @SerializedName("currentVehicle")
            val currentVehicle: CurrentVehicle,
            @SerializedName("vehicle")
            val vehicle: CurrentVehicle,
            @SerializedName("device")
            val device: Device,
            @SerializedName("email")
            val email: String,
            @SerializedName("emergency")
            val emergency: Emergency,
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("_id")
            val id: String,
            @SerializedName("languages")
            val languages: List<Any>,
            @SerializedName("lastActivityOn")
            val lastActivityOn: Long,
            @SerializedName("lastModifiedOn")
            val lastModifiedOn: Long,
            @SerializedName("lastName")
            val lastName: String,
            @SerializedName("license")
            val license: License,
            @SerializedName("location")
            val location: Location,
            @SerializedName("mobile")
            val mobile: String,
            @SerializedName("orders")
            val orders: Orders,
            @SerializedName("panCard")
            val panCard: PanCard,
            @SerializedName("passbook")
            val passbook: Passbook,
            @SerializedName("policeCertificate")
            val policeCertificate: PoliceCertificate,
            @SerializedName("profilePicture")
            val profilePicture: ProfilePicture,
            @SerializedName("ratings")
            val ratings: Ratings,
            @SerializedName("referralCode")
            val referralCode: String,
            @SerializedName("registeredCity")
            val registeredCity: String,
            @SerializedName("registeredDate")
            val registeredDate: String,
            @SerializedName("services")
            val services: List<Any>,
            @SerializedName("servicesInterested")
            val servicesInterested: List<Any>,
            @SerializedName("status")
            val status: Int,
            @SerializedName("statusUpdates")
            val statusUpdates: StatusUpdates,
            @SerializedName("terminated")
            val terminated: Boolean,
            @SerializedName("terms")
            val terms: Terms,
            @SerializedName("userId")
            val userId: String,
            @SerializedName("__v")
            val v: Int,
            @SerializedName("vehiclesAssignable")
            val vehiclesAssignable: List<*>,
            @SerializedName("work")
            val work: Work
        ) {
            // Every field except verified is Any, so a link sent as a string stays a String while
            // an object, number or JSON null arrives in its Gson form; verified is the only field
            // a caller can test without a cast.
            data class ProfilePicture(
                @SerializedName("createdOn")
                val createdOn: Any,
                @SerializedName("link")
                val link: Any,
                @SerializedName("rejectMeta")
                val rejectMeta: List<Any>,
                @SerializedName("rejectRemarks")
                val rejectRemarks: Any,
                @SerializedName("remarks")
                val remarks: Any,
                @SerializedName("uploadMeta")
                val uploadMeta: List<Any>,
                @SerializedName("verified")
                val verified: Boolean
            )

            // All thirteen counters are Int, so a fractional value such as 4.5 in thisMonthRating
            // makes Gson throw JsonSyntaxException and the whole response fails to parse, while
            // 4.0 is accepted and read as 4. The till-now group has no plain or hailing counter,
            // only bookings and rating.
            data class Ratings(
                @SerializedName("thisMonth")
                val thisMonth: Int,
                @SerializedName("thisMonthBookings")
                val thisMonthBookings: Int,
                @SerializedName("thisMonthHailing")
                val thisMonthHailing: Int,
                @SerializedName("thisMonthHailingBookings")
                val thisMonthHailingBookings: Int,
                @SerializedName("thisMonthRating")
                val thisMonthRating: Int,
                @SerializedName("thisWeek")
                val thisWeek: Int,
                @SerializedName("thisWeekBookings")
                val thisWeekBookings: Int,
                @SerializedName("thisWeekHailing")
                val thisWeekHailing: Int,
                @SerializedName("thisWeekHailingBookings")
                val thisWeekHailingBookings: Int,
                @SerializedName("thisWeekRating")
                val thisWeekRating: Int,
                @SerializedName("tillNowBookings")
                val tillNowBookings: Int,
                @SerializedName("tillNowHailingBookings")
                val tillNowHailingBookings: Int,
                @SerializedName("tillNowRating")
                val tillNowRating: Int
            )

            // The five fields ending in By are Any, so each may hold a string, a map or null;
            // lmsCompleted and videoSeen are typed Boolean, and a missing key leaves them false.
            data class StatusUpdates(
                @SerializedName("activatedBy")
                val activatedBy: Any,
                @SerializedName("deActivatedBy")
                val deActivatedBy: Any,
                @SerializedName("lmsCompleted")
                val lmsCompleted: Boolean,
                @SerializedName("reActivatedBy")
                val reActivatedBy: Any,
                @SerializedName("rejectedBy")
                val rejectedBy: Any,
                @SerializedName("terminatedBy")
                val terminatedBy: Any,
                @SerializedName("videoSeen")
                val videoSeen: Boolean
            )

            // An absent key reads as false, the same as an explicit false, so the two cases cannot
            // be told apart from this object.
            data class Terms(
                @SerializedName("insuranceEmission")
                val insuranceEmission: Boolean,
                @SerializedName("twoHelmets")
                val twoHelmets: Boolean
            )

            // Only redeemEnabled and updated are typed; the remark fields, dateTillUnavailable and
            // workArea stay in whatever form Gson picks for Any, so a date string is not turned
            // into a time type here.
            data class Work(
                @SerializedName("currRemark")
                val currRemark: Any,
                @SerializedName("dateTillUnavailable")
                val dateTillUnavailable: Any,
                @SerializedName("prevRemark")
                val prevRemark: Any,
                @SerializedName("redeemEnabled")
                val redeemEnabled: Boolean,
                @SerializedName("remarkOn")
                val remarkOn: Any,
                @SerializedName("updated")
                val updated: Boolean,
                @SerializedName("workArea")
                val workArea: Any
            )

            // number is Any, so a value sent as a JSON number arrives as Double; for example
            // 123456789012 prints as 1.23456789012E11, so check the runtime type before treating
            // it as text.
            data class Aadhar(
                @SerializedName("backLink")
                val backLink: Any,
                @SerializedName("frontLink")
                val frontLink: Any,
                @SerializedName("number")
                val number: Any,
                @SerializedName("rejectMeta")
                val rejectMeta: List<Any>,
                @SerializedName("uploadMeta")
                val uploadMeta: List<Any>,
                @SerializedName("verified")
                val verified: Boolean
            )

            // Current and Permanent share address, link, remarks and verified but are separate
            // types, so code handling both must treat them one by one or map them to a common
            // form.
            data class AddressProof(
                @SerializedName("current")
                val current: Current,
                @SerializedName("permanent")
                val permanent: Permanent
            ) {
                // sameAsPermanent is the only field here that Permanent lacks.
                data class Current(
                    @SerializedName("address")
                    val address: Any,
                    @SerializedName("link")
                    val link: Any,
                    @SerializedName("remarks")
                    val remarks: Any,
                    @SerializedName("sameAsPermanent")
                    val sameAsPermanent: Boolean,
                    @SerializedName("verified")
                    val verified: Boolean
                )

                // Every field but verified is Any, so address and link need a type check before
                // use.
                data class Permanent(
                    @SerializedName("address")
                    val address: Any,
                    @SerializedName("link")
                    val link: Any,
                    @SerializedName("remarks")
                    val remarks: Any,
                    @SerializedName("verified")
                    val verified: Boolean
                )
            }
            // Used for both currentVehicle and vehicle on Captain; id is Any, so a numeric id
            // comes back as Double while a string id stays a String.
            data class CurrentVehicle(
                @SerializedName("id")
                val id: Any,
                @SerializedName("number")
                val number: String,
                @SerializedName("ownership")
                val ownership: String,
                @SerializedName("fuelType")
                val fuelType: String
            )

            // All five fields are kept as raw strings with no parsing or validation.
            data class Device(
                @SerializedName("carrier")
                val carrier: String,
                @SerializedName("deviceId")
                val deviceId: String,
                @SerializedName("internet")
                val internet: String,
                @SerializedName("manufacturer")
                val manufacturer: String,
                @SerializedName("model")
                val model: String
            )

            // Only the updated flag is mapped from the emergency object.
            data class Emergency(
                @SerializedName("updated")
                val updated: Boolean
            )

            // createdOn is Long here but Any in ProfilePicture, so the same key name carries
            // different types across these classes.
            data class License(
                @SerializedName("createdOn")
                val createdOn: Long,
                @SerializedName("rejectMeta")
                val rejectMeta: List<Any>,
                @SerializedName("uploadMeta")
                val uploadMeta: List<Any>,
                @SerializedName("verified")
                val verified: Boolean
            )

            // If the location object is present but lacks lat or lng, that coordinate is left at
            // 0.0.
            data class Location(
                @SerializedName("lat")
                val lat: Double,
                @SerializedName("lng")
                val lng: Double
            )

            // app and total are Int counts, and stage is kept as free text.
            data class Orders(
                @SerializedName("app")
                val app: Int,
                @SerializedName("stage")
                val stage: String,
                @SerializedName("total")
                val total: Int
            )

            // Matches Aadhar except that a single link replaces backLink and frontLink.
            data class PanCard(
                @SerializedName("link")
                val link: Any,
                @SerializedName("number")
                val number: Any,
                @SerializedName("rejectMeta")
                val rejectMeta: List<Any>,
                @SerializedName("uploadMeta")
                val uploadMeta: List<Any>,
                @SerializedName("verified")
                val verified: Boolean
            )

            // Only createdOn and verified are mapped; Gson ignores any other keys in this JSON
            // object.
            data class Passbook(
                @SerializedName("createdOn")
                val createdOn: Long,
                @SerializedName("verified")
                val verified: Boolean
            )

            // link is Any, so it may come back as a String, a map or null, depending on the JSON.
            data class PoliceCertificate(
                @SerializedName("link")
                val link: Any
            )
        }

        /**
         * This status string is read on its own, apart from the top-level status in
         * UpdateVehicleDetailsResponse.
         */
        data class Info(
            @SerializedName("message")
            val message: String,
            @SerializedName("status")
            val status: String
        )
    }
}

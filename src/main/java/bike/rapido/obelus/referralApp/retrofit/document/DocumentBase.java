/*
 * Gson-mapped fields common to document payloads: mandatory and verified flags plus free-text
 * remarks.
 */
package bike.rapido.obelus.referralApp.retrofit.document;

import com.google.gson.annotations.SerializedName;

public class DocumentBase {

    @SerializedName("mandatory")
    boolean mandatory;

    @SerializedName("verified")
    boolean verified;

    @SerializedName("remarks")
    String remarks;
}

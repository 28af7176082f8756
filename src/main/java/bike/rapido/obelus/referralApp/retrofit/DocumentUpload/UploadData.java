/*
 * Gson model of an upload's data block, of which only the link is readable; type and stage are
 * parsed but have no accessor.
 */
package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadData {
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("stage")
    private Integer stage;

    public String getLink() {
        return link;
    }
}
